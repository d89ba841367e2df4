/*
 * Holds one order's details as read from JSON by Gson, with each property filled from the key
 * named in its SerializedName annotation. Every property is nullable, so a key missing from the
 * JSON leaves that property null, and callers must check for null before use.
 */
package com.dranotix.purchase.internal.ui.checkout.entity

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys: basePriceTotal fills baseTotal, promoterID
 * fills promoterIdentifier, productVariant fills ticketType and items fills orderDataItems. A
 * property can be renamed without changing which key is read, but editing an annotation changes
 * the key. Money amounts are Double, and their currency is carried separately in currencyCode.
 */
internal data class OrderData(
    @SerializedName("orderID")
    val orderID: String?,
    @SerializedName("isResale")
    val isResale: Boolean?,
    @SerializedName("ticketQuantity")
    val ticketQuantity: Int?,
    @SerializedName("basePriceTotal")
    val baseTotal: Double?,
    @SerializedName("grandTotal")
    val grandTotal: Double?,
    @SerializedName("currencyCode")
    val currencyCode: String?,
    @SerializedName("artistID")
    val artistID: String?,
    @SerializedName("artistName")
    val artistName: String?,
    @SerializedName("billingCountry")
    val billingCountry: String?,
    @SerializedName("billingPostalCode")
    val billingPostalCode: String?,
    @SerializedName("billingStateProvince")
    val billingStateProvince: String?,
    @SerializedName("eventID")
    val eventID: String?,
    @SerializedName("eventName")
    val eventName: String?,
    @SerializedName("majorCategoryID")
    val majorCategoryID: String?,
    @SerializedName("majorCategoryName")
    val majorCategoryName: String?,
    @SerializedName("minorCategoryID")
    val minorCategoryID: String?,
    @SerializedName("minorCategoryName")
    val minorCategoryName: String?,
    @SerializedName("orderDateTime")
    val orderDateTime: String?,
    @SerializedName("orderProcessingFee")
    val orderProcessingFee: Double?,
    @SerializedName("shippingTotal")
    val shippingTotal: Double?,
    @SerializedName("taxTotal")
    val taxTotal: Double?,
    @SerializedName("venueID")
    val venueID: String?,
    @SerializedName("venueName")
    val venueName: String?,
    @SerializedName("promoterID")
    val promoterIdentifier: String?,
    @SerializedName("edpType")
    val edpType: String?,
    @SerializedName("productVariant")
    val ticketType: String?,
    @SerializedName("paymentMethod")
    val paymentMethod: String?,
    @SerializedName("shippingMethod")
    val shippingMethod: String?,
    @SerializedName("items")
    val orderDataItems: List<OrderDataItem>?
)
