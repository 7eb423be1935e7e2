/*
 * Shows the directional glitter themes in a three-column staggered grid and lets the user pick one
 * to apply, while gathering ad consent and starting the Mobile Ads SDK. Saved rooms reach
 * showDirectionals, the GetDirectionalView callback. When that list is empty, rooms are seeded
 * from a bundled JSON asset and each one is written back through the insert presenter.
 * onRoomSelected, the OnClickItemDirectional callback handed to the adapter, stores the chosen
 * room and turns the dimmed apply button into an active one. When finish is called with an
 * interstitial loaded and showAdOnFinish set, the ad is shown first and the activity closes after
 * it is dismissed or fails to show.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.gson.Gson
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.activity.AdInitListener
import com.prisanex.glitter.livewallpaper.ad.GoogleMobileAdsConsentManager
import com.prisanex.glitter.livewallpaper.databinding.ActivityDirectionalBinding
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_db.GetDirectionalPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_db.GetDirectionalView
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_db.InsertDirectionalDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_db.InsertDirectionalDBView
import com.prisanex.glitter.livewallpaper.utils.DeviceUtils
import com.prisanex.glitter.livewallpaper.utils.JsonReader
import listener.SharedCallbacks
import java.util.concurrent.atomic.AtomicBoolean

class DirectionalActivity : AppCompatActivity(), OnClickItemDirectional, GetDirectionalView,
    InsertDirectionalDBView {
    lateinit var binding: ActivityDirectionalBinding
    /**
     * Holds the list object passed at creation; showDirectionals can replace that reference rather
     * than editing the list.
     */
    var adapter: DirectionalAdapter? = null
    var insertPresenter: InsertDirectionalDBPresenterImpl? = null
    var room: DirectionalRoom? = null
    var roomLoaded = false
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Set by DirectionalAdLoadCallback on a successful load, and cleared on load failure or once
     * the ad is dismissed or fails to show.
     */
    var interstitialAd: AdManagerInterstitialAd? = null
    /**
     * Cleared by DirectionalAdLoadCallback whether the load succeeds or fails.
     */
    var adLoading = false
    /**
     * finish shows the interstitial only when this is true and an ad is loaded.
     */
    var showAdOnFinish = false
    /**
     * Starts empty so the adapter can be built before any data arrives.
     */
    var rooms: ArrayList<DirectionalRoom> = arrayListOf()
    /**
     * getAndSet(true) returns the previous value, so at most one call through this check starts
     * the SDK.
     */
    val mobileAdsStarted = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDirectionalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DeviceUtils.hideSystemUi(this)

        // Gather consent and initialize the Mobile Ads SDK
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.requestConsent(this, SharedCallbacks(15, this))

        // The SDK starts here if consent already allows ads; otherwise the consent callback
        // (kind 15) starts it once consent is gathered.
        if (googleMobileAdsConsentManager.canShowAds() && !mobileAdsStarted.getAndSet(true)) {
            initializeMobileAds()
        }

        // Three columns stacked vertically; cells in a staggered grid may differ in height.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.rcvDirectional.layoutManager = staggeredGridLayoutManager
        adapter = DirectionalAdapter(this, rooms, this)
        binding.rcvDirectional.adapter = adapter

        val presenter = GetDirectionalPresenterImpl(this)
        presenter.getAllDirectionalDB()
        // insertPresenter must exist before showDirectionals gets an empty list, because that path
        // calls it with !!.
        insertPresenter = InsertDirectionalDBPresenterImpl(this)

        // Each clickable view gets the same listener class with its own integer kind: 0 for the
        // back image, 1 for the custom layout, 2 for the apply button.
        binding.imgBack.setOnClickListener(DirectionalClickListener(this, 0))
        binding.layoutCustom.setOnClickListener(DirectionalClickListener(this, 1))
        // The apply button stays at 40% opacity with a prompt until onRoomSelected runs.
        binding.layoutApply.alpha = 0.4f
        binding.tvApply.text = getString(R.string.please_add_backgrounds)
        binding.layoutApply.setOnClickListener(DirectionalClickListener(this, 2))
    }


    /**
     * Re-reads the rooms and resets the apply button to its dimmed prompt each time the activity
     * comes back from being stopped.
     */
    override fun onRestart() {
        val presenter = GetDirectionalPresenterImpl(this)
        presenter.getAllDirectionalDB()
        insertPresenter = InsertDirectionalDBPresenterImpl(this)
        binding.layoutApply.alpha = 0.4f
        binding.tvApply.text = getString(R.string.please_add_backgrounds)
        super.onRestart()

    }

    private fun initializeMobileAds() {
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(
            this, AdInitListener(this, 1)
        )
    }

    /**
     * A null room is accepted and still enables the button, leaving room null while roomLoaded is
     * true.
     */
    override fun onRoomSelected(directionalRoom: DirectionalRoom?) {
        room = directionalRoom
        binding.tvApply.text = getString(R.string.apply_now)
        binding.layoutApply.alpha = 1f
        roomLoaded = true

    }

    /**
     * A non-empty list is used as is. An empty one means nothing is stored yet, so themes are read
     * from the asset, built with false as the last constructor argument, and inserted one by one.
     */
    override fun showDirectionals(listDirectionalRoom: ArrayList<DirectionalRoom>) {
        if (listDirectionalRoom.size > zero) {
            rooms = listDirectionalRoom
        } else {
            // Seed the list and the database from the bundled JSON
            val assetManager = assets
            var directionalModel = DataDirectional()
            val jsonFileString = JsonReader(assetManager)
                .readJsonAsset("directional/theme/directional.json")
            if (jsonFileString != null) {
                // Gson maps the JSON text onto DataDirectional; if the asset can't be read, the
                // default model built above is kept.
                directionalModel = Gson().fromJson(jsonFileString.toString(), DataDirectional::class.java)
            }
            val directionalList: ArrayList<DirectionalRoom> = arrayListOf()
            for (i in directionalModel.directionals?.indices!!) {
                directionalList.add(
                    DirectionalRoom(
                        directionalModel.directionals!![i].id,
                        directionalModel.directionals!![i].name,
                        directionalModel.directionals!![i].category,
                        directionalModel.directionals!![i].image,
                        directionalModel.directionals!![i].listImage,
                        directionalModel.directionals!![i].premium,
                        false
                    )
                )
            }
            rooms = directionalList
            // One insert call per room, so a JSON with N themes issues N inserts.
            for (room: DirectionalRoom in rooms) {
                insertPresenter!!.insertDirectional(room)
            }
        }
        // rooms may now be a new list object, so the adapter's reference is swapped before
        // notifyDataSetChanged redraws every cell.
        adapter?.listDirectional = rooms
        adapter?.notifyDataSetChanged()

    }

    /**
     * Insert outcomes, the max id and errors get no reaction on this screen.
     */
    override fun showInsertSuccess() {


    }

    override fun showMaxId(id: Int) {
    }

    override fun showError() {
    }

    override fun showLoadError() {
    }

    /**
     * Trace: with an ad loaded and showAdOnFinish true, the ad is shown. Its dismiss or failure
     * callback clears interstitialAd and calls finish again. That second call sees a null ad and
     * reaches super.finish. In every other case the activity closes at once.
     */
    override fun finish() {
        if (interstitialAd != null && showAdOnFinish) {
            interstitialAd?.let { ad ->
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        interstitialAd = null
                        this@DirectionalActivity.finish()
                    }

                    override fun onAdFailedToShowFullScreenContent(dropData: AdError) {
                        interstitialAd = null
                        this@DirectionalActivity.finish()
                    }

                    override fun onAdShowedFullScreenContent() {}
                })

                interstitialAd?.show(this)
            } ?: run {
                finish()
            }
        } else {
            super.finish()
        }
    }

    companion object {

        /**
         * Compared with the list size in showDirectionals to tell a stored list from an empty one.
         */
        const val zero = 0
    }
}
