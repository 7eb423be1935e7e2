// Stand-in for the User Messaging Platform's internal error holder (UMP is not served).
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

public final class zzi {
    private final String message;
    private final int code;

    public zzi(String message, int code) {
        this.message = message;
        this.code = code;
    }

    /** The error as the app receives it. */
    public FormError a() {
        return new FormError(code, message);
    }
}
