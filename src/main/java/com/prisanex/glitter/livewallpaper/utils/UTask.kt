/*
 * Runs a three-step load of a UProcess across threads and reports completion to an optional
 * callback.
 */
package com.prisanex.glitter.livewallpaper.utils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs a UProcess as soon as it is built: onLoadStart on the calling thread, loadImagePath on an
 * io thread, then onImagePathLoaded with its result on the main thread. A null result skips
 * onImagePathLoaded. The callback, if any, hears onComplete at the end.
 */
class UTask<T>(private val callback: UCallback?, private val process: UProcess) {
    init {
        // Runs synchronously inside the constructor, before any background work is scheduled.
        process.onLoadStart()
        // If loadImagePath throws, the error is only printed and the callback never hears
        // onComplete.
        Maybe.fromCallable<Any> { process.loadImagePath() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                process.onImagePathLoaded(it)
                callback?.onComplete()
            }, { it.printStackTrace() }, { callback?.onComplete() })
    }
}
