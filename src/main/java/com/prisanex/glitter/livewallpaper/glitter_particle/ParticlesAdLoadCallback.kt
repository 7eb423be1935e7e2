/*
 * Receives the outcome of one interstitial request for ListParticlesActivity and records it in two
 * of the activity's fields. It keeps no state of its own, so every result is read back from the
 * activity.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

/**
 * Writes load results into the activity, where finish() checks interstitialAd before showing it.
 */
class ParticlesAdLoadCallback(
    private val activity: ListParticlesActivity
) : AdManagerInterstitialAdLoadCallback() {
    /**
     * Replaces any ad stored by an earlier success.
     */
    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
        // Store the interstitial ad in the activity.
        activity.interstitialAd = interstitialAd
        // The loading flag is cleared on success and failure alike.
        activity.isLoadingAd = false
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // A failed load drops any earlier ad, so finish() closes the screen directly.
        activity.interstitialAd = null
        activity.isLoadingAd = false
    }
}
