/*
 * Gson model of an event's date details; SerializedName maps the snake_case JSON keys, while
 * duration and endApproximate are matched by their property names.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.network.model

import com.google.gson.annotations.SerializedName

/**
 * Both override texts are nullable, and toData turns a null timeOverrideText into a dash.
 */
data class EventDate(
    @SerializedName("multi_day")
    val multiDay: Boolean,
    @SerializedName("has_date_override")
    val hasDateOverride: Boolean,
    @SerializedName("date_override_text")
    val dateOverrideText: String?,
    @SerializedName("has_time_override")
    val hasTimeOverride: Boolean,
    @SerializedName("time_override_text")
    val timeOverrideText: String?,
    val duration: Int,
    val endApproximate: Boolean
)
