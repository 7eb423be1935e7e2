/*
 * Shows a grid of sparkle images together with an adaptive banner. onCreate wires the banner, the
 * consent request, the grid and the two presenters, then asks GetSparklesPresenterImpl for the
 * stored rows, which come back through showSparkles. When the table is empty, showSparkles seeds
 * it and hands the rows to the insert presenter, whose outcome arrives through onInsertSuccess or
 * showInsertError. Taps arrive from SparklesAdapter through onSparklesClick.
 */
package com.prisanex.glitter.livewallpaper.glitter_sparkles

import android.os.Bundle
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.activity.AdConsentLayoutListener
import com.prisanex.glitter.livewallpaper.activity.AdInitCompleteListener
import com.prisanex.glitter.livewallpaper.activity.ButtonClickListener
import com.prisanex.glitter.livewallpaper.ad.GoogleMobileAdsConsentManager
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.databinding.ActivityListSparklesBinding
import com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db.GetSparklesPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db.GetSparklesView
import com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db.InsertSparklesDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db.InsertSparklesDBView
import com.prisanex.glitter.livewallpaper.utils.DeviceUtils
import listener.SharedCallbacks
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lists the sparkles in a three-column grid. The first open seeds the Sparkles table from the
 * images bundled under assets/sparkles; a tap marks the sparkle and stores it under "sparkles".
 */
class ListSparklesActivity : AppCompatActivity(), OnClickItemSparkles, GetSparklesView,
    InsertSparklesDBView {
    lateinit var binding: ActivityListSparklesBinding
    lateinit var adView: AdManagerAdView
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Read by initializeAds: when true, the banner is loaded right after the SDK starts.
     */
    val pendingBannerLoad = AtomicBoolean(false)
    /**
     * Flips to true on the first initializeAds call; getAndSet makes the start happen once even
     * when the consent callback and the canShowAds check both arrive.
     */
    val adsInitialized = AtomicBoolean(false)
    var adapter: SparklesAdapter? = null
    var insertPresenter: InsertSparklesDBPresenterImpl? = null
    /**
     * Starts empty and is replaced by showSparkles; the adapter holds its own reference, so
     * replacing this list alone does not update the grid.
     */
    var sparkles: ArrayList<SparklesRoom> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListSparklesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DeviceUtils.hideSystemUi(this)

        // Created here so the lifecycle methods below always find it.
        adView = AdManagerAdView(this)
        binding.frameContainer.addView(adView)
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        // The consent callback (SharedCallbacks' last branch) and the check below both reach
        // initializeAds, which starts the SDK once.
        googleMobileAdsConsentManager.requestConsent(this, SharedCallbacks(17, this))
        if (googleMobileAdsConsentManager.canShowAds()) {
            initializeAds()
        }
        binding.frameContainer.viewTreeObserver
            .addOnGlobalLayoutListener(AdConsentLayoutListener(this, 4))

        binding.sparklesList.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // The adapter starts with the empty list; rows arrive later through showSparkles.
        adapter = SparklesAdapter(this, sparkles, this)
        binding.sparklesList.adapter = adapter
        insertPresenter = InsertSparklesDBPresenterImpl(this)
        // Rows are read only after insertPresenter exists, because an empty result makes
        // showSparkles call it.
        GetSparklesPresenterImpl(this).getSparklesDB()

        binding.backgroundImage.setOnClickListener(ButtonClickListener(5, this))
    }

    fun initializeAds() {
        if (adsInitialized.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this, AdInitCompleteListener(5))
        // A layout pass that came before the SDK started asked for the banner already.
        if (pendingBannerLoad.get()) {
            loadBannerAd()
        }
    }

    fun loadBannerAd() {
        adView.adUnitId = getString(R.string.ad_unit_id)
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        // The container is 0 wide before layout, so the screen width stands in for it.
        var adWidthPixels = binding.frameContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp, as the adaptive size expects: 1080 px at density 2.75 gives 392
        // after truncation.
        val adWidth = (adWidthPixels / outMetrics.density).toInt()
        adView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        adView.loadAd(AdManagerAdRequest.Builder().build())
    }

    /**
     * A non-empty table is shown as is. An empty one is seeded from assets/sparkles, one row per
     * image, and the rows are inserted.
     */
    override fun showSparkles(storedSparkles: ArrayList<SparklesRoom>) {
        if (storedSparkles.size > 0) {
            sparkles = storedSparkles
        } else {
            val seeded: ArrayList<SparklesRoom> = arrayListOf()
            // sorted puts the seed rows in alphabetical order of file name; a null listing seeds
            // nothing and inserts an empty list.
            assets.list("sparkles")?.sorted()?.forEach { fileName ->
                val name = fileName.substring(0, fileName.lastIndexOf("."))
                // Each file name must contain a dot; the name is what comes before the last one,
                // so 'star.blue.png' gives 'star.blue' and the path 'sparkles/star.blue.png'. A
                // null id lets the table assign one, and every row starts neither premium nor
                // selected.
                seeded.add(SparklesRoom(null, name, "sparkles", "sparkles/$fileName", false, false))
            }
            sparkles = seeded
            insertPresenter!!.insertSparkles(sparkles)
        }
        // The adapter gets the new list reference, since showSparkles replaced sparkles instead of
        // filling the list the adapter was built with.
        adapter?.listSparkles = sparkles
        adapter?.notifyDataSetChanged()
    }

    /**
     * The tapped sparkle's image path becomes the app's sparkle choice.
     */
    override fun onSparklesClick(sparklesRoom: SparklesRoom?) {
        // A null sparkle or a null link stores nothing.
        sparklesRoom?.link?.let { GlitterMakerApp.getInstance().saveString("sparkles", it) }
    }

    override fun showError() {
    }

    override fun onInsertSuccess() {
    }

    override fun showInsertError() {
    }

    override fun onPause() {
        // The banner is paused before the activity pauses, resumed after it resumes and destroyed
        // before it is destroyed.
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Read by AdInitCompleteListener (its default caller) when the Mobile Ads SDK has started.
         */
        const val classInitMarker = 0
    }
}
