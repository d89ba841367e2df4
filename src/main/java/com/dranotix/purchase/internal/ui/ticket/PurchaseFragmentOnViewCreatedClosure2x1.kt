/*
 * Singleton callback that takes a string map, ignores it, and only logs an info message reporting
 * success.
 */
package com.dranotix.purchase.internal.ui.ticket

import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal object PurchaseFragmentOnViewCreatedClosure2x1 : Lambda<Unit>(1), Function1<Map<String, String>, Unit>  {
    override fun invoke(it: Map<String, String>) {
        Timber.i("Purchase Fragment - Google Analytics Succeeded")
    }
}
