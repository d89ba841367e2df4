/*
 * Holds one event record decoded by Gson from a snake_case JSON payload, with the nested date,
 * image and venue objects decoded into their own model types and the boolean flags carried through
 * unchanged for callers to read.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.common.network.model

import com.google.gson.annotations.SerializedName

data class Event(

    @SerializedName("event_id")
    val eventId: String,

    @SerializedName("host_event_id")
    val hostEventId: String,

    @SerializedName("unique_id")
    val uniqueId: String,

    @SerializedName("archtics_event_code")
    val archticsEventCode: String,

    val name: String,
    val description: String,

    @SerializedName("ticket_count")
    val ticketCount: Int,

    @SerializedName("event_type_name")
    val eventTypeName: String,

    @SerializedName("event_date")
    val eventDate: EventDate,

    @SerializedName("event_image")
    val eventImage: EventImage,

    @SerializedName("event_color")
    val eventColor: String,

    val venue: Venue,

    @SerializedName("host_event")
    val hostEvent: Boolean,

    @SerializedName("past_event")
    val pastEvent: Boolean,

    @SerializedName("is_large")
    val isLarge: Boolean,

    @SerializedName("series_master")
    val seriesMaster: Boolean,

    @SerializedName("series_child")
    val seriesChild: Boolean,

    @SerializedName("orders_api")
    val ordersApi: Boolean,

    @SerializedName("ret_enabled")
    val retEnabled: Boolean,

    @SerializedName("f2f_exchange_enabled")
    val f2fExchangeEnabled: Boolean,

    @SerializedName("streaming_event")
    val streamingEvent: Boolean,

    @SerializedName("secure_entry")
    val secureEntry: Boolean,

    @SerializedName("related_event_ids")
    val relatedEventIds: List<String>,

    @SerializedName("sportxr_event")
    val sportxrEvent: Boolean,

    @SerializedName("microflex_event")
    val microflexEvent: Boolean,

    @SerializedName("event_source")
    val eventSource: String,

    @SerializedName("third_party_resale")
    val thirdPartyResale: Boolean,

    @SerializedName("use_tmtt")
    val useTmtt: Boolean,

    @SerializedName("assign_enabled")
    val assignEnabled: Boolean,
)
