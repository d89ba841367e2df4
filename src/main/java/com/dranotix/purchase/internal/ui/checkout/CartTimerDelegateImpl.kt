/*
 * Runs a one-second countdown in a coroutine scope supplied by the caller, publishing each
 * remaining time as text and then a finished event at zero. Calling setTimer again cancels the
 * earlier job, so only one countdown posts at a time. stopTimer cancels the countdown without
 * posting a finished event.
 */
package com.dranotix.purchase.internal.ui.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranotix.purchase.internal.util.Event
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CartTimerDelegateImpl : CartTimerDelegate {
    companion object {
        private const val SECONDS = 60
        private const val DELAY = 1000L
        private const val DEFAULT_TIME = 600
    }

    internal val pendingTimeMutableLiveData = MutableLiveData<String>()
    override val pendingTimeLiveData: LiveData<String> = pendingTimeMutableLiveData
    internal val timerFinishedMutableLiveData = MutableLiveData<Event<Unit>>()
    override val timerFinishedLiveData: LiveData<Event<Unit>> = timerFinishedMutableLiveData

    private var job: Job? = null

    /**
     * Returns as soon as the coroutine is launched. The countdown runs in the given scope and also
     * ends if that scope is cancelled.
     */
    override suspend fun setTimer(pendingTime: String, coroutineScope: CoroutineScope) {
        job?.cancel()
        // Counts down once per second; unparsable, zero or too large values fall back to DEFAULT_TIME
        job = coroutineScope.launch {
            var pendingTimeInSeconds = pendingTime.toIntOrNull()
            if (pendingTimeInSeconds == null || pendingTimeInSeconds == 0 || pendingTimeInSeconds > DEFAULT_TIME) {
                pendingTimeInSeconds = DEFAULT_TIME
            }
            while (pendingTimeInSeconds != 0) {
                // postValue is used because the launched coroutine may run off the main thread.
                pendingTimeMutableLiveData.postValue(formatTime(pendingTimeInSeconds!!))
                delay(DELAY)
                pendingTimeInSeconds = pendingTimeInSeconds!! - 1
            }
            pendingTimeMutableLiveData.postValue("00: 00")
            timerFinishedMutableLiveData.postValue(Event(Unit))
        }
    }

    override fun stopTimer() {
        job?.cancel()
    }

    /**
     * Splits the seconds into minutes and a remainder, each zero-padded: 125 gives 2 and 5, shown
     * as "02 : 05", and 600 shows "10 : 00".
     */
    internal fun formatTime(pendingTimeInSeconds: Int): String {
        val minutes = pendingTimeInSeconds / SECONDS
        val seconds = pendingTimeInSeconds % SECONDS
        return String.format(Locale.getDefault(), "%02d : %02d", minutes, seconds)
    }
}
