/*
 * A ViewModel base that is also a coroutine scope running on Dispatchers.Default under a
 * SupervisorJob, so one failing child does not cancel its siblings.
 */
package com.gartelor.anti.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

abstract class BaseViewModel : ViewModel(), CoroutineScope, DefaultLifecycleObserver {
    private val job: CompletableJob by lazy { SupervisorJob() }
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    override fun onStop(owner: LifecycleOwner) {
        // Only the children are cancelled, not the job itself, so the scope can still launch work
        // after the owner restarts.
        coroutineContext.cancelChildren()
    }

}
