/*
 * Hosts the effect-choice screen with an adaptive banner ad in its container. onCreate inflates
 * the binding, puts an AdManagerAdView into the container, asks the consent manager for consent
 * and starts ad initialization at once if ads may already be shown. initializeAds runs at most
 * once per activity, guarded by adsInitialized, and loads the banner only when adViewRequested is
 * already true. loadBannerAd sizes the banner from the container width. The ad view follows the
 * activity's pause, resume and destroy, and the toolbar and three effect views each get a
 * ChooseEffectClickListener with its own index.
 */
package com.prisanex.glitter.livewallpaper.activity

import android.os.Bundle
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.ad.GoogleMobileAdsConsentManager
import com.prisanex.glitter.livewallpaper.databinding.ActivityChooseEffectBinding
import listener.SharedCallbacks
import java.util.concurrent.atomic.AtomicBoolean

class ChooseEffectActivity : AppCompatActivity() {

    lateinit var binding: ActivityChooseEffectBinding
    lateinit var adView: AdManagerAdView
    /**
     * Gate for the banner load: initializeAds calls loadBannerAd only when this flag is already
     * true.
     */
    val adViewRequested = AtomicBoolean(false)
    /**
     * Set by the first initializeAds call, so repeated calls cannot initialize the SDK twice.
     */
    val adsInitialized = AtomicBoolean(false)
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseEffectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adView = AdManagerAdView(this)
        binding.adViewContainer.addView(adView)
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(applicationContext)
        // The consent result may arrive after onCreate returns, so the callback (SharedCallbacks
        // kind 13) checks canShowAds again once consent information has been updated.
        googleMobileAdsConsentManager.requestConsent(this, SharedCallbacks(13, this))
        // If consent already permits ads, initialization starts here without waiting for the
        // callback.
        if (googleMobileAdsConsentManager.canShowAds()) {
            initializeAds()
        }

        binding.adViewContainer.viewTreeObserver.addOnGlobalLayoutListener(AdConsentLayoutListener(this, 1))
        // Ad requests from devices whose ids appear in this list are treated as test requests.
        val testDeviceIds = listOf("ABCDEF012345")
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        binding.toolbar.setNavigationOnClickListener(ChooseEffectClickListener(this, 0))
        binding.secondEffect.setOnClickListener(ChooseEffectClickListener(this, 1))
        binding.thirdEffect.setOnClickListener(ChooseEffectClickListener(this, 2))
        binding.firstEffect.setOnClickListener(ChooseEffectClickListener(this, 3))
    }

    fun initializeAds() {
        // getAndSet returns the previous value, so only the first call gets past here and later
        // calls return at once.
        if (adsInitialized.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this, AdInitCompleteListener(2))
        if (adViewRequested.get()) {
            loadBannerAd()
        }
    }

    fun loadBannerAd() {
        val adUnitId = getString(R.string.ad_manager_banner_id)
        adView.adUnitId = adUnitId
        val display = this.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adViewWidthPixels = binding.adViewContainer.width.toFloat()
        // Before the first layout pass the container width is still 0, so the full screen width is
        // used instead.
        if (adViewWidthPixels == 0f) {
            adViewWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // The adaptive size takes its width in dp. For example, 1080 px at density 2.75 gives
        // 392.7, which truncates to 392 dp.
        val adWidth = (adViewWidthPixels / density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        adView.adSize = adSize
        val adRequest = AdManagerAdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    override fun onDestroy() {
        // Releases the ad view before the activity is torn down.
        adView.destroy()
        super.onDestroy()
    }

    /**
     * The ad is paused before the superclass pauses and resumed only after the superclass has
     * resumed.
     */
    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    companion object{
        const val classInitMarker = 0
    }

}
