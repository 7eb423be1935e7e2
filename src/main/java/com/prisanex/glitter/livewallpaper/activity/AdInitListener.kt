/*
 * Starts the first ad load for a screen once the Mobile Ads SDK has finished initializing. The int
 * type picks the screen. 0 hands off to ActivityApply.loadAd. 1 loads an Ad Manager interstitial
 * for DirectionalActivity, and any other value does the same for ListParticlesActivity, each with
 * that screen's own load callback. The context must be the class its type expects, or the cast
 * throws ClassCastException.
 */
package com.prisanex.glitter.livewallpaper.activity

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalActivity
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalAdLoadCallback
import com.prisanex.glitter.livewallpaper.glitter_particle.ListParticlesActivity
import com.prisanex.glitter.livewallpaper.glitter_particle.ParticlesAdLoadCallback

class AdInitListener(private val context: AppCompatActivity, private val type: Int) :
    OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        // The status argument is never read, so the branch depends only on type and the load is
        // tried whatever each adapter reported.
        when (type) {
            0 -> {
                (context as ActivityApply).loadAd()
            }

            1 -> {
                val activity = context as DirectionalActivity
                // Skips the load while one is pending or an interstitial is already held. The flag
                // is raised before load is called, so a repeated call in the meantime does not
                // start a second request.
                if (!activity.adLoading && activity.interstitialAd == null) {
                    activity.adLoading = true
                    val adRequest = AdManagerAdRequest.Builder().build()
                    AdManagerInterstitialAd.load(
                        activity,
                        activity.getString(R.string.ad_manager_interstitial),
                        adRequest,
                        DirectionalAdLoadCallback(activity)
                    )
                }

            }

            else -> {
                val activity = context as ListParticlesActivity
                if (!activity.isLoadingAd && activity.interstitialAd == null) {
                    activity.isLoadingAd = true
                    val adRequest = AdManagerAdRequest.Builder().build()
                    AdManagerInterstitialAd.load(
                        activity,
                        activity.getString(R.string.ad_manager_interstitial),
                        adRequest,
                        ParticlesAdLoadCallback(activity)
                    )
                }
            }
        }
    }
}
