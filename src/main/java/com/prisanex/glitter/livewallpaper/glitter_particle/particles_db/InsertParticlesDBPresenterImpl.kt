/*
 * Runs two database calls through SharedCallbacks sources, each subscribed on the io scheduler
 * with results delivered on the main thread. insertParticle hands its row to the source and
 * reports success only when the stream completes. getIdMaxParticle hands over this presenter and
 * reports the particle field's id for every emitted item. An error in either call ends in
 * onDbError.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particles_db

import com.prisanex.glitter.livewallpaper.glitter_particle.ParticlesRoom
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import listener.SharedCallbacks

class InsertParticlesDBPresenterImpl(val insertParticlesDBView: InsertParticlesDBView) : InsertParticlesDBPresenter {


    /**
     * The last Particles row, set on the io thread before onNext so getIdMaxParticle can read it.
     */
    var particle:ParticlesRoom? = null

    fun getIdMaxParticle(){
        io.reactivex.rxjava3.core.Observable.create(SharedCallbacks(27, this))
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
                    // If particle is still null, the NullPointerException thrown here is caught by
                    // RxJava's lambda observer, which disposes the stream and routes it to the
                    // error handler, so the view gets onDbError instead.
                    insertParticlesDBView.showMaxId(particle!!.id)
                },
                {
                    try {
                        insertParticlesDBView.onDbError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                {

                }
            )
    }

    fun insertParticle(room: ParticlesRoom){
        // Unlike getIdMaxParticle, the source is given the row itself rather than this presenter.
        io.reactivex.rxjava3.core.Observable.create(SharedCallbacks(26, room))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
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
                        insertParticlesDBView.onDbError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                {
                    insertParticlesDBView.onDbSuccess()
                }
            )
    }

}
