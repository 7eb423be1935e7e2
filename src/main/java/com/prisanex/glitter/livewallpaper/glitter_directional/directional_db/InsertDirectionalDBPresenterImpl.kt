package com.prisanex.glitter.livewallpaper.glitter_directional.directional_db

import android.annotation.SuppressLint
import com.prisanex.glitter.livewallpaper.glitter_directional.DirectionalRoom
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

@SuppressLint("CheckResult")
class InsertDirectionalDBPresenterImpl(insertDirectionalDBView: InsertDirectionalDBView) : InsertDirectionalDBPresenter {
    private val view: InsertDirectionalDBView = insertDirectionalDBView
    /**
     * Assigned on the io thread before onNext, so the next callback can read it.
     */
    private var room: DirectionalRoom? = null

    fun getIdMaxDirectional() {
        Observable.create<Unit> {
            // A null db or id throws at the !! below. The error callback then calls showError, and
            // showMaxId is skipped.
            val id =  glitterApp.db?.dbDirectionalDAO()?.getIdOfRoom()
            room = DirectionalRoom(id!!)
            it.onNext(Unit)
            it.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }.doFinally { }
            .subscribe(
                {
                    // Runs on the main thread, after room was set in the emitter.
                    view.showMaxId(room!!.id)
                },
                {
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

    fun insertDirectional(room : DirectionalRoom) {
        Observable.create<Unit> {
             // When db is null the insert is skipped and showInsertSuccess still runs.
             glitterApp.db?.dbDirectionalDAO()?.insertDirectionalRoom(room)
             it.onNext(Unit)
             it.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }.doFinally { }
            .subscribe(
                {

                },
                {
                    // DAO exceptions arrive here, so showInsertSuccess is not called.
                    try {
                        view.showError()
                    } catch (e : Exception) {
                        e.printStackTrace()
                    }
                },
                {
                    view.showInsertSuccess()
                }
            )
    }
}
