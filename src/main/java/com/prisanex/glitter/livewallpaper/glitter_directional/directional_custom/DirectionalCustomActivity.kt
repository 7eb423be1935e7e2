/*
 * Lets the user pick up to ten custom directional entries and save them as one named directional
 * record, while showing an adaptive banner ad. Picks arrive as JSON local broadcasts. The select
 * and unselect receivers, active only between onStart and onStop, change selectedList, which the
 * selected-items adapter shares, and keep the counter, the strip's visibility and the stored
 * directional_limit flag in step. Saving runs in a fixed order: DirectionalSaveListener stores
 * directionalName and asks the presenter for the max id, showMaxId builds and inserts the record,
 * and showInsertSuccess persists its list and categories and closes the screen.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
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
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.activity.AdConsentLayoutListener
import com.prisanex.glitter.livewallpaper.activity.AdInitCompleteListener
import com.prisanex.glitter.livewallpaper.ad.GoogleMobileAdsConsentManager
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.databinding.ActivityDirectionalCustomBinding
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalRoom
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.DirectionalCustomRoom
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_db.InsertDirectionalDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_db.InsertDirectionalDBView
import com.prisanex.glitter.livewallpaper.utils.DeviceUtils
import listener.SharedCallbacks
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Serves as the InsertDirectionalDBView for its own presenter, so database results come back
 * through showMaxId, showInsertSuccess and showError.
 */
class DirectionalCustomActivity : AppCompatActivity(), InsertDirectionalDBView {
    private lateinit var binding: ActivityDirectionalCustomBinding
    private lateinit var adView: AdManagerAdView
    private var selectedAdapter: DirectionalSelectedAdapter? = null
    var presenter: InsertDirectionalDBPresenterImpl? = null
    var saveDialog: DialogSaveDirectionalCustom? = null
    var directionalName :String?=null
    /**
     * Set in showMaxId and read with !! in showInsertSuccess, so an insert success must come after
     * a showMaxId call.
     */
    private var directionalRoom: DirectionalRoom? = null

    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    private val adsInitialized = AtomicBoolean(false)
    val bannerReady = AtomicBoolean(false)
    /**
     * Shared by reference with the adapter and both receivers; its size drives the counter text,
     * the ten-item cap and whether llSelected is shown.
     */
    val selectedList: ArrayList<DirectionalCustomRoom> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDirectionalCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DeviceUtils.hideSystemUi(this)

        adView = AdManagerAdView(this)
        binding.adContainerView.addView(adView)
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.requestConsent(
            this, SharedCallbacks(16, this)
        )

        // Ads load at once only when consent already allows them; a later loadAds call is still
        // possible, and its guard stops the SDK from being initialized twice.
        if (googleMobileAdsConsentManager.canShowAds()) {
            loadAds()
        }

        binding.adContainerView
            .viewTreeObserver
            .addOnGlobalLayoutListener(AdConsentLayoutListener(this, 2))

        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(listOf("ABCDEF012345")).build()
        MobileAds.setRequestConfiguration(configuration)

        // Reset on creation because selectedList always starts empty here, so no cap flag from an
        // earlier visit stays set.
        GlitterMakerApp.getInstance().saveBoolean("directional_limit", false)

        binding.imgClose.setOnClickListener(DirectionalCustomClickListener(this, 0))
        binding.txtNumber.text =
            String.format(this.getString(R.string.number_quantity), selectedList.size)

        val context: Context = GlitterMakerApp.appContext
        // Only one category is added, so the pager holds a single fragment and the tab strip a
        // single tab; each fragment gets its category name through the arg_object string.
        val directionalCategoryModels = ArrayList<DirectionalCategories>()
        directionalCategoryModels.add(DirectionalCategories(context.getString(R.string.custom)))
        val listFragment = ArrayList<DirectionalCategoriesFragment>()
        for (imgCategoryModel in directionalCategoryModels) {
            val fragment = DirectionalCategoriesFragment()
            val bundle = Bundle()
            bundle.putString("arg_object", imgCategoryModel.name)
            fragment.arguments = bundle
            listFragment.add(fragment)
        }
        val viewPagerAdapter =
            DirectionalViewPagerFragmentAdapter(supportFragmentManager, lifecycle, listFragment)
        binding.viewpaper.adapter = viewPagerAdapter

        // Tab titles are read by position from the same list that built the fragments, which keeps
        // tabs and pages aligned.
        val tabLayoutMediator =
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewpaper,
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                    tab.text =
                        directionalCategoryModels[position].name
                }
            )
        tabLayoutMediator.attach()
        // Column direction with wrapping stacks items top to bottom and starts a new column when
        // the strip's height runs out, each item centred.
        val flexBoxLayoutManager = FlexboxLayoutManager(this)
        flexBoxLayoutManager.justifyContent = JustifyContent.CENTER
        flexBoxLayoutManager.flexDirection = FlexDirection.COLUMN
        flexBoxLayoutManager.alignItems = AlignItems.CENTER
        flexBoxLayoutManager.flexWrap = FlexWrap.WRAP
        binding.rvSelected.layoutManager = flexBoxLayoutManager
        val defaultItemAnimator = DefaultItemAnimator()
        binding.rvSelected.itemAnimator = defaultItemAnimator
        selectedAdapter = DirectionalSelectedAdapter(this, selectedList)
        binding.rvSelected.adapter = selectedAdapter
        // selectedList is still empty at this point, so the strip starts hidden.
        if (selectedList.size > 0) {
            binding.llSelected.visibility = View.VISIBLE
        } else {
            binding.llSelected.visibility = View.GONE
        }

        // Created before the save button listener is attached, since DirectionalSaveListener
        // dereferences presenter with !!.
        presenter = InsertDirectionalDBPresenterImpl(this)
        binding.btnSave.setOnClickListener(DirectionalCustomClickListener(this, 1))
    }

    fun loadAds() {
        // Initialize the Mobile Ads SDK only once.
        if (adsInitialized.getAndSet(true)) {
            return
        }

        MobileAds.initialize(this, AdInitCompleteListener(3))

        // The banner is requested only if bannerReady was already true; otherwise this call just
        // starts the SDK.
        if (bannerReady.get()) {
            // If the banner is ready, load ads.
            loadBannerAd()
        }
    }

    /** Adaptive banner size based on the width of the ad container. */
    private val adSize: AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = binding.adContainerView.width.toFloat()
            // The container is 0 wide before its first layout pass, so the screen width is used
            // instead. Example: 1080 px at density 2.75 gives 392.7, truncated to a 392 dp banner
            // width.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    /** Load and show banner ad.  */
    fun loadBannerAd() {
        adView.adUnitId = getString(R.string.ad_unit_id);
        adView.adSize = adSize;

        val adRequest = AdManagerAdRequest.Builder().build()

        adView.loadAd(adRequest)
    }

    override fun onDestroy() {
        adView.destroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(selectReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(unselectReceiver)
        super.onDestroy()
    }

    override fun onPause() {
        adView.pause()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The dialog is removed before super.onPause, so an unfinished save dialog is not shown
        // again on resume; the isAdded check skips a dialog that is not attached.
        if (saveDialog != null && saveDialog!!.isAdded) {
            fragmentTransaction.remove(saveDialog!!)
            fragmentTransaction.commit()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(selectReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(unselectReceiver)
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // Both receivers are registered here in onStart and unregistered in onStop.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            selectReceiver, IntentFilter(
                "select_directional_custom"
            )
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            unselectReceiver, IntentFilter(
                "unselect_directional_custom"
            )
        )
    }

    private val selectReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        override fun onReceive(context: Context, intent: Intent) {
            val json = intent.getStringExtra("directional_custom_obj")
            val gson = Gson()
            val room =
                gson.fromJson(json, DirectionalCustomRoom::class.java)
            // At ten items, every further select only shows the limit toast and leaves the list
            // unchanged.
            if (selectedList.size >= 10) {
                Toast.makeText(
                    this@DirectionalCustomActivity,
                    getString(R.string.limit_directional_text),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // Gson returns null for a null or empty JSON string, so a broadcast without the
                // extra adds nothing.
                if (!json.isNullOrEmpty() && room != null && selectedAdapter != null) {
                    // Size 9 before the add means this pick is the tenth, so directional_limit
                    // turns true exactly when the cap is reached.
                    if (selectedList.size == 9) {
                        GlitterMakerApp.getInstance().saveBoolean("directional_limit", true)
                    }
                    selectedList.add(room)
                    selectedAdapter!!.setData(selectedList)
                    selectedAdapter!!.notifyDataSetChanged()
                    binding.txtNumber.text = String.format(
                        getString(R.string.number_quantity),
                        selectedList.size
                    )
                    // After the fifth and each later add, the strip scrolls to the newest item,
                    // e.g. to position 4 once there are five.
                    if (selectedList.size > 4) {
                        val pos = selectedList.size - 1
                        binding.rvSelected.smoothScrollToPosition(pos)
                    }
                }
                binding.llSelected.visibility = View.VISIBLE
            }
        }
    }
    private val unselectReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        override fun onReceive(context: Context, intent: Intent) {
            val json = intent.getStringExtra("directional_custom_obj")
            val gson = Gson()
            val room =
                gson.fromJson(json, DirectionalCustomRoom::class.java)
            // Needs parseable JSON, as select does; a missing or malformed extra leaves the list
            // untouched.
            if (!json.isNullOrEmpty() && room != null && selectedAdapter != null) {


                // Matches by link, so every selected entry with an equal link is removed at once,
                // not just one. Entries whose link is null never match.
                selectedList.removeIf { directional: DirectionalCustomRoom ->
                    directional.link != null && directional.link.equals(
                        room.link
                    )
                }
                // Cleared after every valid unselect, even one that matched nothing, since the
                // list is then at most ten and no longer counted as full.
                GlitterMakerApp.getInstance().saveBoolean("directional_limit", false)
                selectedAdapter!!.setData(selectedList)
                selectedAdapter!!.notifyDataSetChanged()
                // The strip hides only when the last entry is removed; the counter below updates
                // in every case.
                if (selectedList.size == 0) {
                    binding.llSelected.visibility = View.GONE
                }
                binding.txtNumber.text =
                    String.format(getString(R.string.number_quantity), selectedList.size)
            }
        }
    }

    override fun showInsertSuccess() {
        // Persists the fields of the record built in showMaxId, so this must follow that call.
        GlitterMakerApp.getInstance().saveString("directional", directionalRoom!!.list)
        GlitterMakerApp.getInstance().saveString("categories_directional",directionalRoom!!.categories)
        finish()
    }

    override fun showError() {
        Toast.makeText(
            this,
            getString(R.string.can_not_save_try_again),
            Toast.LENGTH_LONG
        ).show()
    }

    //lấy maxId để insert data
    override fun showMaxId(maxId: Int) {
        // Names are kept in selection order and joined with a comma and space, skipping null
        // names. Example: picks named Red, null and Blue give "Red, Blue".
        val names: MutableList<String> = ArrayList()
        for (item in selectedList) {
            item.name?.let { names.add(it) }
        }
        val listNames: String = names.joinToString(", ")


        // The new id is one past maxId, e.g. maxId 7 gives 8; directionalName was set by
        // DirectionalSaveListener.onSave just before it asked the presenter for the max id.
        directionalRoom = DirectionalRoom(
            maxId + 1,
            directionalName,
            "Customer",
            "Custom",
            listNames,
            false,
            false
        )
        presenter!!.insertDirectional(directionalRoom!!)
    }

    companion object {
        /**
         * Read by AdInitCompleteListener (caller 3) when the Mobile Ads SDK finishes starting.
         */
        const val classInitMarker = 0
    }
}
