/*
 * Loads one category's particles through a background emitter and reports the result to a view on
 * the main thread. The emitter is given this presenter, which lets it fill the shared particles
 * list, and any items it emits are ignored. Completion passes that list to onParticlesLoaded, and
 * an error calls onGetError instead, each at most once per call.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db

import android.annotation.SuppressLint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import listener.ConsentAndCategoryCallbacks
import java.io.IOException

class GetParticlesCustomPresenterImpl(getParticlesCustomView: GetParticlesCustomView):
    GetParticlesCustomPresenter {
    val view: GetParticlesCustomView = getParticlesCustomView
    /**
     * The view receives this same instance, and nothing here clears it between calls.
     */
    val particles: ArrayList<ParticleCustomRoom> = ArrayList()

    @SuppressLint("CheckResult")
    fun getParticlesCustomDB(category: String) {
        // The stored rows of the category are appended to particles; completion signals that it
        // is filled.
        Observable.create(ConsentAndCategoryCallbacks(5, this, category))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{}.doFinally {}
            .subscribe({}, {
                try {
                    view.onGetError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, {
                try {
                    // Only IOException, the type onParticlesLoaded declares, is caught here.
                    view.onParticlesLoaded(particles)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            })
    }
}
