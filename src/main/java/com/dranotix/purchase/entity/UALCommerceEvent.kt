/*
 * Holds a commerce event as read-only data: its type, optional currency and transaction details,
 * and the products involved; no logic runs here.
 */
package com.dranotix.purchase.entity

/**
 * Commerce event with optional transaction data and the products involved
 */
class UALCommerceEvent(
    val eventType: EventType,
    val currency: String?,
    val transactionData: TransactionData?,
    val productList: List<ProductData>,
    val customAttributes: Map<String, String>
) {
    /**
     * Every field is nullable, so a transaction may carry any subset of its amounts; its currency
     * is stored apart from the event's own, and nothing here reconciles the two.
     */
    data class TransactionData(
        val transactionID: String?,
        val currency: String?,
        val totalAmount: Double?,
        val basePrice: Double?,
        val taxAmount: Double?,
        val shippingAmount: Double?,
        val additionalFees: Double?,
        val feesTotal: Double?,
        val upsellTotal: Double?,
        val voucherDiscount: Double?,
        val shippingMethod: String?,
        val paymentMethod: String?
    )

    enum class EventType {
        Transaction,
        AddToCart
    }

    /**
     * Every per-product value is nullable, including the attribute map, unlike the event's
     * non-null attribute map.
     */
    data class ProductData(
        val name: String?,
        val id: String?,
        val price: Double?,
        val quantity: Int?,
        val category: String?,
        val brand: String?,
        val variant: String?,
        val customAttributes: Map<String, String>?
    )
}
