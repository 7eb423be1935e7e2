// Stand-in for the User Messaging Platform's form request builder (UMP is not served).
package com.google.android.gms.internal.consent_sdk;

public final class zzay {
    private zzbs form;

    /** Sets the form to load. */
    public zzay a(zzbs form) {
        this.form = form;
        return this;
    }

    /** Builds the request. */
    public zzay b() {
        return this;
    }

    /** The form the request loads. */
    public zzbs a() {
        return form;
    }
}
