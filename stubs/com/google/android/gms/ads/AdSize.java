// Stand-in for the Mobile Ads SDK banner size (play-services-ads is not served). Nothing is drawn.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /** An anchored adaptive banner of the given width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Only the width is kept, whereas the SDK also computes a height.
        return new AdSize(width);
    }
}
