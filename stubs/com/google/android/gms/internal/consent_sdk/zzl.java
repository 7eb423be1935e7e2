// Stand-in for the User Messaging Platform's consent information (UMP is not served).
// An update stores "consent not required" (status 1, privacy options NOT_REQUIRED) in the app's
// default SharedPreferences, as in regions where no form is needed, and reports success.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class zzl implements ConsentInformation {
    public final Store a;
    /** Guards {@link #e}. */
    public final Object c = new Object();
    /** True once an update has stored the status in this process. */
    public boolean e;

    zzl(Context context) {
        a = new Store(context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE));
    }

    /** The consent-info update; the success listener runs on the main thread, as in the SDK. */
    public void a(Activity activity, ConsentRequestParameters parameters,
                  OnConsentInfoUpdateSuccessListener successListener,
                  OnConsentInfoUpdateFailureListener failureListener) {
        // Makes no request and ignores the activity, parameters and failure listener, so the
        // failure listener never runs, unlike UMP, whose update asks a server and may fail.
        a.b.edit()
                .putInt("consent_status", 1)
                .putString("privacy_options_requirement_status",
                        PrivacyOptionsRequirementStatus.NOT_REQUIRED.name())
                .apply();
        synchronized (c) {
            e = true;
        }
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }

    public static final class Store {
        public final SharedPreferences b;

        Store(SharedPreferences preferences) {
            b = preferences;
        }
    }
}
