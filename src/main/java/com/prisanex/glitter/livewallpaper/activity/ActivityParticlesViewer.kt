/*
 * Shows a two-column grid of every layer manager from AssetsLoader.loadLayerManagers(), with an
 * anchored adaptive banner ad in contentFrame. Tapping a cell saves the chosen index under
 * "lastSelectedParticlePref", the key ActivityEffectsViewer reads to build its previews, and then
 * goes back. onCreate requests ad consent and initializes ads right away if ads can already be
 * shown. initializeAds loads the banner only when adLoadPending is already set. adView is paused,
 * resumed and destroyed along with the activity.
 */
package com.prisanex.glitter.livewallpaper.activity

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.ad.GoogleMobileAdsConsentManager
import com.prisanex.glitter.livewallpaper.adapters.LiveWallpapersEffectsAdapter
import com.prisanex.glitter.livewallpaper.base.BaseActivity
import com.prisanex.glitter.livewallpaper.databinding.WallpapersActivityBinding
import com.prisanex.glitter.livewallpaper.engine_package.models.layers.LayerManager
import com.prisanex.glitter.livewallpaper.utils.AssetsLoader
import com.prisanex.glitter.livewallpaper.utils.OnReady
import com.prisanex.glitter.livewallpaper.utils.PrefLoader
import com.prisanex.glitter.livewallpaper.utils.UScreen
import listener.SharedCallbacks
import java.util.concurrent.atomic.AtomicBoolean

class ActivityParticlesViewer : BaseActivity() {
    private lateinit var binding: WallpapersActivityBinding
    private var layerManagers: ArrayList<LayerManager?>? = null
    private var adapter: LiveWallpapersEffectsAdapter? = null
    private lateinit var adView: AdManagerAdView
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Makes sure initializeAds does its work at most once.
     */
    private val adsInitialized = AtomicBoolean(false)
    /**
     * Public, so other code can mark that a banner load is waiting for initialization.
     */
    val adLoadPending = AtomicBoolean(false)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WallpapersActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        adView = AdManagerAdView(this)
        binding.contentFrame.addView(adView)
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.requestConsent(this, SharedCallbacks(10, this))
        if (googleMobileAdsConsentManager.canShowAds()) {
            initializeAds()
        }

        binding.contentFrame.viewTreeObserver.addOnGlobalLayoutListener(AdConsentLayoutListener(this, 0))

        // Test device IDs for ad requests.
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(listOf("ABCDEF012345")).build())

        binding.topImage.setOnClickListener(ButtonClickListener(1, this))
        binding.titleText.text = "Choose Particle"

        UScreen.setup(this)
        val extras = getIntent().getExtras()
        val defaultImage = extras!!.getString("imagePath")
        // Unlike the behavior previews, these come straight from the asset list, one manager per
        // particle.
        layerManagers = AssetsLoader.loadLayerManagers()

        for (i in layerManagers!!.indices) {
            // Every manager and its particle system must be non-null, or the !! throws.
            layerManagers!![i]!!.getParticleSystem()!!.setScale(1.5f)
        }
        findViewById<View>(R.id.bottomImage)!!.visibility = View.INVISIBLE
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 4) 2 else 1
            }
        }
        binding.wallpapersList.setLayoutManager(layoutManager)

        adapter = LiveWallpapersEffectsAdapter(
            layerManagers, this, defaultImage!!,
            object : OnReady {
                override fun onReadyListener(obj: Any?, i: Int?) {
                    val position = i as Int
                    // Positions after index 3 are stored one lower.
                    val index: Int = if (position > 3) position - 1 else position
                    PrefLoader.putString(this@ActivityParticlesViewer, "lastSelectedParticlePref", index.toString())
                    onBackPressedDispatcher.onBackPressed()
                }
            })
        // Sets the adapter's header flag. The effects viewer leaves it unset.
        adapter!!.hasHeader = true
        binding.wallpapersList.setAdapter(adapter)
    }

    fun initializeAds() {
        // getAndSet returns the old value, so the first call continues and every later call
        // returns at once.
        if (adsInitialized.getAndSet(true)) return
        MobileAds.initialize(this, AdInitCompleteListener(0))
        // If no load was requested before this point, initializing ads does not load the banner.
        if (adLoadPending.get()) loadBannerAd()
    }

    fun loadBannerAd() {
        // Set the ad unit ID.
        adView.adUnitId = getString(R.string.kdp_banner_ad_manager_1)

        // Banner width in dp: the container width, or the screen width before layout.
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        val density = outMetrics.density
        // The width is in pixels. For example, a 1080 px frame at density 2.75 gives 392 dp after
        // the division and truncation below.
        val adWidth: Float = run {
            val w = binding.contentFrame.width.toFloat()
            // A width of 0 means contentFrame has not been laid out yet, so the full screen width
            // in pixels is used instead.
            if (w == 0f) outMetrics.widthPixels.toFloat() else w
        }
        adView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (adWidth / density).toInt())

        val builder = AdManagerAdRequest.Builder()
        adView.loadAd(builder.build())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    public override fun onDestroy() {
        // The ad view is destroyed before the superclass teardown runs and before the adapter and
        // layer managers are cleared.
        adView.destroy()
        super.onDestroy()
        binding.wallpapersList.visibility = View.GONE
        adapter!!.readyListener = null
        adapter!!.context = null
        adapter!!.items = null
        adapter = null
        if (layerManagers != null) {
            for (i in layerManagers!!.indices) {
                // Null entries are skipped. Each non-null manager is released once, and the list
                // is then dropped.
                if (layerManagers!!.get(i) != null) layerManagers!!.get(i)!!.release()
            }
            layerManagers = null
        }
    }

    override fun onPause() {
        // The ad is paused before the activity itself pauses.
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The ad resumes only after the activity has resumed.
        adView.resume()
    }

    companion object {
        const val classInitMarker: Int = 0
    }
}
