package com.dranotix.purchase.internal.ui.checkout

import timber.log.Timber

/**
 * Success callback for the checkout screen that ignores its string map and only logs an info line.
 */
internal object CheckoutViewModelSetupUIListenersClosure5x1x1 : (Map<String, String>) -> Unit {
    override fun invoke(it: Map<String, String>) {
        Timber.i("Checkout Fragment - Google Analytics Succeeded")
    }
}
