// Stand-in for Firebase Crashlytics' report with its session (firebase-crashlytics is not served).
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

public abstract class CrashlyticsReportWithSessionId {
    /** The report's file. */
    public abstract File b();

    /** The session id. */
    public abstract String c();
}
