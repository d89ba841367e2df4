/*
 * Failure callback that takes no arguments and only logs that Google Analytics failed.
 */
package com.dranotix.purchase.internal.ui.ticket

import timber.log.Timber

internal object PurchaseViewModelOpenCheckoutClosure1x2 : () -> Unit {

    override fun invoke() {
        Timber.i("Purchase Fragment - Google Analytics Failed")
    }
}
