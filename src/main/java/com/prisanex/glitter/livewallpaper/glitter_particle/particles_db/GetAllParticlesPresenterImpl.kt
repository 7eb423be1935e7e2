package com.prisanex.glitter.livewallpaper.glitter_particle.particles_db

import com.prisanex.glitter.livewallpaper.glitter_particle.ParticlesRoom
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reports results to the view on the Android main thread, while the emitting work runs on an io
 * scheduler thread.
 */
class GetAllParticlesPresenterImpl(private val getAllParticlesView: GetAllParticlesView) : GetAllParticlesPresenter {


    /**
     * Handed to the view as this same instance, not a copy.
     */
    private val particles: ArrayList<ParticlesRoom> = ArrayList()

    fun getAllParticleDB(){
        io.reactivex.rxjava3.core.Observable.create(ObservableOnSubscribe<Unit> { it: ObservableEmitter<Unit> ->
            try {
                it.onNext(Unit)
                it.onComplete()
            } catch(e:Exception){
                it.onError(e)
            }
        })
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
                    // A throw from the view is caught here so it never reaches RxJava's global
                    // error handler.
                    try {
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
