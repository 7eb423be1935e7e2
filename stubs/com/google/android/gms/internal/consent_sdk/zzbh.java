// Stand-in for the User Messaging Platform's form-load failure callback (UMP is not served):
// the error goes to the listener as the form's outcome.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class zzbh {
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbh(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    public void b(FormError formError) {
        listener.onConsentFormDismissed(formError);
    }
}
