/*
 * Wraps a one-argument function as an androidx Observer and passes each value from onChanged to
 * it. equals and hashCode depend only on the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package com.dranotix.tickets.event_tickets

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class EventTicketsViewSamAndroidxLifecycleObserverClosure0(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
        function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
