/*
 * One class implements eight callback interfaces, and kind together with target decides what each
 * method does; target is cast to whatever the method and kind need, so a mismatched pairing throws
 * ClassCastException. subscribe is an RxJava source doing one database insert or read per kind,
 * onConsentGatheringComplete starts ads and refreshes menus for one activity type per kind, and
 * then either maps a report task to a Boolean or releases a latch. The remaining callbacks ignore
 * kind and each serve one fixed use: a crop result, a deferred native component, tab titles,
 * consent-update failure and committed input content.
 */
package listener

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.prisanex.glitter.livewallpaper.activity.ActivityApply
import com.prisanex.glitter.livewallpaper.activity.ActivityParticlesViewer
import com.prisanex.glitter.livewallpaper.activity.ActivitySplashScreen
import com.prisanex.glitter.livewallpaper.activity.ActivityWallpaperViewer
import com.prisanex.glitter.livewallpaper.activity.SaveGalleryImageProcess
import com.prisanex.glitter.livewallpaper.activity.ChooseEffectActivity
import com.prisanex.glitter.livewallpaper.activity.AdInitListener
import com.prisanex.glitter.livewallpaper.ad.GoogleMobileAdsConsentManager
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.database.GlitterDatabase
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalActivity
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalRoom
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom.DirectionalCategories
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom.DirectionalCustomActivity
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.DirectionalCustomRoom
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_db.GetDirectionalPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_db.InsertDirectionalDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.ListParticlesActivity
import com.prisanex.glitter.livewallpaper.glitter_particle.ParticlesRoom
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom.ParticleCustomActivity
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.ParticleCustomRoom
import com.prisanex.glitter.livewallpaper.glitter_particle.particles_db.GetAllParticlesPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.particles_db.InsertParticlesDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_sparkles.ListSparklesActivity
import com.prisanex.glitter.livewallpaper.utils.PrefLoader
import com.prisanex.glitter.livewallpaper.utils.UTask
import com.yalantis.ucrop.UCrop

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

import java.util.ArrayList
import java.util.concurrent.CountDownLatch

// Shared callback implementation; kind selects which behaviour runs against target.
class SharedCallbacks(val kind: Int, val target: Any) : InputConnectionCompat.OnCommitContentListener, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener, ActivityResultCallback<Any?>, ConsentInformation.OnConsentInfoUpdateFailureListener, TabLayoutMediator.TabConfigurationStrategy, ObservableOnSubscribe<Unit> {
    /**
     * Each branch runs its database work when subscribed, then emits one Unit and completes. An
     * exception inside the try becomes onError instead, so a subscriber sees either the Unit and
     * completion or an error, never both.
     */
    override fun subscribe(emitter: ObservableEmitter<Unit>) {
        // Kinds 18, 20, 24 and 26 insert target itself as a row, 19 and 25 append all rows to a
        // presenter's list, and 21 and the default branch store the newest row on a presenter.
        // Example: kind 25 with three stored particles adds three entries to presenter.particles.
        when (kind) {
            18 -> {
                // As in every branch, the cast sits before the try, so a wrong target type is not
                // handled by this branch's onError path.
                val room = target as DirectionalCustomRoom
                try {
                    // The database instance is fetched inside the try, so a failure while getting
                    // it also reaches onError.
                    val dao = GlitterDatabase.getInstance(
                        GlitterMakerApp.appContext
                    ).dao
                    // insertDirectionalCustom receives the target row as given, and nothing is
                    // emitted until it returns.
                    dao.insertDirectionalCustom(room)
                    emitter.onNext(Unit)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
            19 -> {
                val presenter = target as GetDirectionalPresenterImpl
                try {
                    // addAll appends to the presenter's existing list instead of replacing it, so
                    // running this branch twice on the same presenter lists every row twice.
                    val directionals = presenter.directionals
                    // The DAO query runs before addAll, so a failing query leaves the list as it
                    // was.
                    directionals.addAll(
                        GlitterDatabase.getInstance(
                            GlitterMakerApp.appContext
                        ).dao.getAllDirectionals()
                    )
                    emitter.onNext(Unit)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
            20 -> {
                val room = target as DirectionalRoom
                try {
                    val dao = GlitterDatabase.getInstance(
                        GlitterMakerApp.appContext
                    ).dao
                    // Same steps as kind 18, but a DirectionalRoom goes to insertDirectional.
                    dao.insertDirectional(room)
                    emitter.onNext(Unit)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
            21 -> {
                val presenter = target as InsertDirectionalDBPresenterImpl
                try {
                    val dao = GlitterDatabase.getInstance(
                        GlitterMakerApp.appContext
                    ).dao
                    // The row is stored on the presenter before onNext, so a subscriber reacting
                    // to the Unit already sees it.
                    val lastItemDirectional = dao.getLastItemDirectional()
                    // Each run replaces presenter.room, and no earlier value is kept.
                    presenter.room = lastItemDirectional
                    emitter.onNext(Unit)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
            // Kinds 24, 25 and 26 follow 18, 19 and 20 step for step on the particle tables.
            24 -> {
                val room = target as ParticleCustomRoom
                try {
                    val dao = GlitterDatabase.getInstance(
                        GlitterMakerApp.appContext
                    ).dao
                    dao.insertParticleCustom(room)
                    emitter.onNext(Unit)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
            25 -> {
                val presenter = target as GetAllParticlesPresenterImpl
                try {
                    // Appends rather than replaces, as in kind 19: a repeated run doubles the
                    // particle rows already held.
                    val particles = presenter.particles
                    particles.addAll(
                        GlitterDatabase.getInstance(
                            GlitterMakerApp.appContext
                        ).dao.getAllParticles()
                    )
                    emitter.onNext(Unit)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
            26 -> {
                val room = target as ParticlesRoom
                try {
                    val dao = GlitterDatabase.getInstance(
                        GlitterMakerApp.appContext
                    ).dao
                    dao.insertParticles(room)
                    emitter.onNext(Unit)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
            else -> {
                // Every kind other than 18–21 and 24–26 lands here, so target must then be an
                // InsertParticlesDBPresenterImpl or this cast throws ClassCastException.
                val presenter = target as InsertParticlesDBPresenterImpl
                try {
                    val dao = GlitterDatabase.getInstance(
                        GlitterMakerApp.appContext
                    ).dao
                    // Same ordering as kind 21: the fetched row is assigned before the Unit is
                    // emitted.
                    val lastParticle = dao.getLastItemParticle()
                    // An earlier presenter.particle is replaced on each run.
                    presenter.particle = lastParticle
                    emitter.onNext(Unit)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        // Ignores kind: the activity-result callback always treats target as an
        // ActivityWallpaperViewer.
        val activity = target as ActivityWallpaperViewer
        // result arrives as Any? and is cast here, so the callback's type parameter gives no check
        // of its own.
        val activityResult = result as ActivityResult
        // A result other than RESULT_OK is ignored. On RESULT_OK, data must be non-null, or
        // intent!! throws NullPointerException.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val intent = activityResult.data
            UCrop.getOutput(intent!!)
            val lastSelected =
                PrefLoader.getInt(activity, "lastSelectedWallpaperPref")
            // Example: with no wallpaper selected and forceReload at 4, the string "5" is written;
            // with wallpaper 2 selected, the stored selection becomes "-1" and forceReload stays
            // as it was.
            if (lastSelected == -1) {
                // No wallpaper selected: bump the reload counter instead of clearing the selection.
                PrefLoader.putString(activity, "forceReload", "" + (PrefLoader.getInt(activity, "forceReload") + 1))
            } else {
                PrefLoader.putString(activity, "lastSelectedWallpaperPref", "-1")
            }
            // The returned intent's data Uri, which may be null, is what the save callback
            // receives.
            val imageUri = intent.data
            UTask<Uri>(
                null,
                SaveGalleryImageProcess(activity, imageUri)
            )
        }
    }

    /**
     * Ignores kind. The component from the provider is set into the proxy's b, and target must be
     * a CrashlyticsNativeComponentDeferredProxy or the cast throws first.
     */
    override fun handle(componentProvider: Provider<Any?>) {
        val proxy: CrashlyticsNativeComponentDeferredProxy =
            target as CrashlyticsNativeComponentDeferredProxy
        // The cast throws ClassCastException if the provider yields anything other than a
        // CrashlyticsNativeComponent.
        val component = componentProvider.get() as CrashlyticsNativeComponent
        // The provider is read once per handle call, so each call sets the component it yields at
        // that moment.
        proxy.b.set(component)
    }

    /**
     * position indexes the list directly, so data needs at least as many entries as tabs or get
     * throws IndexOutOfBoundsException.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The cast checks only that target is an ArrayList, so a list of another element type
        // passes here and fails only when an element is read as DirectionalCategories.
        @Suppress("UNCHECKED_CAST")
        val data = target as ArrayList<DirectionalCategories>
        // Example: with categories named Stars and Waves, tab 0 shows Stars and tab 1 shows Waves,
        // each title being the name exactly as stored.
        tab.setText(data[position].name)
    }

    /**
     * A failed consent-info update is passed to the same completion callback with its FormError,
     * so one listener handles success and failure.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        // Ignores kind, so any SharedCallbacks whose target implements the completion listener can
        // serve as the failure listener.
        val listener = target as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
        listener.onConsentGatheringComplete(formError)
    }

    /**
     * Ignores kind; target must be the View that receives the committed content.
     */
    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // Content is forwarded through a ClipData built from inputContentInfo. Only when
        // ViewCompat.performReceiveContent returns null does this method return true.
        val targetView = target as View
        // Both branches build the same clip and payload and differ only in the permission step and
        // the extras.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 &&
            (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            // On API 25 and above with the read-URI grant flag set, this call must succeed first;
            // if it throws, false is returned and nothing reaches the view.
            try {
                // requestPermission takes the temporary read grant on contentUri that the input
                // method offered, before the view is handed the Uri.
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                return false
            }
            // The caller's Bundle is copied, not modified, before the extra is added, and a null
            // opts becomes an empty Bundle, so putParcelable always has a target.
            var option = opts
            option =
                if (option == null) {
                    Bundle()
                } else {
                    Bundle(option)
                }
            // The platform InputContentInfo travels under this key so the receiving view can read
            // it from the extras.
            option.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                inputContentInfo.unwrap() as InputContentInfo)
            // The clip holds a single item, contentUri, labelled by the info's description, while
            // linkUri and the extras travel on the ContentInfoCompat.
            val clip = ClipData(inputContentInfo.description,
                    ClipData.Item(inputContentInfo.contentUri))
            // SOURCE_INPUT_METHOD marks the payload as coming from a keyboard, so a receiver can
            // tell it apart from a paste or a drag.
            val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfo.linkUri)
                .setExtras(option)
                .build()
            // performReceiveContent returns whatever part the view left unconsumed, so null means
            // the view took it all and true is reported.
            ViewCompat.performReceiveContent(targetView, payload) == null
        } else {
            // Below API 25, or without the grant flag, no permission is requested and opts is used
            // as given, possibly null, with no info extra added.
            val clip = ClipData(inputContentInfo.description,
                    ClipData.Item(inputContentInfo.contentUri))
            val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfo.linkUri)
                .setExtras(opts)
                .build()
            ViewCompat.performReceiveContent(targetView, payload) == null
        }
    }

    /**
     * Each branch casts target to one activity type and reads that activity's
     * googleMobileAdsConsentManager. The two checks are independent, so ads can start and the menu
     * be rebuilt in the same call.
     */
    override fun onConsentGatheringComplete(formError: FormError?) {
        // Kinds 10, 13, 16, 23 and the default share one pattern, 15 and 22 add a once-only guard,
        // and 11 also moves the splash on.
        when (kind) {
            10 -> {
                val activity = target as ActivityParticlesViewer
                if (activity.googleMobileAdsConsentManager.canShowAds()) {
                    // initializeAds runs on every call that finds ads allowed, with no once-only
                    // guard in this branch.
                    activity.initializeAds()
                }
                // Rebuilds the options menu so it reflects whether privacy options are required.
                if (activity.googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                    activity.invalidateOptionsMenu()
                }
            }
            11 -> {
                // Kind 11 differs from the others: it never rebuilds a menu and may start
                // ActivityApply.
                val activity = target as ActivitySplashScreen
                // Initialize ads once consent allows it.
                if (activity.googleMobileAdsConsentManager.canShowAds()) {
                    // Ads start before ActivityApply may be launched, so with ads allowed and the
                    // countdown over, both happen in one call.
                    activity.initAdsAndShow()
                }
                // The splash moves on to ActivityApply here only when countdownSeconds is 0 or
                // less; a positive value skips the start.
                if (activity.countdownSeconds <= 0L) {
                    // Example: a countdownSeconds of 0 or -2 starts ActivityApply, while 5 does
                    // nothing further here.
                    activity.startActivity(Intent(activity, ActivityApply::class.java))
                }
            }
            13 -> {
                // Kind 13 repeats kind 10's steps on a ChooseEffectActivity.
                val activity = target as ChooseEffectActivity
                if (activity.googleMobileAdsConsentManager.canShowAds()) {
                    activity.initializeAds()
                }
                if (activity.googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                    activity.invalidateOptionsMenu()
                }
            }
            15 -> {
                val activity = target as DirectionalActivity
                // && short-circuits, so the flag is only set once ads may show. A call made before
                // consent leaves it false and a later call can still start MobileAds.
                // getAndSet(true) then lets MobileAds.initialize run at most once per activity.
                if (activity.googleMobileAdsConsentManager.canShowAds() && !activity.mobileAdsStarted.getAndSet(true)) {
                    // AdInitListener receives this activity with 1, while kind 22 passes 2 for
                    // ListParticlesActivity.
                    MobileAds.initialize(
                        activity,
                        AdInitListener(activity, 1)
                    )
                }
                if (activity.googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                    activity.invalidateOptionsMenu()
                }
            }
            16 -> {
                val activity = target as DirectionalCustomActivity
                if (activity.googleMobileAdsConsentManager.canShowAds()) {
                    // loadAds runs on each call that finds ads allowed, since no once-only flag
                    // guards it, unlike kinds 15 and 22.
                    activity.loadAds()
                }
                if (activity.googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                    activity.invalidateOptionsMenu()
                }
            }
            22 -> {
                val activity = target as ListParticlesActivity
                // Same once-only guard as kind 15, using this activity's mobileAdsInitialized
                // flag.
                if (activity.googleMobileAdsConsentManager.canShowAds() && !activity.mobileAdsInitialized.getAndSet(
                        true
                    )
                ) {
                    // Once mobileAdsInitialized is true, later calls skip MobileAds.initialize
                    // even when consent is gathered again.
                    MobileAds.initialize(
                        activity,
                        AdInitListener(activity, 2)
                    )
                }
                if (activity.googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                    activity.invalidateOptionsMenu()
                }
            }
            23 -> {
                val activity = target as ParticleCustomActivity
                if (activity.googleMobileAdsConsentManager.canShowAds()) {
                    // Kind 23 calls initAds, again with no once-only flag.
                    activity.initAds()
                }
                if (activity.googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                    activity.invalidateOptionsMenu()
                }
            }
            else -> {
                // Every kind not listed, such as 0 or 12, lands here, so target must then be a
                // ListSparklesActivity.
                val activity = target as ListSparklesActivity
                if (activity.googleMobileAdsConsentManager.canShowAds()) {
                    activity.initializeAds()
                }
                if (activity.googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                    activity.invalidateOptionsMenu()
                }
            }
        }
    }

    /**
     * Kind 7 yields a Boolean. Every other kind counts the latch down and returns null whatever
     * the task's outcome, so a waiter is released even when the task fails.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            7 -> {
                val reportSent: Boolean
                // When the task succeeded, the file from report.b() is deleted and true returned
                // even if delete() reports false. Otherwise false is returned and no file is
                // touched.
                if (task.isSuccessful) {
                    // result is read only after isSuccessful, since Task.getResult throws for a
                    // failed task.
                    val report = task.result as CrashlyticsReportWithSessionId
                    val file = report.b()
                    file.delete()
                    reportSent = true
                } else {
                    reportSent = false
                }
                // Example: a failed task returns false with no cast and no file access, while a
                // successful one returns true.
                return reportSent
            }
            else -> {
                (target as CountDownLatch).countDown()
                // The latch counts down once per completed task, so a latch built with count 2
                // lets its waiters pass only after two tasks finish.
                return null
            }
        }
    }
}
