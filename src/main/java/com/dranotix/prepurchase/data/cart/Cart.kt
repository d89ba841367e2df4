/*
 * Plain cart summary of amounts and currency, without JSON name mappings.
 */
package com.dranotix.prepurchase.data.cart

data class Cart(
    val totalAmount: Double,
    val tax: Double,
    val shipping: Double,
    val currency: String
)
