/*
 * Read-only value with a required base price, while fees, tax, quantity and labels may be null;
 * equality compares all nine properties.
 */
package com.dranotix.purchase.entity

data class Item(
	val ticketTypeIdentifier: String?,
	val ticketTypeName: String?,
	val basePrice: Double,
	val convenienceFee: Double?,
	val facilityFee: Double?,
	val tax: Double?,
	val quantity: Int?,
	val variant: String?,
	val productType: String?
)
