/*
 * Singleton no-argument callback that only logs an info message reporting failure.
 */
package com.dranotix.purchase.internal.ui.ticket

import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal object PurchaseFragmentOnViewCreatedClosure2x2 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        Timber.i("Purchase Fragment - Google Analytics Failed")
    }
}
