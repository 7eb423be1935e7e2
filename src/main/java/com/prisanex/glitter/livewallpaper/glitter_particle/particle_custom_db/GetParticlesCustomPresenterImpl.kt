package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db

import android.annotation.SuppressLint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException

class GetParticlesCustomPresenterImpl(getParticlesCustomView: GetParticlesCustomView):
    GetParticlesCustomPresenter {
    val view: GetParticlesCustomView = getParticlesCustomView
    val particles: ArrayList<ParticleCustomRoom> = ArrayList()

    @SuppressLint("CheckResult")
    fun getParticlesCustomDB(tagListParticle: String) {
        Observable.create<Unit> {
            // The same list is cleared and refilled on each call, so a view holding it from an
            // earlier load sees its contents replaced.
            particles.clear()
            particles.addAll(DatabaseParticles.getAppDatabase().daoAccessParticlesCustom().getParticlesCustom(tagListParticle))
            // Nothing is emitted; completion alone signals that particles is filled.
            it.onComplete()
        }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.single())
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
                    // Only IOException, the one onParticlesLoaded declares, is caught here.
                    view.onParticlesLoaded(particles)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            })
    }
}
