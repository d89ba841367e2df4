/*
 * Flat transaction record where every field is non-null and required.
 */
package com.dranotix.prepurchase.data.transaction

data class Transaction(
    val transactionId: String,
    val totalAmount: Double,
    val tax: Double,
    val shipping: Double,
    val currency: String
)
