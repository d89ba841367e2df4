/*
 * Result of posting an assignment, where assignUrl may be absent but assignId may not.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.network.model

import com.google.gson.annotations.SerializedName

data class AssignResponse(
    @SerializedName("assign_id") val assignId: String,
    @SerializedName("assign_url") val assignUrl: String?
)
