// Stand-in for Firebase Crashlytics' component registrar (firebase-crashlytics is not served).
// Crashlytics is not part of this build, so it builds no component.
package com.google.firebase.crashlytics;

import com.google.firebase.components.ComponentContainer;

public final class CrashlyticsRegistrar {
    public static Object a(CrashlyticsRegistrar registrar, ComponentContainer container) {
        return null;
    }
}
