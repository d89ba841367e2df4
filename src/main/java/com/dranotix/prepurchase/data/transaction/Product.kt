/*
 * Flat product record without JSON mappings that also carries a string attribute map.
 */
package com.dranotix.prepurchase.data.transaction

data class Product(
    val name: String?,
    val id: String?,
    val variant: String?,
    val category: String?,
    val price: Double,
    val quantity: Int,
    val attributes: Map<String, String>
)
