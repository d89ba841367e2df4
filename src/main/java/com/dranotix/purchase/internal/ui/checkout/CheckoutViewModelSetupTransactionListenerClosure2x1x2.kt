/*
 * Failure callback for transaction completion that takes no arguments and only logs an info line.
 */
package com.dranotix.purchase.internal.ui.checkout

import timber.log.Timber

internal object CheckoutViewModelSetupTransactionListenerClosure2x1x2 : () -> Unit {
    override fun invoke() {
        Timber.i("Checkout ViewModel onTransactionComplete - Google Analytics Failed")
    }
}
