package com.dranotix.purchase.internal.ui.webview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Contains required methods to start ProgressBar timer and to notify a callback once the timeout elapses
 */
internal class ProgressBarTimerImpl: ProgressBarTimer {

    companion object {
        private const val second = 1000L
        private const val timeoutAfter = 20L // 20 sec
    }

    private var job: Job? = null
    override val timeout: Long
    get() = timeoutAfter

    /**
     * Start the ProgressBar timer, cancelling any running one, and invoke [callback] after timer finishes
     */
    override suspend fun startProgressBarTimer(
        callback: () -> Unit,
        coroutineScope: CoroutineScope
    ) {
        // Only one timer runs per instance; restarting drops the pending callback of the previous
        // one.
        job?.cancel()
        job = coroutineScope.launch {
            Timber.d("Starting timer for $timeoutAfter")
            // Counts 20 one-second delays, so cancellation is seen within a second and the
            // callback fires after about 20,000 ms.
            for (i in 0 until timeoutAfter) {
                delay(second)
            }
            Timber.d("Timer finished")
            // Runs on the dispatcher of the given scope; skipped entirely if the scope or job is
            // cancelled first.
            callback()
        }
    }
}
