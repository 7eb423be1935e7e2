/*
 * Inserts sparkles into the database one item at a time and reports each result to an
 * InsertSparklesDBView. For every item, insertSparkles builds a separate Rx chain from
 * SparklesCallbacks, which is given 0 and that item. Each chain is subscribed on the io scheduler
 * and observed on the main thread. Each completion calls onInsertSuccess and each error calls
 * showInsertError. A list of three items therefore produces three separate reports, and an empty
 * list produces none.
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

class InsertSparklesDBPresenterImpl(insertSparklesDBView: InsertSparklesDBView) :
    InsertSparklesDBPresenter {
    val view: InsertSparklesDBView = insertSparklesDBView

    fun insertSparkles(
        listSparklesRoom: ArrayList<SparklesRoom>
    ) {
        // Every subscription starts without waiting for the one before it, so inserts may finish
        // in a different order from their indexes.
        for (index in 0 until listSparklesRoom.size) {
            ObservableDoFinally(
                ObservableDoOnLifecycle(
                    ObservableCreate(
                        SparklesCallbacks(
                            0,
                            listSparklesRoom[index]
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
                        // An exception thrown by the view is printed rather than sent back into
                        // the chain for this item.
                        try {
                            view.showInsertError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    ::onInsertSparkles,
                    Functions.emptyConsumer()
                )
            )

        }

    }

    /**
     * Runs once for each item that completes, not once for the whole list.
     */
    private fun onInsertSparkles() {
            try {
                view.onInsertSuccess()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }
}
