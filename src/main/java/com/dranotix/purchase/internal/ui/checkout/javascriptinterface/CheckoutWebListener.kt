package com.dranotix.purchase.internal.ui.checkout.javascriptinterface

import com.dranotix.mobile.discovery.data.cart.Cart
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.mobile.discovery.unified.UnifiedWebListener
import com.dranotix.purchase.entity.UALPageView
import com.dranotix.purchase.entity.UALUserAction

/**
 * Extends the unified web listener with four nullable hooks for transaction, cart, user-action and
 * page-view events. Whoever sets them receives the events; unset hooks drop them.
 */
interface CheckoutWebListener: UnifiedWebListener {
    var onTransactionComplete: ((Transaction, List<Product>, Map<String, String>) -> Unit)?
    var onCartAdded: ((Cart, List<Product>, Map<String, String>) -> Unit)?
    var onActionPerformed: ((UALUserAction) -> Unit)?
    var onPageViewed: ((UALPageView) -> Unit)?
}
