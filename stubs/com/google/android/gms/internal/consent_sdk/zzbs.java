// Stand-in for the User Messaging Platform's consent form (UMP is not served).
// Nothing is drawn: showing it counts as dismissed at once, with no error.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public final class zzbs implements ConsentForm {
    @Override
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    /** Loads the form: it is ready at once. */
    public void b(zzbg loadCallback, zzbh errorCallback) {
        loadCallback.a(this);
    }
}
