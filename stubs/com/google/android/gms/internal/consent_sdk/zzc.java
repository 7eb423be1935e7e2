// Stand-in for the User Messaging Platform's internal service holder (UMP is not served): one per
// process, it hands out the consent information and the source of consent forms.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class zzc {
    private static zzc instance;

    private final zzl consentInformation;
    private final FormSource formSource = new FormSource();

    private zzc(Context context) {
        consentInformation = new zzl(context);
    }

    public static synchronized zzc a(Context context) {
        if (instance == null) {
            instance = new zzc(context.getApplicationContext());
        }
        return instance;
    }

    /** The consent information. */
    public zzl b() {
        return consentInformation;
    }

    /** The consent form source. */
    public FormSource c() {
        return formSource;
    }

    /** Holds the form that can be shown; no region needs one here, so none is ever built. */
    public static final class FormSource {
        public final RequestFactory a = new RequestFactory();
        public final AtomicReference<zzbs> c = new AtomicReference<>();
    }

    public static final class RequestFactory {
        public zzay b() {
            return new zzay();
        }
    }
}
