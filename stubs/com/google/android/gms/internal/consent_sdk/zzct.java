// Stand-in for the User Messaging Platform's internal thread check (UMP is not served).
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public final class zzct {
    private zzct() {
    }

    /** Consent forms are handled on the main thread only. */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }
}
