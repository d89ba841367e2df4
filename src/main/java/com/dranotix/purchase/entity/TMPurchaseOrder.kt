/*
 * Holds a purchase order's data in read-only properties: event, attraction, venue and category
 * details, a DiscoveryEvent reference, ticket quantity, monetary totals with a currency code,
 * order items, and billing, payment and shipping details. It has no behaviour of its own, so
 * callers read the values directly.
 */
package com.dranotix.purchase.entity

import com.dranotix.discoveryapi.models.DiscoveryEvent
import java.util.Date

/**
 * Every property is nullable, so code that reads any of them must handle null. Because this is a
 * data class, equals, hashCode, toString and copy are built from all of these properties. Nothing
 * here enforces any relation between the separate totals and grandTotal.
 */
data class TMPurchaseOrder(
    val identifier: String?,
    val date: Date?,
    val discoveryEvent: DiscoveryEvent?,
    val eventIdentifier: String?,
    val eventName: String?,
    val attractionIdentifier: String?,
    val attractionName: String?,
    val venueIdentifier: String?,
    val venueName: String?,
    val majorCategoryName: String?,
    val minorCategoryName: String?,
    val promoterIdentifier: String?,
    val edpType: String?,
    val isResale: Boolean?,
    val ticketQuantity: Int?,
    val currencyCode: String?,
    val basePriceTotal: Double?,
    val shippingTotal: Double?,
    val orderProcessingFeeTotal: Double?,
    val upsellTotal: Double?,
    val voucherDiscountTotal: Double?,
    val taxTotal: Double?,
    val grandTotal: Double?,
    val items: List<Item>?,
    val billingCountry: String?,
    val billingPostalCode: String?,
    val billingStateProvince: String?,
    val paymentMethod: String?,
    val shippingMethod: String?,
    val ticketType: String?
)
