/*
 * Two createOrder overloads produce the same TMPurchaseOrder shape from different checkout
 * outputs. The first copies fields from OrderData almost one for one; the second derives
 * quantities, totals, venue and attraction from the transaction's products and the DiscoveryEvent,
 * and reads the rest from a string attribute map. Item lists are delegated to ItemMapper, through
 * createItem or createOrderItem. Upsell and voucher totals are null in both, and the processing
 * fee is filled only from OrderData. The mapper keeps no state, so its methods can be called in
 * any order.
 */
package com.dranotix.purchase.internal.ui.checkout.mapper

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.prepurchase.data.transaction.Product
import com.dranotix.prepurchase.data.transaction.Transaction
import com.dranotix.purchase.entity.TMPurchaseOrder
import com.dranotix.purchase.internal.ui.checkout.entity.OrderData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds the order reported to listeners, from the checkout page's completed-order JSON or from
 * its transaction event, joined with the event the checkout was opened for.
 */
internal class TMPurchaseOrderMapper(private val itemMapper: ItemMapper) {

    /**
     * Only event id and event name fall back to the discovery event when the page sent none; every
     * other missing field stays null. An unreadable date becomes null instead of throwing.
     */
    fun createOrder(orderData: OrderData, discoveryEvent: DiscoveryEvent): TMPurchaseOrder =
        with(orderData) {
            TMPurchaseOrder(
                identifier = orderID,
                date = parseDate(orderDateTime),
                discoveryEvent = discoveryEvent,
                eventIdentifier = eventID ?: discoveryEvent.discoveryID,
                eventName = eventName ?: discoveryEvent.name,
                attractionIdentifier = artistID,
                attractionName = artistName,
                venueIdentifier = venueID,
                venueName = venueName,
                majorCategoryName = majorCategoryName,
                minorCategoryName = minorCategoryName,
                promoterIdentifier = promoterIdentifier,
                edpType = edpType,
                isResale = isResale,
                ticketQuantity = ticketQuantity,
                currencyCode = currencyCode,
                basePriceTotal = baseTotal,
                shippingTotal = shippingTotal,
                orderProcessingFeeTotal = orderProcessingFee,
                upsellTotal = null,
                voucherDiscountTotal = null,
                taxTotal = taxTotal,
                grandTotal = grandTotal,
                items = itemMapper.createItem(orderDataItems),
                billingCountry = billingCountry,
                billingPostalCode = billingPostalCode,
                billingStateProvince = billingStateProvince,
                paymentMethod = paymentMethod,
                shippingMethod = shippingMethod,
                ticketType = ticketType
            )
        }

    fun createOrder(
        transaction: Transaction,
        products: List<Product>,
        attributes: Map<String, String>,
        discoveryEvent: DiscoveryEvent
    ): TMPurchaseOrder {
        // Only the first venue and the first attraction are reported. A null or empty list leaves
        // both their id and name null.
        val venue = discoveryEvent.venues?.firstOrNull()
        val attraction = discoveryEvent.attractions?.firstOrNull()
        // Quantity and base price are summed over the products. For example, one product at price
        // 40 with quantity 2 and another at price 25 with quantity 1 give ticketQuantity 3 and
        // basePriceTotal 40×2 + 25×1 = 105. The date is the moment of mapping, isResale is true
        // only for "true" in any letter case, and ticketType comes from the first product's
        // variant.
        return TMPurchaseOrder(
            identifier = transaction.transactionId,
            date = Date(),
            discoveryEvent = discoveryEvent,
            eventIdentifier = discoveryEvent.discoveryID,
            eventName = discoveryEvent.name,
            attractionIdentifier = attraction?.discoveryID,
            attractionName = attraction?.name,
            venueIdentifier = venue?.discoveryID,
            venueName = venue?.name,
            majorCategoryName = attributes["majorCategoryName"],
            minorCategoryName = attributes["minorCategoryName"],
            promoterIdentifier = attributes["promoterID"],
            edpType = attributes["edpType"],
            isResale = attributes["isResale"]?.toBoolean(),
            ticketQuantity = products.sumOf { it.quantity },
            currencyCode = transaction.currency,
            basePriceTotal = products.sumOf { it.price * it.quantity },
            shippingTotal = transaction.shipping,
            orderProcessingFeeTotal = null,
            upsellTotal = null,
            voucherDiscountTotal = null,
            taxTotal = transaction.tax,
            grandTotal = transaction.totalAmount,
            items = itemMapper.createOrderItem(products),
            billingCountry = attributes["billingCountry"],
            billingPostalCode = attributes["billingPostalCode"],
            billingStateProvince = attributes["billingStateProvince"],
            paymentMethod = attributes["paymentMethod"],
            shippingMethod = attributes["shippingMethod"],
            ticketType = products.firstOrNull()?.variant
        )
    }

    /**
     * A null value gives null without parsing. The pattern has no zone, so the text is read in the
     * device's default time zone. A new formatter is built on each call, so no formatter state is
     * shared between calls.
     */
    private fun parseDate(value: String?): Date? = try {
        value?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it) }
    } catch (e: ParseException) {
        null
    }
}
