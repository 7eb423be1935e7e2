/*
 * Loads all particle rows through a SharedCallbacks source that receives this presenter,
 * subscribing on the io scheduler and calling back on the main thread. Emitted items are ignored,
 * completion sends the particles list to the view, and an error calls showError.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particles_db

import com.prisanex.glitter.livewallpaper.glitter_particle.ParticlesRoom
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import listener.SharedCallbacks

class GetAllParticlesPresenterImpl(val getAllParticlesView: GetAllParticlesView) : GetAllParticlesPresenter {


    /**
     * Only read here, when completion passes it to the view; the source is given this presenter.
     */
    val particles: ArrayList<ParticlesRoom> = ArrayList()

    fun getAllParticles(){
        io.reactivex.rxjava3.core.Observable.create(SharedCallbacks(25, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
            }
            .doFinally {
            }
            .subscribe(
                {
                },
                {
                    try {
                        // Caught so that an exception thrown by the view is printed rather than
                        // escaping the error callback.
                        getAllParticlesView.showError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                {
                    // the collected particles are delivered once the stream completes
                    getAllParticlesView.showParticles(particles)
                }
            )
    }

}
