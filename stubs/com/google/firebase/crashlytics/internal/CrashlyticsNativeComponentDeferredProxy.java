// Stand-in for Firebase Crashlytics' deferred native component (firebase-crashlytics is not served).
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    /** The component, once its provider is available. */
    public final AtomicReference<CrashlyticsNativeComponent> b = new AtomicReference<>();
}
