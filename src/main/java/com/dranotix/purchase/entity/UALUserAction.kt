/*
 * Holds a user action as non-null strings plus a string-keyed payload map.
 */
package com.dranotix.purchase.entity

data class UALUserAction(
    val name: String,
    val category: String,
    val label: String,
    val value: String,
    val payload: Map<String, String>
)
