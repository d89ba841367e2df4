/*
 * Failure callback that takes no arguments and only logs an info line.
 */
package com.dranotix.purchase.internal.ui.checkout

import timber.log.Timber

internal object CheckoutViewModelSetupTransactionListenerClosure1x1x2 : () -> Unit {
    override fun invoke() {
        Timber.i("Checkout ViewModel onOrderCompleted - Google Analytics Failed")
    }
}
