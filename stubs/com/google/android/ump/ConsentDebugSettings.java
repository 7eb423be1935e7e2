// Stand-in for the User Messaging Platform debug settings (UMP is not served).
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public static final class Builder {
        /**
         * Unlike UMP's builder, nothing can be set here: no debug geography and no test devices.
         */
        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
