/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each onChanged value to it. Equality
 * and hash come from the wrapped function, so two wrappers of the same function compare equal.
 */
package com.belravel.nba.mobile.onboarding.modern

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ModernOnboardingActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(obj: Any?): Boolean {
        return obj is Observer<*> && obj is FunctionAdapter && getFunctionDelegate() == obj.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
