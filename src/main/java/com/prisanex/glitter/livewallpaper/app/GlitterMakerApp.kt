/*
 * Keeps a static handle to the application and its context from onCreate, so getPrefs and
 * getInstance work once the app has started and fail with an uninitialized-property error before
 * that. At most one app-open ad is held: requestAppOpenAd fills appOpenAd in the background, and
 * showAdIfAvailable uses it and clears it, so the next request can load again. isLoadingAd and
 * isShowingAd keep those two paths from overlapping.
 */
package com.prisanex.glitter.livewallpaper.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.prisanex.glitter.livewallpaper.R

/**
 * The application: holds the app-wide preferences and the app-open ad that the splash requests
 * and shows.
 */
class GlitterMakerApp : Application() {
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
    }

    fun saveString(key: String, value: String?) {
        getPrefs().edit().putString(key, value).apply()
    }

    fun saveBoolean(key: String, value: Boolean) {
        getPrefs().edit().putBoolean(key, value).apply()
    }

    fun setNumberShowRate(number: Int) {
        getPrefs().edit().putInt("PREF_KEY_NUMBER_SHOW_RATE", number).apply()
    }

    /**
     * Starts one app-open ad load; a load already running or an ad already held makes this a
     * no-op.
     */
    fun requestAppOpenAd(activity: Activity) {
        // Example: a second call while the first load is pending, or after it succeeded but before
        // the ad was shown, returns at once.
        if (isLoadingAd || appOpenAd != null) {
            return
        }
        isLoadingAd = true
        AppOpenAd.load(
            activity,
            activity.getString(R.string.app_open_ad_unit_id),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                }

                // A failed load only clears the flag, so a later call may try again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                }
            })
    }

    /**
     * Shows the held app-open ad, and reports completion once it is dismissed or fails to show.
     * Without an ad, completion is reported at once.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        // While an ad is on screen the call returns without ever calling the listener.
        if (isShowingAd) {
            return
        }
        val ad = appOpenAd
        if (ad == null) {
            onShowAdCompleteListener.onShowAdComplete()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // The held ad is cleared in both outcomes, so this code never shows the same ad
                // twice and requestAppOpenAd may load a fresh one.
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener.onShowAdComplete()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener.onShowAdComplete()
            }
        }
        // Set before show, so a call that arrives while the ad opens is turned away.
        isShowingAd = true
        ad.show(activity)
    }

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    companion object {
        private lateinit var instance: GlitterMakerApp

        lateinit var appContext: Context
            private set

        fun getInstance(): GlitterMakerApp = instance

        /**
         * packageName plus "_preferences" is the file name Android uses for default shared
         * preferences, so these are the same values as the app's default preference file.
         */
        fun getPrefs(): SharedPreferences =
            appContext.getSharedPreferences(appContext.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
