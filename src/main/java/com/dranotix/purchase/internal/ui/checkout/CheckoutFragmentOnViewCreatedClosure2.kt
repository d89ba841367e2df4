/*
 * Success callback that logs an info message through Timber and ignores the map it receives.
 */
package com.dranotix.purchase.internal.ui.checkout

import timber.log.Timber

internal object CheckoutFragmentOnViewCreatedClosure2 : (Map<String, String>) -> Unit {
    override fun invoke(it: Map<String, String>) = Timber.i("Checkout Fragment - Google Analytics Succeeded")
}
