/*
 * Starts one banner ad load per host activity on a global layout pass, provided the consent
 * manager allows ads. The listener keeps no state of its own. Each case casts the stored activity
 * to one concrete class and uses that activity's own atomic flag as the once-only guard, so
 * callers must pair caseIndex with the matching activity class.
 */
package com.prisanex.glitter.livewallpaper.activity

import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom.DirectionalCustomActivity
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom.ParticleCustomActivity
import com.prisanex.glitter.livewallpaper.glitter_sparkles.ListSparklesActivity

// Loads the banner once after layout, if consent allows ads; caseIndex picks the host activity.
class AdConsentLayoutListener(
    private val activity: AppCompatActivity,
    private val caseIndex: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Index 0 expects ActivityParticlesViewer, 1 ChooseEffectActivity, 2
        // DirectionalCustomActivity and 3 ParticleCustomActivity. Any other value, negatives
        // included, expects ListSparklesActivity, and a mismatch throws ClassCastException at the
        // cast.
        when (caseIndex) {
            0 -> {
                (activity as ActivityParticlesViewer).apply {
                    // getAndSet(true) runs before canShowAds, so the first pass flips the flag
                    // even when consent then returns false, and later passes skip the block.
                    if (!adLoadPending.getAndSet(true) && googleMobileAdsConsentManager.canShowAds()) {
                        loadBannerAd()
                    }
                }
            }
            1 -> {
                (activity as ChooseEffectActivity).apply {
                    if (!adViewRequested.getAndSet(true) && googleMobileAdsConsentManager.canShowAds()) {
                        loadBannerAd()
                    }
                }
            }
            2 -> {
                (activity as DirectionalCustomActivity).apply {
                    if (!bannerReady.getAndSet(true) && googleMobileAdsConsentManager.canShowAds()) {
                        loadBannerAd()
                    }
                }
            }
            3 -> {
                (activity as ParticleCustomActivity).apply {
                    if (!pendingBannerLoad.getAndSet(true) && googleMobileAdsConsentManager.canShowAds()) {
                        loadBannerAd()
                    }
                }
            }
            else -> {
                (activity as ListSparklesActivity).apply {
                    if (!pendingBannerLoad.getAndSet(true) && googleMobileAdsConsentManager.canShowAds()) {
                        loadBannerAd()
                    }
                }
            }
        }
    }
}
