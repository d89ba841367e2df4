/*
 * Suspending block that first shows the cart timer, then starts the timer delegate with the given
 * remaining time inside the caller's coroutine scope.
 */
package com.dranotix.purchase.internal.ui.checkout

import com.dranotix.purchase.internal.util.Event
import kotlinx.coroutines.CoroutineScope

internal class CheckoutViewModelSetupUIListenersClosure1x1(
    private val model: CheckoutViewModel,
    private val timeRemaining: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // postValue queues the value for the main thread, so this works from any coroutine
        // dispatcher.
        model.showCartTimerMutableLiveData.postValue(Event(true))
        val delegate = model.cartTimerDelegate
        delegate.setTimer(timeRemaining, scope)
    }
}
