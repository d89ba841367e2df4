/*
 * Contract for a checkout countdown that posts remaining time as text and a one-shot finished
 * event.
 */
package com.dranotix.purchase.internal.ui.checkout

import androidx.lifecycle.LiveData
import com.dranotix.purchase.internal.util.Event
import kotlinx.coroutines.CoroutineScope

interface CartTimerDelegate {
    val pendingTimeLiveData: LiveData<String>
    val timerFinishedLiveData: LiveData<Event<Unit>>

    suspend fun setTimer(pendingTime: String, coroutineScope: CoroutineScope)

    fun stopTimer()
}
