/*
 * Inserts a list of directional custom items with one Observable per item and reports each outcome
 * on the main thread. A completed insert calls showInsertDone through PresenterAction kind 1, and
 * a failed one calls showInsertError.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import listener.SharedCallbacks

class InsertDirectionalCustomDBPresenterImpl(insertDirectionalCustomDBView: InsertDirectionalCustomDBView) :
    InsertDirectionalCustomDBPresenter {
    val view = insertDirectionalCustomDBView

    fun insertDirectionalCustoms(listDirectionalCustomRoom: ArrayList<*>) {
        // every item is inserted by its own subscription
        for (i in 0 until listDirectionalCustomRoom.size) {
            // An element that is not a DirectionalCustomRoom throws here, after the earlier items
            // were already subscribed.
            val directionalCustomRoom = listDirectionalCustomRoom[i] as DirectionalCustomRoom
            Observable.create(SharedCallbacks(18, directionalCustomRoom))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                }
                .doFinally {
                }
                .subscribe({
                }, {
                    try {
                        view.showInsertError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, PresenterAction(1, this))
        }
    }
}
