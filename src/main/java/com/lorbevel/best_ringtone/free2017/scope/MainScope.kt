package com.lorbevel.best_ringtone.free2017.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class MainScope : CoroutineScope, LifecycleObserver {

    private val job = SupervisorJob()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun destroy() {
        // Only the children are cancelled, so the job stays active and coroutines launched on
        // this scope after a pause still run.
        coroutineContext.cancelChildren()
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
}
