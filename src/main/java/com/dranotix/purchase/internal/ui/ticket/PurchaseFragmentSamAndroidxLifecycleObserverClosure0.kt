/*
 * Adapts a one-argument function into a LiveData Observer that forwards each changed value to that
 * function.
 */
package com.dranotix.purchase.internal.ui.ticket

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PurchaseFragmentSamAndroidxLifecycleObserverClosure0(private val function: Function1<Any, Unit>) : Observer<Any>, FunctionAdapter {

    /**
     * Two adapters are equal when they wrap equal functions, and hashCode hashes the same delegate
     * so that equal adapters hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any) {
        function.invoke(value)
    }
}
