/*
 * Adapts a Kotlin function to LiveData's Observer, passing each change to that function.
 */
package com.dranotix.tickets.event_tickets

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData Observer, comparing equal by the wrapped function.
internal class EventTicketsListViewSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    /**
     * Two wrappers of the same function compare equal, so the same function counts as one observer
     * when LiveData matches observers.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the wrapped function so that hashCode agrees with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) {
        function(t)
    }

}
