/*
 * Extends the shared web listener with four settable callbacks. Completed transactions, cart
 * additions, user actions and page views reach the code that assigns them through these callbacks.
 */
package com.dranotix.purchase.internal.ui.checkout.javascriptinterface

import com.dranotix.prepurchase.data.cart.Cart
import com.dranotix.prepurchase.data.transaction.Product
import com.dranotix.prepurchase.data.transaction.Transaction
import com.dranotix.prepurchase.unified.UnifiedWebListener
import com.dranotix.purchase.entity.UALPageView
import com.dranotix.purchase.entity.UALUserAction

interface CheckoutWebListener: UnifiedWebListener {
    var onTransactionComplete: ((Transaction, List<Product>, Map<String, String>) -> Unit)?
    var onCartAdded: ((Cart, List<Product>, Map<String, String>) -> Unit)?
    var onActionPerformed: ((UALUserAction) -> Unit)?
    var onPageViewed: ((UALPageView) -> Unit)?
}
