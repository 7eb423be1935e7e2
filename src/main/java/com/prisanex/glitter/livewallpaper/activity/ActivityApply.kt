/*
 * Builds the main settings screen from its binding, wires each tile and button, and keeps the
 * chooser selections in PrefLoader as index strings. The saved wallpaper index feeds openViewer,
 * the touch-effect index feeds the bottom sheet, and randomize overwrites all four indices at
 * once. The two switches are restored from prefs before their listeners attach. The result
 * launcher, the consent request and the review request are all set up in onCreate.
 */
package com.prisanex.glitter.livewallpaper.activity

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.ad.GoogleMobileAdsConsentManager
import com.prisanex.glitter.livewallpaper.adapters.TouchEffectsAdapter
import com.prisanex.glitter.livewallpaper.base.BaseActivity
import com.prisanex.glitter.livewallpaper.databinding.ActivityApplyBinding
import com.prisanex.glitter.livewallpaper.engine_package.LiveWallpaperService
import com.prisanex.glitter.livewallpaper.engine_package.touch_effects_package.TouchEffectsBase
import com.prisanex.glitter.livewallpaper.engine_package.utils.AppConfig
import com.prisanex.glitter.livewallpaper.utils.OnReady
import com.prisanex.glitter.livewallpaper.utils.PrefLoader
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The hub: entries to the choosers, the glitter and border switches, the touch-effect list, and
 * the apply and random buttons. Consent, ads, the review flow, the chooser result and the guide
 * tour go through ApplyCallbacks.
 */
class ActivityApply : BaseActivity() {

    lateinit var binding: ActivityApplyBinding
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Starts false; as an AtomicBoolean, a read-and-set on it happens as one step even when two
     * threads reach it.
     */
    val mobileAdsStarted = AtomicBoolean(false)
    lateinit var reviewManager: ReviewManager
    /**
     * Set once in onCreate; only the apply button launches it.
     */
    private lateinit var applyLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registration has to happen here, before the activity is started, or the framework
        // throws.
        applyLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ApplyCallbacks(this, 0)
        )

        binding.layoutBackground.setOnClickListener {
            startActivity(Intent(this, ActivityWallpaperViewer::class.java))
        }
        binding.layoutParticles.setOnClickListener {
            openViewer(ActivityParticlesViewer::class.java)
        }
        binding.layoutColors.setOnClickListener { openViewer(ActivityEffectsViewer::class.java) }
        binding.layoutTouch.setOnClickListener { showTouchEffects() }
        binding.layoutThemes.setOnClickListener {
            startActivity(Intent(this, ChooseEffectActivity::class.java))
        }
        binding.layoutSettings.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }

        // The checked states are restored before the listeners attach, so these assignments do not
        // fire them; the dimming and the stroke colour are then applied by hand.
        binding.glitterSwitch.isChecked = PrefLoader.getInt(this, "glitterSwitch") == 1
        binding.borderSwitch.isChecked = PrefLoader.getInt(this, "border") == 1
        onGlitterSwitchChanged(binding.glitterSwitch.isChecked)
        changeBorderColor()
        binding.glitterSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        binding.borderSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 1))

        // The system chooser opens on the app's own wallpaper service.
        binding.applyButton.setOnClickListener {
            applyLauncher.launch(
                Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(this, LiveWallpaperService::class.java)
                )
            )
        }
        binding.randomButton.setOnClickListener { randomize() }

        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.requestConsent(this, ApplyCallbacks(this, 0))

        reviewManager = ReviewManagerFactory.create(this)
        reviewManager.requestReviewFlow().addOnCompleteListener(ApplyCallbacks(this, 0))

        // The tour runs once, on the first open, after the views are laid out.
        if (PrefLoader.getInt(this, "guideShown") == 0) {
            PrefLoader.putString(this, "guideShown", "1")
            binding.root.post { ApplyCallbacks(this, 0).onDismiss() }
        }
    }

    /**
     * Opens a preview grid over the current wallpaper: "-1" for the gallery image, else the
     * bundled file name.
     */
    private fun openViewer(viewer: Class<*>) {
        // -1 marks a gallery image; any other value is a position in AppConfig's wallpaper list,
        // e.g. 2 opens the viewer with the third bundled name. A null list or an index past its
        // end throws here.
        val index = PrefLoader.getInt(this, "lastSelectedWallpaperPref")
        val imagePath = if (index == -1) "-1" else AppConfig.getWallpapers()!![index]
        startActivity(Intent(this, viewer).putExtra("imagePath", imagePath))
    }

    private fun showTouchEffects() {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.touch_effects_sheet)
        // Both views come from the sheet layout; !! turns a missing id into an immediate
        // NullPointerException.
        dialog.findViewById<View>(R.id.closeButton)!!
            .setOnClickListener(ButtonClickListener(6, dialog))
        val list = dialog.findViewById<RecyclerView>(R.id.touchEffectsList)!!
        list.layoutManager = LinearLayoutManager(this)
        // The adapter gets the stored selection to mark. Its callback saves the chosen position as
        // a string, e.g. "3", then closes the sheet.
        list.adapter = TouchEffectsAdapter(
            AppConfig.getList("touchEffects")!!.map { TouchEffectsBase(it as String) },
            PrefLoader.getInt(this, "lastSelectedTouchEffectPref"), this,
            OnReady { _, index ->
                PrefLoader.putString(this, "lastSelectedTouchEffectPref", "$index")
                dialog.dismiss()
            })
        dialog.show()
    }

    /** Picks each chooser's setting at random, an index into the config list it chooses from. */
    private fun randomize() {
        // Maps each pref key to the AppConfig list it indexes; the loop looks up each list by
        // name.
        val lists = mapOf(
            "lastSelectedWallpaperPref" to "wallpapers",
            "lastSelectedParticlePref" to "particles",
            "lastSelectedBehaviorPref" to "particleBehaviors",
            "lastSelectedTouchEffectPref" to "touchEffects"
        )
        for ((pref, list) in lists) {
            // indices.random() draws from 0 to size-1, e.g. 0..4 for five entries, and throws
            // NoSuchElementException on an empty list. It never yields -1, so the gallery image is
            // never picked.
            PrefLoader.putString(this, pref, "${AppConfig.getList(list)!!.indices.random()}")
        }
    }

    /** The particle and animation entries only matter while glitter is on. */
    fun onGlitterSwitchChanged(isChecked: Boolean) {
        // Only the look changes: both tiles keep their click listeners, and 0.5 alpha shows them
        // half faded.
        val alpha = if (isChecked) 1f else 0.5f
        binding.layoutParticles.alpha = alpha
        binding.layoutColors.alpha = alpha
    }

    /** Reads the "border" pref that the switch stores. */
    fun changeBorderColor() {
        // Reads the pref rather than the switch, so the stroke follows the border setting only
        // once that value has been saved.
        val color = if (PrefLoader.getInt(this, "border") == 1) R.color.pink else R.color.colorGray1
        binding.optionsCard.strokeColor = ContextCompat.getColor(this, color)
    }

    /** A banner under the buttons, once consent allowed MobileAds to start. */
    fun loadAd() {
        // A new AdManagerAdView is built on every call and appended to the container.
        val adView = AdManagerAdView(this)
        adView.adUnitId = getString(R.string.ad_manager_banner_id)
        val metrics = resources.displayMetrics
        // The width is converted from pixels to dp, as the adaptive size expects, e.g. 1080 px at
        // density 2.625 gives 411 dp.
        adView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this, (metrics.widthPixels / metrics.density).toInt()
        )
        binding.adViewContainer.addView(adView)
        adView.loadAd(AdManagerAdRequest.Builder().build())
    }
}
