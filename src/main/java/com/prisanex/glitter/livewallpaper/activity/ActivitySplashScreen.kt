/*
 * Runs the launch screen. It checks whether a live wallpaper picker exists, seeds default
 * preferences on the first run, stores the real screen size in preferences and in UScreen, and
 * animates the logo. A five-second CountDownTimer then asks GlitterMakerApp to show an app-open
 * ad, and ActivityApply is started once that step completes. Meanwhile ads consent is requested,
 * and when stored consent already allows ads, initAdsAndShow sets up MobileAds and requests the
 * ad. The mobileAdsStarted flag stops that setup from running twice. onDestroy cancels the timer.
 */
package com.prisanex.glitter.livewallpaper.activity

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.ad.GoogleMobileAdsConsentManager
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.base.BaseActivity
import com.prisanex.glitter.livewallpaper.databinding.ActivitySplashScreenBinding
import com.prisanex.glitter.livewallpaper.utils.DeviceUtils
import com.prisanex.glitter.livewallpaper.utils.PrefLoader
import com.prisanex.glitter.livewallpaper.utils.UScreen
import listener.SharedCallbacks
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("CustomSplashScreen")
class ActivitySplashScreen : BaseActivity() {

    lateinit var binding: ActivitySplashScreenBinding

    // Check if live wallpaper is supported.
    private var supportsLiveWallpaper = false

    // Check if mobile ads was initialized.
    private val mobileAdsStarted = AtomicBoolean(false)

    /**
     * Seconds left on the splash timer, rounded up by onTick and set to 0 in onFinish.
     */
    var countdownSeconds: Long = 0

    // Cancelled in onDestroy, so a splash that is left early starts no ad step or next screen.
    private var countDownTimer: CountDownTimer? = null

    // Manages ads consent.
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)


        Log.e("tagS", "continueOnCreate ")
        // Check if live wallpaper is supported
        val liveWallpaperIntent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        // resolveActivityInfo returns null when no installed activity handles the live wallpaper
        // change intent, which is what marks live wallpaper as unsupported.
        val info = liveWallpaperIntent.resolveActivityInfo(packageManager, 0)

        supportsLiveWallpaper = info != null
        Log.e("tagS", "supportLiveWallpaper $supportsLiveWallpaper")

        UScreen.setup(this)


        // This block runs only while the stored first-open value reads as 0. Writing "1" first
        // means the defaults below are seeded on a single launch only.
        when (PrefLoader.getInt(this@ActivitySplashScreen, "firstOpen")) {
            0 -> {
                PrefLoader.putString(this@ActivitySplashScreen, "firstOpen", "1")

                // This key is written again further down from a string resource, and that later
                // write is the value that stays.
                PrefLoader.putString(this@ActivitySplashScreen, "lastSelectedTouchEffectPref", "4")
                PrefLoader.putString(this@ActivitySplashScreen, "lastSelectedParticlePref", "1")
                PrefLoader.putString(this@ActivitySplashScreen, "speed", getString(R.string.default_speed))
                PrefLoader.putString(this@ActivitySplashScreen, "size", getString(R.string.default_size))
                PrefLoader.putString(this@ActivitySplashScreen, "count", getString(R.string.default_count))
                PrefLoader.putString(this@ActivitySplashScreen, "lastSelectedBehaviorPref", getString(R.string.default_behaviour_id))
                PrefLoader.putString(this@ActivitySplashScreen, "lastSelectedTouchEffectPref", getString(R.string.default_touch_effect_id))
                PrefLoader.putString(this@ActivitySplashScreen, "lastSelectedWallpaperPref", getString(R.string.default_wallpaper_id))
            }
        }


        // The notification flag is set to "1" only on devices that support live wallpaper, so on
        // other devices it stays at 0 on every launch.
        when (PrefLoader.getInt(this@ActivitySplashScreen, "notification3")) {
            0 -> if (supportsLiveWallpaper) {
                PrefLoader.putString(this@ActivitySplashScreen, "notification3", "1")
            }
        }


        // On API 30 and up the size comes from the current window bounds, and on older versions
        // from the display's real size. Both branches store it as strings in preferences and as
        // ints in UScreen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            val realHeight = metrics.bounds.height()
            val realWidth = metrics.bounds.width()
            PrefLoader.putString(this@ActivitySplashScreen, "screenHeight", "$realHeight")
            PrefLoader.putString(this@ActivitySplashScreen, "screenWidth", "$realWidth")

            UScreen.screenWidth = realWidth
            UScreen.screenHeight = realHeight
        } else {

            val display = windowManager.defaultDisplay

            val size = Point()
            display.getRealSize(size)

            val realHeight = size.y
            val realWidth = size.x
            PrefLoader.putString(this@ActivitySplashScreen, "screenHeight", "$realHeight")
            PrefLoader.putString(this@ActivitySplashScreen, "screenWidth", "$realWidth")

            UScreen.screenWidth = realWidth
            UScreen.screenHeight = realHeight
        }



        // Default glitter colors are written only once, guarded by their own flag rather than by
        // firstOpen.
        when (PrefLoader.getInt(this@ActivitySplashScreen, "glitterValueInitiated")) {
            0 -> {
                PrefLoader.putString(this@ActivitySplashScreen, "glitter", getString(R.string.default_colors))
                PrefLoader.putString(this@ActivitySplashScreen, "glitterValueInitiated", "1")
            }
        }


        with(binding) {

            ivLogo.scaleX = 2F
            ivLogo.scaleY = 2F
            ivLogo.alpha = 0F
            // The logo starts at double size and fully transparent. After 300 ms it shrinks to
            // normal size and fades in over 600 ms.
            ivLogo.animate().scaleY(1f).scaleX(1f).alpha(1f).setStartDelay(300).setDuration(600).start()




            val timer: CountDownTimer =
                object : CountDownTimer(
                    TimeUnit.SECONDS.toMillis(5),
                    TimeUnit.SECONDS.toMillis(1)
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        // toSeconds truncates, so the + 1 rounds up. For example, 4200 ms left
                        // gives 4 + 1 = 5.
                        countdownSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
                    }

                    // Runs on the main thread at least five seconds after onCreate. By then
                    // googleMobileAdsConsentManager has been assigned, even though the timer
                    // starts first.
                    override fun onFinish() {
                        countdownSeconds = 0

                        val application = application as GlitterMakerApp


                        // ActivityApply starts only from the completion callback, so navigation
                        // waits until the ad step has ended. The splash itself is not finished
                        // here.
                        application.showAdIfAvailable(
                            this@ActivitySplashScreen,
                            object : GlitterMakerApp.OnShowAdCompleteListener {
                                override fun onShowAdComplete() {
                                    startActivity(
                                        Intent(
                                            this@ActivitySplashScreen,
                                            ActivityApply::class.java
                                        )
                                    )
                                }
                            })


                    }
                }
            timer.start()
            // Kept so onDestroy can cancel it.
            countDownTimer = timer

            // Request ads consent.
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
            googleMobileAdsConsentManager.requestConsent(this@ActivitySplashScreen, SharedCallbacks(11, this@ActivitySplashScreen))

            // Load ads right away if consent from a previous session allows it.
            if (googleMobileAdsConsentManager.canShowAds()) {
                initAdsAndShow()
            }

        }
    }


    fun initAdsAndShow() {

        // initialize this only once.
        if (mobileAdsStarted.getAndSet(true)) {
            return
        }
        MobileAds.initialize(
            this@ActivitySplashScreen
        ) { }
        (application as GlitterMakerApp).requestAppOpenAd(this@ActivitySplashScreen)
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // System UI is hidden again on every focus change, whether focus was gained or lost.
        DeviceUtils.hideSystemUi(this)
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }


    companion object {
        const val classInitMarker = 0
    }
}
