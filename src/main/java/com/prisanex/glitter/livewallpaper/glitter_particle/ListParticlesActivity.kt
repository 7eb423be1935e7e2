/*
 * Shows particle themes in a three-column staggered grid and seeds the database from a bundled
 * JSON asset when it holds no rows. GetAllParticlesPresenterImpl delivers the rows to
 * showParticles, which hands the list to the adapter. Taps come back through onParticlesClick,
 * which records the selection and enables the apply control. Applying broadcasts an update command
 * and inserts the chosen theme through InsertParticlesDBPresenterImpl. The ads SDK starts once,
 * after consent allows it, and finish can show an interstitial before the screen actually closes.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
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
import com.prisanex.glitter.livewallpaper.databinding.ActivityListParticlesBinding
import com.prisanex.glitter.livewallpaper.glitter_particle.particles_db.GetAllParticlesPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.particles_db.GetAllParticlesView
import com.prisanex.glitter.livewallpaper.glitter_particle.particles_db.InsertParticlesDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.particles_db.InsertParticlesDBView
import com.prisanex.glitter.livewallpaper.utils.Constants
import com.prisanex.glitter.livewallpaper.utils.DeviceUtils
import com.prisanex.glitter.livewallpaper.utils.JsonReader
import listener.SharedCallbacks
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lists particle themes in a grid and remembers the tapped one. Applying (ParticlesClickListener)
 * saves the choice and returns to ActivityApply.
 */
class ListParticlesActivity: AppCompatActivity(), OnClickItemParticles, GetAllParticlesView, InsertParticlesDBView {
    private lateinit var binding: ActivityListParticlesBinding
    /**
     * Set only by onParticlesClick, which accepts null. This is the value the apply branch of
     * onClick inserts.
     */
    var selectedParticles: ParticlesRoom? = null
    /**
     * Gates the apply branch of onClick. It is only ever set to true and never reset, so it
     * survives onRestart.
     */
    var particlesSelected = false
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Keeps MobileAds.initialize to one call even when both onCreate and the consent callback
     * request it.
     */
    val mobileAdsInitialized = AtomicBoolean(false)
    private var adapter: ParticlesAdapter? = null
    /**
     * Starts empty and is replaced rather than mutated by showParticles, so the adapter gets each
     * new list through setUpdate.
     */
    private var particlesList: ArrayList<ParticlesRoom> = ArrayList()
    /**
     * Assigned after the load request in both onCreate and onRestart. showParticles and onClick
     * use it to insert rows.
     */
    private var presenter: InsertParticlesDBPresenterImpl? = null
    companion object {
        const val START_INDEX = 0
    }
    /**
     * Reloads the themes and returns the apply control to its dimmed, unchosen look.
     * selectedParticles and particlesSelected keep their earlier values.
     */
    override fun onRestart() {
        val getAllParticlesPresenter = GetAllParticlesPresenterImpl(this)
        getAllParticlesPresenter.getAllParticles()
        presenter = InsertParticlesDBPresenterImpl(this)
        binding.tvApply.alpha = 0.4f
        binding.tvConfirm.text = getString(R.string.choose_particles)
        super.onRestart()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListParticlesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DeviceUtils.hideSystemUi(this)
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        // The consent callback (SharedCallbacks kind 22) starts the SDK once consent allows ads;
        // stored consent that already allows them starts it here.
        googleMobileAdsConsentManager.requestConsent(this, SharedCallbacks(22, this))
        if (googleMobileAdsConsentManager.canShowAds()) {
            initializeMobileAdsSdk()
        }

        // Three vertical columns. Items of differing heights pack into the shortest column.
        val layoutManager  = StaggeredGridLayoutManager(3 /*columns*/, StaggeredGridLayoutManager.VERTICAL)
        binding.rvListData.layoutManager = layoutManager
        adapter = ParticlesAdapter(this, particlesList, this)
        binding.rvListData.adapter = adapter
        // The load is requested after the adapter is attached, so showParticles has an adapter to
        // update.
        val getAllParticlesPresenter = GetAllParticlesPresenterImpl(this)
        getAllParticlesPresenter.getAllParticles()
        presenter = InsertParticlesDBPresenterImpl(this)
        // Indices 0, 1 and 2 tag the header, custom and apply areas for the shared listener class.
        binding.layoutHeader.setOnClickListener(ParticlesClickListener(this, 0))
        binding.layoutCustom.setOnClickListener(ParticlesClickListener(this, 1))
        binding.layoutApply.setOnClickListener(ParticlesClickListener(this, 2))
        // Apply starts at 40% opacity while nothing is chosen. onParticlesClick raises it to full
        // opacity.
        binding.tvApply.alpha = 0.4f
        binding.tvConfirm.text = getString(R.string.choose_particles)
    }
    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so the first call sees false and proceeds and
        // every later call sees true and returns.
        if (mobileAdsInitialized.getAndSet(true)) {
            return
        }
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this@ListParticlesActivity, AdInitListener(this, 2))
    }
    /**
     * The header goes back. Apply either warns that nothing is picked, or broadcasts the particles
     * update command and stores the chosen theme.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.layout_header -> {
                onBackPressed()
            }
            R.id.layout_apply -> {
                if (!particlesSelected) {
                    Toast.makeText(this@ListParticlesActivity, getString(R.string.select_a_wallpaper), Toast.LENGTH_SHORT).show()
                } else {
                    /**Apply new particles**/
                    val intent = Intent(Constants.GLITTER_COMMAND_ACTION)
                    intent.putExtra(Constants.GLITTER_COMMAND_UPDATE, Constants.GLITTER_COMMAND_UPDATE_PARTICLES)
                    // The intent carries only the update command, not any data about the chosen
                    // theme.
                    this.sendBroadcast(intent)
                    Toast.makeText(this,"Particles Applied",Toast.LENGTH_LONG).show()
                    // With a null selection the broadcast is still sent, but nothing is inserted.
                    selectedParticles?.let { presenter!!.insertParticle(it) }
                }
            }
        }
    }
    /**
     * Records the tapped theme, switches the label to the confirm text and brightens apply. A null
     * argument is stored as is and still counts as a selection.
     */
    override fun onParticlesClick(particlesRoom: ParticlesRoom?) {
        selectedParticles = particlesRoom
        binding.tvConfirm.text = getString(R.string.confirm)
        binding.tvApply.alpha = 1f
        particlesSelected = true
    }
    /**
     * Uses the stored rows when there are any; otherwise it builds rows from the asset and inserts
     * them one by one. Example: 0 stored rows and 3 asset entries give 3 ParticlesRoom objects, 3
     * insert calls and a 3-item grid.
     */
    override fun showParticles(listParticlesRoom: ArrayList<ParticlesRoom>) {
        if (listParticlesRoom.size > 0) {
            particlesList = listParticlesRoom
        } else {
            // Nothing stored yet: load the bundled particles and save them to the database
            val assetManager = assets
            var dataEdge = DataParticlesEdge()
            val jsonObject = JsonReader(assetManager).readJsonAsset("particles/theme/particles.json")
            if (jsonObject != null) {
                dataEdge = Gson().fromJson(jsonObject.toString(), DataParticlesEdge::class.java)
            }
            val arrayList = ArrayList<ParticlesRoom>()
            for (i in dataEdge.dataEdge?.indices!!) {
                // Each asset entry is copied field by field, and the last argument is false for
                // every seeded row.
                arrayList.add(ParticlesRoom(
                    dataEdge.dataEdge!![i].idParticles,
                    dataEdge.dataEdge!![i].nameTheme,
                    dataEdge.dataEdge!![i].categories,
                    dataEdge.dataEdge!![i].linkThumb,
                    dataEdge.dataEdge!![i].listParticles,
                    dataEdge.dataEdge!![i].premium,
                    false
                ))
            }
            particlesList = arrayList
            for (i in particlesList.indices) {
                presenter!!.insertParticle(particlesList[i])
            }
        }
        adapter?.setUpdate(particlesList)
    }
    var interstitialAd: AdManagerInterstitialAd? = null
    var isLoadingAd = false
    var showAdOnFinish = false
    /**
     * When an interstitial is loaded and showAdOnFinish is set, the ad is shown instead of
     * closing. Dismissal or a failure to show clears interstitialAd and calls finish again, which
     * then reaches super.finish because the reference is now null.
     */
    override fun finish() {
        if (interstitialAd != null && showAdOnFinish) {
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    finish()
                }
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    finish()
                }
                override fun onAdShowedFullScreenContent() {}
            }
            interstitialAd?.show(this)
        } else {
            super.finish()
        }
    }

    /**
     * These presenter callbacks have empty bodies, so insert results and load errors change
     * nothing on screen.
     */
    override fun showMaxId(maxId: Int) {}

    override fun onDbSuccess() {
    }

    override fun onDbError() {
    }

    override fun showError() {
    }

}
