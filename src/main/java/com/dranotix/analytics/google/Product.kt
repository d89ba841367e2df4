/*
 * Holds one product's details, each field nullable; the getters turn a missing name, id or
 * currency into an empty string and a missing quantity, fee total or base price into zero.
 */
package com.dranotix.analytics.google

data class Product(
    val name: String?,
    val id: String?,
    val currency: String?,
    val quantity: Int?,
    val feeTotal: Double?,
    val basePrice: Double?,
    val majorCategory: String?,
    val ticketType: String?
) {
    fun getProductName(): String {
        return name ?: ""
    }

    fun getProductId(): String {
        return id ?: ""
    }

    fun getProductCurrency(): String {
        return currency ?: ""
    }

    /**
     * A null quantity reads as 0, so totals built from it count the product as absent.
     */
    fun getProductQuantity(): Int {
        return quantity ?: 0
    }

    fun getProductFeeTotal(): Double {
        return feeTotal ?: 0.0
    }

    fun getProductBasePrice(): Double {
        return basePrice ?: 0.0
    }

}
