// Stand-in for Firebase Crashlytics' native crash component (firebase-crashlytics is not served).
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
