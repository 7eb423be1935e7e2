/*
 * Loads directional custom items for a category through an Observable and reports the outcome to
 * the view on the main thread. Completion hands the items list to showDirectionalCustoms through
 * PresenterAction kind 0, and failure calls showError.
 */
package com.prisanex.glitter.livewallpaper.glitter_directional.directional_custom_db

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import listener.ConsentAndCategoryCallbacks

class GetDirectionalCustomPresenterImpl(getDirectionalCustomView: GetDirectionalCustomView) :
    GetDirectionalCustomPresenter {
    val view = getDirectionalCustomView
    /**
     * Nothing in this class adds to items; the view receives this same list object when the stream
     * completes.
     */
    val items = ArrayList<DirectionalCustomRoom>()

    fun getDirectionalCustomDB(category: String) {
        Observable.create(ConsentAndCategoryCallbacks(4, this, category))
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
                    view.showError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, PresenterAction(0, this))
    }
}
