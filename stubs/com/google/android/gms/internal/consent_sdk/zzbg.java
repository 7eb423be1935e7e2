// Stand-in for the User Messaging Platform's form-loaded callback (UMP is not served):
// a loaded form is shown on the activity and its dismissal goes to the listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public final class zzbg {
    private final Activity activity;
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbg(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void a(ConsentForm form) {
        form.show(activity, listener);
    }
}
