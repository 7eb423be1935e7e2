// Stand-in for the Mobile Ads SDK initialization status (play-services-ads is not served).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
