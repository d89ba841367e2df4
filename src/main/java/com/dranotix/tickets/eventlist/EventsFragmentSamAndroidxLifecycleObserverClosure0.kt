/*
 * Wraps a plain function as a LiveData Observer, and each onChanged call hands the value straight
 * to that function.
 */
package com.dranotix.tickets.eventlist

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class EventsFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(it: T) {
        function(it)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashing follow the wrapped function, so two adapters around the same function
     * are equal. Any object that is not both an Observer and a FunctionAdapter is unequal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
