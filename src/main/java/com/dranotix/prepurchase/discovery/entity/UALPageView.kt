/*
 * Named page view carrying a string-to-string payload map.
 */
package com.dranotix.prepurchase.discovery.entity

data class UALPageView(
    val name: String,
    val payload: Map<String, String>
)
