/*
 * Callbacks through which the page's analytics reach native code: page views and actions as string
 * maps, transactions and add-to-cart events as a typed record with its products and extra
 * attributes.
 */
package com.dranotix.prepurchase.analytics

import com.dranotix.prepurchase.data.cart.Cart
import com.dranotix.prepurchase.data.transaction.Product
import com.dranotix.prepurchase.data.transaction.Transaction

/**
 * Receives the page's analytics events, already flattened and cleaned.
 */
interface UnifiedAnalyticsListener {
    fun didViewPage(pageView: Map<String, String>)

    fun didPerformActionWith(action: Map<String, String>)

    fun didTransaction(transaction: Transaction, products: List<Product>, customAttributes: Map<String, String>)

    fun didAddToCart(cart: Cart, products: List<Product>, customAttributes: Map<String, String>)
}
