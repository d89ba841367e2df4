/*
 * Event date fields from the response; SerializedName maps the snake_case JSON keys to camelCase
 * properties.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model

import com.google.gson.annotations.SerializedName

data class EventDate(
        val timezone: String?,
        val datetime: String?,
        val date: String?,
        val time: String?,
        @SerializedName("datetime_utc") val datetimeUtc: String?,
        @SerializedName("datetime_offset") val datetimeOffset: String?,
        @SerializedName("multi_day") val multiDay: Boolean = false,
        @SerializedName("has_date_override") val hasDateOverride: Boolean = false,
        @SerializedName("has_time_override") val hasTimeOverride: Boolean = false,
        val duration: Long = 0,
        val endApproximate: Boolean = false
)
