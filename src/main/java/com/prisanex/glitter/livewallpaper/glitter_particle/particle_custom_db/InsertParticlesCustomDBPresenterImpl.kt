/*
 * Inserts a list of particles by starting one background emitter per element and reporting each
 * outcome to a view on the main thread. The emitters run independently, so the view gets one
 * callback per particle, success or error, in no guaranteed order. The method returns before any
 * of those callbacks arrive.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db

import android.annotation.SuppressLint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import listener.SharedCallbacks

class InsertParticlesCustomDBPresenterImpl(insertParticlesCustomDBView: InsertParticlesCustomDBView):
    InsertParticlesCustomDBPresenter {
    val insertView: InsertParticlesCustomDBView = insertParticlesCustomDBView

    @SuppressLint("CheckResult")
    fun insertParticlesCustom(listParticlesCustomRoom: ArrayList<ParticleCustomRoom>) {
       // An empty list starts no emitter, so neither view callback fires.
       for (i in listParticlesCustomRoom.indices) {
           val particle = listParticlesCustomRoom[i]
           Observable.create(SharedCallbacks(24, particle))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .doOnSubscribe{}.doFinally {}
               .subscribe({}, {
                   // An exception thrown by the view is printed and not rethrown, so other
                   // particles' callbacks still run.
                   try {
                       insertView.onInsertError()
                   } catch (e: Exception) {
                       e.printStackTrace()
                   }
               },{
                   try {
                       insertView.onInsertSuccess()
                   } catch (e: Exception) {
                       e.printStackTrace()
                   }
               })
       }
    }
}
