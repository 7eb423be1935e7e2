/*
 * Collects the callbacks used by ActivityApply: the guide-overlay tour, the wallpaper-picker
 * result, the end of ad consent gathering and the in-app review request. The tour is a chain.
 * Dismissing one overlay builds the next with a new instance that holds the next step number, so
 * step alone selects which view is highlighted. Every callback reads or writes state on the
 * activity it was created with, such as its consent manager, review manager and ad-start flag.
 */
package com.prisanex.glitter.livewallpaper.activity

import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.ump.FormError
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.ad.GoogleMobileAdsConsentManager
import com.prisanex.glitter.livewallpaper.utils.PrefLoader
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener

class ApplyCallbacks(private val activity: ActivityApply, private val step: Int) :
    GuideListener, ActivityResultCallback<ActivityResult>,
    GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener, OnCompleteListener<ReviewInfo> {
    override fun onDismiss() {
        // Steps run 0, 4, 5, 6, 7: dismissing the overlay built for one step calls this with the
        // step it passed on. This class never passes 1 to 3, and any value not listed falls to the
        // last overlay.
        when (step) {
            0 -> {
                val guideView = GuideView.Builder(activity)
                    .setTitle("Particles")
                    .setContentText("Decorations gallery")
                    .setGravity(Gravity.auto)
                    .setDismissType(DismissType.anywhere)
                    .setTargetView(activity.findViewById(R.id.layout_particles))
                    .setTitleTextSize(12)
                    .setContentTextSize(14)
                    .setGuideListener(ApplyCallbacks(activity, 4))
                    .build()

                guideView.show()
            }

            4 -> {
                val guideView = GuideView.Builder(activity)
                    .setTitle("Animations")
                    .setContentText("Animations gallery")
                    .setGravity(Gravity.auto)
                    .setDismissType(DismissType.anywhere)
                    .setTargetView(activity.findViewById(R.id.layout_colors))
                    .setTitleTextSize(12)
                    .setContentTextSize(14)
                    .setGuideListener(ApplyCallbacks(activity, 5))
                    .build()
                guideView.show()
            }

            5 -> {
                val guideView = GuideView.Builder(activity)
                    .setTitle("Touch Effects")
                    .setContentText("Magic touch effects")
                    .setGravity(Gravity.auto)
                    .setDismissType(DismissType.anywhere)
                    .setTargetView(activity.findViewById(R.id.layout_touch))
                    .setTitleTextSize(12)
                    .setContentTextSize(14)
                    .setGuideListener(ApplyCallbacks(activity, 6))
                    .build()
                guideView.show()
            }

            6 -> {
                val guideView = GuideView.Builder(activity)
                    .setTitle("Apply")
                    .setContentText("Activate your live wallpaper")
                    .setGravity(Gravity.auto)
                    .setDismissType(DismissType.anywhere)
                    .setTargetView(activity.binding.applyButton)
                    .setTitleTextSize(12)
                    .setContentTextSize(14)
                    .setGuideListener(ApplyCallbacks(activity, 7))
                    .build()
                guideView.show()
            }

            else -> {
                // The last overlay of the tour, reached with step 7, hands its dismissal to
                // EndOfChainCallback(8) instead of a further ApplyCallbacks step.
                val guideView = GuideView.Builder(activity)
                    .setTitle("Random")
                    .setContentText("Create Random Wallpaper")
                    .setGravity(Gravity.auto)
                    .setDismissType(DismissType.anywhere)
                    .setTargetView(activity.binding.randomButton)
                    .setTitleTextSize(12)
                    .setContentTextSize(14)
                    .setGuideListener(EndOfChainCallback(8))
                    .build()

                guideView.show()
            }
        }
    }

    override
    fun onActivityResult(result: ActivityResult?) {
        // Reads the current count with getInt, adds one and writes the sum back as a string under
        // the same key, so 2 becomes "3". The result is not inspected, so the counter and toast
        // run for any result code.
        PrefLoader.putString(
            activity,
            "updateWallpaper",
            "" + (PrefLoader.getInt(activity, "updateWallpaper") + 1)
        )
        Toast.makeText(activity, "Wallpaper applied", Toast.LENGTH_LONG).show()
    }

    override fun onConsentGatheringComplete(error: FormError?) {

        // getAndSet(true) returns the old value and sets the flag in one step, so initialization
        // runs at most once per flag, however often consent completes. canShowAds is checked first
        // and short-circuits, so a call without consent leaves the flag false and a later call
        // with consent can still start the SDK. The error is not read.
        if (activity.googleMobileAdsConsentManager.canShowAds() && !activity.mobileAdsStarted.getAndSet(
                true
            )
        ) {
            MobileAds.initialize(activity, AdInitListener(activity, 0))
        }


        // Rebuild the options menu when privacy options are required.

        if (activity.googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
            activity.invalidateOptionsMenu()
        }
    }

    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed review request is ignored. On success, the returned ReviewInfo opens the review
        // flow, and EndOfChainCallback(7) listens for that flow's completion.
        if (task.isSuccessful) {
            val reviewInfo = task.result as ReviewInfo
            activity.reviewManager.launchReviewFlow(activity, reviewInfo)
                .addOnCompleteListener(EndOfChainCallback(7))
        }
    }
}
