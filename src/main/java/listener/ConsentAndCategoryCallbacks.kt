/*
 * Holds a kind, a target and an argument whose types depend on which interface is called. As an
 * RxJava source, subscribe reads the rows of one category, named by argument, and appends them to
 * a presenter's list before emitting one Unit; kind 4 uses the directional table and every other
 * kind the particle table. As a consent-info success listener, it expects an Activity and a
 * completion listener. It then either reports completion at once from a stored status or wraps the
 * listener in a ConsentGatheringCallback and passes that to the load and error callbacks below.
 */
package listener

import android.app.Activity
import com.google.android.gms.internal.consent_sdk.zzay
import com.google.android.gms.internal.consent_sdk.zzbg
import com.google.android.gms.internal.consent_sdk.zzbh
import com.google.android.gms.internal.consent_sdk.zzbs
import com.google.android.gms.internal.consent_sdk.zzc
import com.google.android.gms.internal.consent_sdk.zzct
import com.google.android.gms.internal.consent_sdk.zzi
import com.google.android.ump.ConsentInformation
import com.prisanex.glitter.livewallpaper.ad.GoogleMobileAdsConsentManager
import com.prisanex.glitter.livewallpaper.app.GlitterMakerApp
import com.prisanex.glitter.livewallpaper.database.GlitterDatabase
import com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db.GetDirectionalCustomPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.GetParticlesCustomPresenterImpl
import consent.ConsentGatheringCallback
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Shared task holder; [kind] selects which work the implemented callback performs.
 */
class ConsentAndCategoryCallbacks(
    val kind: Int,
    val target: Any?,
    val argument: Any?,

    ) : ConsentInformation.OnConsentInfoUpdateSuccessListener, ObservableOnSubscribe<Unit> {
    /**
     * Kind 4 loads directional items and any other kind loads particles. Both cast target and
     * argument before the try, so a wrong type throws from subscribe instead of reaching onError.
     */
    override fun subscribe(emitter: ObservableEmitter<Unit>) {
        when (kind) {
            4 -> {
                /**
                 * Get directional items from DB
                 */
                target as GetDirectionalCustomPresenterImpl
                argument as String
                try {
                    val items = target.items

                    // An empty category adds nothing and still emits the Unit and completes, while
                    // a query failure lands in the catch.
                    val listDirectionalCustomRoom = GlitterDatabase
                        .getInstance(GlitterMakerApp.appContext)
                        .dao.getDirectionalByCategories(argument)

                    // Rows are appended without clearing the list, so a second subscription adds
                    // the same rows again.
                    for (item in listDirectionalCustomRoom) {
                        items.add(item)
                    }
                    // The emitted Unit carries no data; the results are read from the presenter's
                    // list.
                    emitter.onNext(Unit)
                    emitter.onComplete()
                } catch (e: Exception) {
                    // Rows added before the failure stay in the list.
                    emitter.onError(e)
                }
            }

            else -> {
                /**
                 * Get particle items from DB
                 */
                target as GetParticlesCustomPresenterImpl
                argument as String
                try {
                    val particles = target.particles

                    // Same steps as kind 4 on the particle table: rows for the argument's category
                    // are appended to target.particles with no clearing first, so repeated runs
                    // duplicate them.
                    val listParticleCustomRoom = GlitterDatabase
                        .getInstance(GlitterMakerApp.appContext)
                        .dao.getParticlesByCategories(argument)

                    for (item in listParticleCustomRoom) {
                        particles.add(item)
                    }
                    emitter.onNext(Unit)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        }
    }

    /**
     * Ignores kind. target must be an Activity and argument the completion listener, and these
     * casts sit outside any try, so a mismatch throws from this call.
     */
    override fun onConsentInfoUpdateSuccess() {
        target as Activity
        argument as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener

        // One ConsentGatheringCallback serves every path below, so the listener hears the outcome
        // through the same object whichever branch runs.
        val callback = ConsentGatheringCallback(argument)
        val consentService = zzc.a(target).b()
        // e is read while holding the monitor of c, which orders this read with other code that
        // synchronizes on the same object.
        val consentRequested = synchronized(
            consentService.c
        ) { consentService.e }
        // When the flag is false, the stored status is not read and counts as 0.
        val consentStatus = if (consentRequested) consentService.a.b.getInt("consent_status", 0) else 0
        // Only statuses 1 and 3 finish at once, with a null error, and skip loading a form. Every
        // other value, including the default 0, goes on to load one.
        if (consentStatus == 1 || consentStatus == 3) {
            // Example: with the flag true and a stored consent_status of 3, this returns with
            // null, while a stored 2 falls through to the form path.
            callback.onConsentGatheringComplete(null)
            return
        }
        val consentFormLoader = zzc.a(target).c()
        zzct.a()
        val loadCallback = zzbg(target, callback)
        val errorCallback = zzbh(callback)
        zzct.a()
        // A null form does not throw; it reports an error with code 3 through errorCallback.
        val consentForm = consentFormLoader.c.get() as zzbs?
        if (consentForm == null) {
            errorCallback.b(
                zzi("No available form can be built.", 3).a()
            )
        } else {
            // The form is handed to the builder first, and only then does the chain b().a().b(...)
            // receive both callbacks.
            val requestBuilder = consentFormLoader.a.b() as zzay
            requestBuilder.a(consentForm)
            // Both loadCallback and errorCallback wrap the same callback, so the outcome reaches
            // it either way.
            requestBuilder.b().a().b(loadCallback, errorCallback)
        }
    }
}
