/*
 * Success callback that ignores the map it receives and only logs that Google Analytics succeeded.
 */
package com.dranotix.purchase.internal.ui.ticket

import timber.log.Timber

internal object PurchaseViewModelOpenCheckoutClosure1x1 : (Map<String, String>) -> Unit {

    override fun invoke(it: Map<String, String>) {
        Timber.i("Purchase Fragment - Google Analytics Succeeded")
    }
}
