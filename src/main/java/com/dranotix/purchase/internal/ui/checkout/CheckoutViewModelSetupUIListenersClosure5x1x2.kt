package com.dranotix.purchase.internal.ui.checkout

import timber.log.Timber

/**
 * Failure callback for the checkout screen that takes no arguments and only logs an info line.
 */
internal object CheckoutViewModelSetupUIListenersClosure5x1x2 : () -> Unit {
    override fun invoke() {
        Timber.i("Checkout Fragment - Google Analytics Failed")
    }
}
