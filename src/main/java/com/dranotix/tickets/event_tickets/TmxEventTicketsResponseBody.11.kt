package com.dranotix.tickets.event_tickets

import android.content.res.Resources
import androidx.annotation.StringRes
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.R
import com.dranotix.tickets.util.Log
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * Gson fills these properties by their serialized names; a key missing from the response leaves
 * the default, such as 0 for statusCode and false for connectError.
 */
internal data class TmxEventTicketsResponseBody(
    @SerializedName("tickets")
    var tickets: List<EventTicket>? = null,

    @SerializedName("status_code")
    var statusCode: Int = 0,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("errors")
    var errors: List<PrefetchError>? = null,

    @SerializedName("connectError")
    var connectError: Boolean = false,

    @SerializedName("eventId")
    var eventId: String? = null,

    @SerializedName("lastModifiedTime")
    var lastModifiedTime: Long? = null
) {
    companion object {

        private val TAG = TmxEventTicketsResponseBody::class.java.simpleName

        @JvmStatic
        fun fromJson(response: String?): TmxEventTicketsResponseBody? {
            var responseBody: TmxEventTicketsResponseBody? = null
            try {
                // A malformed payload makes Gson throw, which is caught below; a null response
                // parses to null without throwing.
                responseBody = GsonBuilder().create().fromJson(response, TmxEventTicketsResponseBody::class.java)
            } catch (ex: RuntimeException) {
                // Parse failures are logged and swallowed, so callers get null and must handle it
                // alongside a missing response.
                Log.e(TAG, "Error parsing JSON: ${ex.message}")
            }
            return responseBody
        }
    }

    data class TicketAction internal constructor(
        @SerializedName("type")
        var type: String? = null,
        @JvmField
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("button_label")
        var buttonLabel: String? = null
    ) : Serializable {

        companion object {
            /**
             * Explicit serialVersionUID keeps Java-serialized instances readable while the fields
             * stay compatible; change it only on an incompatible field change.
             */
            private const val serialVersionUID: Long = -5096201854976989216L
        }
    }

    data class ResponseBody constructor(
        @JvmField
        @SerializedName("status_code")
        var statusCode: Int = 0,
        @JvmField
        @SerializedName("description")
        var description: String? = null,
        @JvmField
        @SerializedName("errors")
        var errors: List<PrefetchError>? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID: Long = 954058649675642395L
        }
    }

    data class PrefetchError constructor(
        @SerializedName("fields")
        var fields: List<String>? = null,
        @SerializedName("error_code")
        var errorCode: Int = 0,
        @SerializedName("description")
        var description: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID: Long = 954058946577234595L
        }
    }

    data class Price constructor(
        @SerializedName("currency")
        var currency: String? = null,
        @SerializedName("amount")
        var amount: String? = null,
        @SerializedName("amountInCents")
        var amountInCents: Int = 0
    ) : Serializable {

        fun toJSON(): JSONObject {
            val json = JSONObject()
            // A JSONException from any put is logged and the partly filled object is still
            // returned.
            try {
                // A null amount or currency is stored as an absent key rather than a JSON null.
                json.put("amount", amount)
                json.put("currency", currency)
                json.put("amountInCents", amountInCents)
            } catch (e: JSONException) {
                Log.e(TAG, "JSON Error exporting Price to JSON ${e.message}")
            }

            return json
        }

        companion object {
            private const val serialVersionUID: Long = 5600796456422503742L
        }
    }

    data class SeatAttributes internal constructor(
        @SerializedName("label")
        private val labelString: String? = null,
        @JvmField
        @SerializedName("value")
        var value: String? = null,
        @JvmField
        @SerializedName("type")
        var type: String? = null
    ) : Serializable {

        sealed class Label {

            /**
             * Each Specified subtype carries only a string resource id, so label text follows the
             * device locale.
             */
            sealed class Specified(@StringRes val stringRes: Int) : Label()

            data class Unspecified constructor(val text: String) : Label()

            object Entrance : Specified(R.string.tickets_event_ticket_seat_attribute_label_entrance)

            object Information : Specified(R.string.tickets_event_ticket_seat_attribute_label_information)

            object SeatMessage : Specified(R.string.tickets_event_ticket_seat_attribute_label_seat_message)

            object Attendee : Specified(R.string.tickets_event_ticket_seat_attribute_label_attendee)

            object LeadBooker : Specified(R.string.tickets_event_ticket_seat_attribute_label_lead_booker)

            object RowMessage : Specified(R.string.tickets_event_ticket_seat_attribute_label_row_message)

            /**
             * Specified labels are localized through resources at display time; Unspecified labels
             * return the server text unchanged.
             */
            fun toText(resources: Resources): String = when (this) {
                is Specified -> resources.getString(stringRes)
                is Unspecified -> text
            }
        }

        val label: Label?
            get() = when (labelString) {
                // Known codes map to shared singleton labels; any other non-null string is kept
                // verbatim as Unspecified so the text is shown as received.
                null -> null
                "ENTRANCE" -> Label.Entrance
                "INFORMATION" -> Label.Information
                "SEAT_MESSAGE" -> Label.SeatMessage
                "ATTENDEE" -> Label.Attendee
                "LEAD_BOOKER" -> Label.LeadBooker
                "ROW_MESSAGE" -> Label.RowMessage
                else -> Label.Unspecified(labelString)
            }

        companion object {
            private const val serialVersionUID: Long = 1677909676110849939L
        }
    }
}
