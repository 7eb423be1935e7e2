/*
 * Loads Directional rows for a view. The Observable source is SharedCallbacks, given code 19 and
 * this presenter, and it runs on an io thread while the callbacks run on the main thread. Emitted
 * items are ignored, and on completion the view receives the directionals list.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_db

import android.annotation.SuppressLint
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalRoom
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import listener.SharedCallbacks

/**
 * The Disposable from subscribe is not kept, so lint's unused-result check is silenced.
 */
@SuppressLint("CheckResult")
class GetDirectionalPresenterImpl(getDirectionalView: GetDirectionalView) : GetDirectionalPresenter {
    val view: GetDirectionalView = getDirectionalView
    /**
     * This class never adds to it, and the view receives this same instance.
     */
    val directionals = ArrayList<DirectionalRoom>()

    fun getAllDirectionalDB() {
        // A database failure reaches the error callback, so showLoadError runs instead of
        // showDirectionals.
        Observable.create(SharedCallbacks(19, this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }.doFinally { }
            .subscribe(
                {

                },
                {
                    try {
                        view.showLoadError()
                    } catch (e : Exception) {
                        e.printStackTrace()
                    }
                },
                {
                    view.showDirectionals(directionals)
                }
            )
    }
}
