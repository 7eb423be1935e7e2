/*
 * Writes Directional rows and reads the last row's id, each through an Observable built on
 * SharedCallbacks that runs on an io thread, with callbacks on the main thread. Code 21 receives
 * this presenter and reports room's id for each item. Code 20 receives the row and reports success
 * on completion. A failure in either one ends in showError.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_db

import android.annotation.SuppressLint
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalRoom
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import listener.SharedCallbacks

@SuppressLint("CheckResult")
class InsertDirectionalDBPresenterImpl(insertDirectionalDBView: InsertDirectionalDBView) : InsertDirectionalDBPresenter {
    val view: InsertDirectionalDBView = insertDirectionalDBView
    /**
     * This class only reads it, so it must be set before getIdMaxDirectional emits.
     */
    var room: DirectionalRoom? = null

    fun getIdMaxDirectional() {
        // room is the last Directional row. With no row, the !! below throws; the error callback
        // then calls showError, and showMaxId is skipped.
        Observable.create(SharedCallbacks(21, this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }.doFinally { }
            .subscribe(
                {
                    view.showMaxId(room!!.id)
                },
                {
                    // An exception from showError is printed here instead of leaving the error
                    // callback.
                    try {
                        view.showError()
                    } catch (e : Exception) {
                        e.printStackTrace()
                    }
                },
                {

                }
            )
    }

    /**
     * The parameter shadows the room field, and this call leaves that field unchanged.
     */
    fun insertDirectional(room : DirectionalRoom) {
        Observable.create(SharedCallbacks(20, room)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }.doFinally { }
            .subscribe(
                {

                },
                {
                    try {
                        view.showError()
                    } catch (e : Exception) {
                        e.printStackTrace()
                    }
                },
                {
                    // Emitted items are ignored, so success means only that the stream ended
                    // without error.
                    view.showInsertSuccess()
                }
            )
    }
}
