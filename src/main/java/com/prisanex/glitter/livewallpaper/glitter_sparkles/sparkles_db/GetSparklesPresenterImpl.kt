/*
 * Loads sparkles from the database and reports the result to a GetSparklesView. getSparklesDB
 * builds an Rx chain from SparklesCallbacks, which is given 1 and this presenter. The work is
 * subscribed on the io scheduler and its results are delivered on the main thread. When the chain
 * completes, onSparklesSuccess hands sparklesList to showSparkles. An error calls showError
 * instead, and emitted values are ignored.
 */
package com.prisanex.glitter.livewallpaper.glitter_sparkles.sparkles_db

import com.prisanex.glitter.livewallpaper.glitter_sparkles.SparklesRoom
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.rxjava3.schedulers.Schedulers
import listener.SparklesCallbacks

class GetSparklesPresenterImpl(getSparklesView: GetSparklesView) :
    GetSparklesPresenter {
    val view: GetSparklesView = getSparklesView


    fun getSparklesDB() {
        // Only the first subscribeOn takes effect, so the subscription runs on io, and the last
        // observeOn decides that callbacks arrive on the main thread.
        ObservableDoFinally(
            ObservableDoOnLifecycle(
                ObservableCreate(
                    SparklesCallbacks(
                        1,
                        this
                    )
                )

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(
                        Schedulers.io()
                    )
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    ), Functions.emptyConsumer()
            ) {

            }
        ) {

        }.subscribe(
            LambdaObserver<Unit>(
                {
                },
                {

                    // An exception thrown by the view is printed and not passed back into the Rx
                    // chain.
                    try {
                        view.showError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                ::onSparklesSuccess,
                Functions.emptyConsumer()
            )
        )

    }

    /**
     * Passes the list exactly as it stands at completion, with no copy and no check for an empty
     * list.
     */
    private fun onSparklesSuccess() {
        try {
            view.showSparkles(sparklesList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is the list that onSparklesSuccess passes to the view. It starts empty, and this file
     * never adds to it.
     */
    val sparklesList = ArrayList<SparklesRoom>()
}
