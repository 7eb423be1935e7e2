/*
 * Lets the user pick up to ten custom particles, shows the picks in a flexbox list and saves them
 * as a new particles row, with a banner ad at the bottom. Picks arrive as JSON in local
 * broadcasts. The select and unselect receivers, registered in onStart and released in onStop, add
 * entries to or remove them from selectedParticles. The adapter holds that same list. Saving runs
 * in this order: SaveParticleDialogListener sets particleName and asks the presenter for the max
 * id, showMaxId builds and inserts the row, and onDbSuccess stores the row's strings and closes
 * the activity. Ads start from the consent callback or from onCreate, and initAds lets only the
 * first call through.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.gson.Gson
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.activity.AdConsentLayoutListener
import com.prisanex.glitter.livewallpaper.activity.AdInitCompleteListener
import com.prisanex.glitter.livewallpaper.ad.GoogleMobileAdsConsentManager
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.databinding.ActivityParticleCustomBinding
import com.prisanex.glitter.livewallpaper.glitter_particle.ParticlesRoom
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.ParticleCustomRoom
import com.prisanex.glitter.livewallpaper.glitter_particle.particles_db.InsertParticlesDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.particles_db.InsertParticlesDBView
import com.prisanex.glitter.livewallpaper.utils.DeviceUtils
import listener.SharedCallbacks
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Activity for creating custom particles
 */
class ParticleCustomActivity : AppCompatActivity(), InsertParticlesDBView {
    lateinit var binding: ActivityParticleCustomBinding
    /**
     * Built in onCreate over selectedParticles, so both receivers update the list it displays and
     * then only need to notify it.
     */
    var selectedAdapter: ParticleSelectedAdapter? = null
    /**
     * Created in onCreate. showMaxId and SaveParticleDialogListener dereference it with !!, so
     * they must not run before onCreate.
     */
    var presenter: InsertParticlesDBPresenterImpl? = null
    /**
     * onPause removes this dialog whenever it is added.
     */
    var saveDialog: DialogSaveParticleCustom? = null
    /**
     * Set by SaveParticleDialogListener.onSave just before the max id is requested. A null name
     * goes into the row unchanged.
     */
    var particleName: String? = null
    /**
     * Set in showMaxId and read with !! in onDbSuccess, so a success callback must follow an
     * insert started by showMaxId.
     */
    var particlesRoom: ParticlesRoom? = null
    private lateinit var adView: AdManagerAdView
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * The select receiver caps this list at ten entries. Duplicates are allowed, since the
     * receiver does not check names.
     */
    val selectedParticles = ArrayList<ParticleCustomRoom>()
    /**
     * Flipped once by initAds so that its body runs a single time per activity.
     */
    private val adInitialized = AtomicBoolean(false)

    /**
     * If this is true when initAds first runs, the banner is loaded right after
     * MobileAds.initialize is called.
     */
    val pendingBannerLoad = AtomicBoolean(false)
    private val selectReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                // A missing extra yields null, Gson returns null for it, and the guard below then
                // skips the add.
                val customString = intent.getStringExtra("particle_custom_obj")
                val gson = Gson()
                val customParticle = gson.fromJson(customString, ParticleCustomRoom::class.java)

                // The cap is checked before anything is added. With ten entries held, every
                // further pick only shows the toast.
                if (selectedParticles.size >= 10) {
                    Toast
                        .makeText(
                            this@ParticleCustomActivity,
                            this@ParticleCustomActivity.getString(R.string.max_particle),
                            Toast.LENGTH_LONG,
                        ).show()
                } else {
                    // If this guard fails, nothing is added, but the selected layout is still made
                    // visible below.
                    if (!customString.isNullOrEmpty() && customParticle != null && selectedAdapter != null) {
                        selectedParticles.add(customParticle)
                        // The flag is raised only on reaching exactly ten. Unselect and onCreate
                        // clear it again.
                        if (selectedParticles.size == 10) {
                            GlitterMakerApp.getInstance().saveBoolean("particle_limit", true)
                        }
                        selectedAdapter!!.listParticleSelected = selectedParticles
                        selectedAdapter!!.notifyDataSetChanged()
                        binding.tvParticleNumber.text =
                            String.format(
                                getString(
                                    R.string.max_particle_number,
                                ),
                                selectedParticles.size,
                            )
                        // From the fifth pick on, the list scrolls to the newest entry. For
                        // example, with five entries it scrolls to index 4.
                        if (selectedParticles.size > 4) {
                            binding.rvParticleSelected.smoothScrollToPosition(selectedParticles.size - 1)
                        }
                    }
                    binding.layoutSelected.visibility = View.VISIBLE
                }
            }
        }
    private val unselectReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                val customString = intent.getStringExtra("particle_custom_obj")
                val gson = Gson()
                val customParticle = gson.fromJson(customString, ParticleCustomRoom::class.java)
                // Unlike select, there is no size check here. Invalid extras or a missing adapter
                // leave the list and the views untouched.
                if (!customString.isNullOrEmpty() && customParticle != null && selectedAdapter != null) {
                    // Every entry sharing the name (its seed file name) is removed, including
                    // duplicates. Entries whose name is null are always kept.
                    selectedParticles.removeIf { particleCustomRoom ->
                        particleCustomRoom.name != null &&
                            particleCustomRoom.name == customParticle.name
                    }
                    // The flag is cleared on every valid unselect, even when no entry matched the
                    // name.
                    GlitterMakerApp.getInstance().saveBoolean("particle_limit", false)
                    selectedAdapter!!.listParticleSelected = selectedParticles
                    selectedAdapter!!.notifyDataSetChanged()
                    // The layout is only hidden here. It is shown again by the select receiver.
                    if (selectedParticles.isEmpty()) binding.layoutSelected.visibility = View.GONE
                    binding.tvParticleNumber.text =
                        String.format(
                            getString(
                                R.string.max_particle_number,
                            ),
                            selectedParticles.size,
                        )
                }
            }
        }

    /**
     * The new row's id is one above the current maximum. The picks' names (seed file names) are
     * joined and null names skipped, so All_3 and All_7 become "All_3, All_7".
     */
    override fun showMaxId(maxId: Int) {
        val idParticles =
            selectedParticles
                .mapNotNull { it.name }
                .joinToString(", ")

        particlesRoom =
            ParticlesRoom(maxId + 1, particleName, "Customer", "Custom", idParticles, false, false)

        // The outcome comes back through onDbSuccess or onDbError.
        presenter!!.insertParticle(particlesRoom!!)
    }

    override fun onDbError() {
        // The activity stays open with the selection intact, so saving can be tried again.
        Toast.makeText(this, getString(R.string.err_particle_insert), Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize ViewBinding
        binding = ActivityParticleCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DeviceUtils.hideSystemUi(this)
        // adView is lateinit, so it must be created here before onPause, onResume or onDestroy
        // touch it.
        adView = AdManagerAdView(this)
        binding.adViewContainer.addView(adView)
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        // Ads can be started from the consent callback (SharedCallbacks kind 23) or from the check
        // below. initAds runs its body only once, so either order works.
        googleMobileAdsConsentManager.requestConsent(this, SharedCallbacks(23, this))
        if (googleMobileAdsConsentManager.canShowAds()) {
            initAds()
        }
        binding.adViewContainer.viewTreeObserver.addOnGlobalLayoutListener(
            AdConsentLayoutListener(this, 3),
        )

        // This configuration is applied after initAds may already have run in the check above.
        val builder = RequestConfiguration.Builder()
        builder.setTestDeviceIds(listOf("ABCDEF012345"))
        MobileAds.setRequestConfiguration(builder.build())

        // The list always starts empty, so the limit flag is reset to match.
        GlitterMakerApp.getInstance().saveBoolean("particle_limit", false)

        binding.btnDone.setOnClickListener(
            ParticleCustomClickListener(
                this,
                0,
            ),
        )

        // At creation the count shown is always zero.
        binding.tvParticleNumber.text =
            String.format(getString(R.string.max_particle_number), selectedParticles.size)

        val appContext = GlitterMakerApp.appContext
        val categoryList = ArrayList<ParticleCategories>()
        // Only one category is added, so the pager holds a single fragment.
        categoryList.add(ParticleCategories(appContext.getString(R.string.all)))

        val fragmentList: ArrayList<ParticleCategoriesFragment> = ArrayList()
        repeat(categoryList.size) { position ->
            val fragment = ParticleCategoriesFragment()
            val dataPassToFragment = Bundle()
            // Each fragment receives its category name under the "arg_object" key.
            dataPassToFragment.putString("arg_object", categoryList[position].name)
            fragment.arguments = dataPassToFragment
            fragmentList.add(fragment)
        }
        val adapter = ViewPagerFragmentAdapter(supportFragmentManager, lifecycle, fragmentList)
        binding.viewPager.adapter = adapter

        // Configure the flex layout of the selected particles list
        val layoutManager =
            FlexboxLayoutManager(this).apply {
                justifyContent = JustifyContent.CENTER
                flexDirection = FlexDirection.COLUMN
                alignItems = AlignItems.CENTER
                flexWrap = FlexWrap.WRAP
            }
        binding.rvParticleSelected.layoutManager = layoutManager
        val itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        binding.rvParticleSelected.itemAnimator = itemAnimator

        selectedAdapter = ParticleSelectedAdapter(this, selectedParticles)
        binding.rvParticleSelected.adapter = selectedAdapter

        // selectedParticles is always empty during onCreate, so this branch always picks GONE.
        if (selectedParticles.isNotEmpty()) binding.layoutSelected.visibility = View.VISIBLE
        else binding.layoutSelected.visibility = View.GONE

        presenter = InsertParticlesDBPresenterImpl(this)
        binding.btnSave.setOnClickListener(
            ParticleCustomClickListener(
                this,
                1,
            ),
        )
    }

    override fun onDbSuccess() {
        // Relies on particlesRoom having been set by the showMaxId call that started the insert.
        GlitterMakerApp.getInstance().saveString("preset_particles", particlesRoom!!.list)
        GlitterMakerApp.getInstance().saveString("categories_particles", particlesRoom!!.categories)
        this@ParticleCustomActivity.finish()
    }

    fun initAds() {
        // getAndSet makes the check and the flag update one step, so only the first caller passes,
        // whether that is the consent callback or onCreate.
        if (adInitialized.getAndSet(true)) {
            // Already initialized, no need to initialize again
            return
        }

        MobileAds.initialize(this, AdInitCompleteListener(4))

        // Load the banner now if a load was requested before initialization
        if (pendingBannerLoad.get()) {
            loadBannerAd()
        }
    }

    fun loadBannerAd() {
        // The ad unit id comes from the bannerTest string resource.
        adView.adUnitId = getString(R.string.bannerTest)
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // Before layout the container width is 0, so the screen width is used instead. For
        // example, 1080 px at density 2.625 gives an ad width of 411 dp.
        var adWidthPixels: Float = binding.adViewContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        // The adaptive size takes a width in dp, which is why the pixel width is divided by
        // density.
        adView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

        val adRequest = AdManagerAdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    override fun onDestroy() {
        // Destroying the ad view here releases it before the activity goes away.
        adView.destroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(selectReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(unselectReceiver)
        super.onDestroy()
    }

    override fun onPause() {
        adView.pause()
        // A transaction is always begun but is committed only when the dialog is added. The dialog
        // is taken down on every pause and is not brought back on resume.
        val transaction = supportFragmentManager.beginTransaction()
        if (saveDialog != null && saveDialog!!.isAdded) {
            transaction.remove(saveDialog!!)
            transaction.commit()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    override fun onStart() {
        super.onStart()
        // Picks are received only between onStart and onStop. Broadcasts sent while the activity
        // is stopped are not delivered to it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            selectReceiver,
            IntentFilter("select_particle_custom"),
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            unselectReceiver,
            IntentFilter("unselect_particle_custom"),
        )
    }

    override fun onStop() {
        // onStart registers the receivers again, so they are released here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(selectReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(unselectReceiver)
        super.onStop()
    }

    companion object {
        const val classInitMarker = 0
    }
}
