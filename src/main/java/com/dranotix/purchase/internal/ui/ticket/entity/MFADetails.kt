/*
 * Bundles a member id, a smart-queue flag and extra properties.
 */
package com.dranotix.purchase.internal.ui.ticket.entity

internal data class MFADetails(
    val memberId: String,
    val fromSmartQueue: Boolean,
    val additionalProperties: Map<String, Any>
)
