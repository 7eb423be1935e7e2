/*
 * Receives the result of an interstitial ad load and writes it into the activity's interstitialAd
 * field, storing the ad on success and null on failure. adLoading is cleared in both cases, so
 * DirectionalActivity.finish can show an ad only after a load has succeeded.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

internal class DirectionalAdLoadCallback(private val activity: DirectionalActivity) :
    AdManagerInterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: AdManagerInterstitialAd) {
        activity.interstitialAd = ad
        activity.adLoading = false
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        activity.interstitialAd = null
        activity.adLoading = false
    }
}
