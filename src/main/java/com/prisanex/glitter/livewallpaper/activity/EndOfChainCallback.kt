/*
 * Empty guide-dismiss and task-complete listeners that end ApplyCallbacks' chains.
 */
package com.prisanex.glitter.livewallpaper.activity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener

/**
 * Shared end-of-chain callback for ApplyCallbacks; kind tells which one it is. Kind 8 is the last
 * guide's dismiss, which ends the tour; kind 7 is the end of the in-app review flow, after which
 * the app simply goes on, whatever the outcome. Neither has anything further to do.
 */
class EndOfChainCallback(val kind: Int) : GuideListener, OnCompleteListener<Void> {
    /**
     * Empty for every kind, so kind is stored but changes nothing at run time.
     */
    override fun onDismiss() {
    }

    override fun onComplete(task: Task<Void>) {
    }
}
