// Stand-in for the User Messaging Platform consent information (UMP is not served).
// The update itself is done by consent_sdk.zzl, the object the app calls.
package com.google.android.ump;

/**
 * Unlike UMP's, this interface declares none of its methods, such as requestConsentInfoUpdate.
 */
public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }
}
