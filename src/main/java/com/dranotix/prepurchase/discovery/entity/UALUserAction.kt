/*
 * Action event with name, category, label and value strings plus a string payload.
 */
package com.dranotix.prepurchase.discovery.entity

data class UALUserAction(
    val name: String,
    val category: String,
    val label: String,
    val value: String,
    val payload: Map<String, String>
)
