/*
 * Pairs a page view name with a map of string payload values.
 */
package com.dranotix.purchase.entity

data class UALPageView(
    val name: String,
    val payload: Map<String, String>
)
