/*
 * Failure callback that logs an info message through Timber and takes no arguments.
 */
package com.dranotix.purchase.internal.ui.checkout

import timber.log.Timber

internal object CheckoutFragmentOnViewCreatedClosure3 : () -> Unit {
    override fun invoke() = Timber.i("Checkout Fragment - Google Analytics Failed")
}
