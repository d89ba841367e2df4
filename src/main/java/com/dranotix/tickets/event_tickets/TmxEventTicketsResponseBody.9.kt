package com.dranotix.tickets.event_tickets

import android.content.res.Resources
import androidx.annotation.StringRes
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.R
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.EventTicketAssign
import com.dranotix.tickets.util.Log
import java.io.Serializable

class TmxEventTicketsResponseBody {

    companion object {

        /**
         * Use this method to get an instance of the [TmxEventTicketsResponseBody] which was
         * de-serialized from a JSON response.
         *
         * @param response representation of the [TmxEventTicketsResponseBody] in JSON format.
         * @return an instance of the [TmxEventTicketsResponseBody], or null if parsing failed.
         */
        @JvmStatic
        fun fromJson(response: String?): TmxEventTicketsResponseBody? {
            // Parse failures come back as null; Gson reports malformed JSON through
            // RuntimeException subclasses, so catching that type covers them. A null or empty
            // response also yields null from Gson, without an exception.
            return try {
                GsonBuilder().create()
                    .fromJson(response, TmxEventTicketsResponseBody::class.java)
            } catch (ex: RuntimeException) {
                // Only the message is logged, not the stack trace, and the caller gets no detail
                // beyond the null result.
                Log.e(TAG, "Error parsing JSON: " + ex.message)
                null
            }
        }
    }

    /**
     * Data class for Ticket related information.
     */
    class EventTicket : Serializable, EventTicketAssign {

        /**
         * Data class representing a ticket's Host Branding. It carries a [WayFinding] object
         */
        data class HostV3Branding(
            @JvmField
            @SerializedName("wayFinding")
            var wayFinding: WayFinding? = null
        ) : Serializable {

            companion object {
                /**
                 * Each nested Serializable class pins its own serialVersionUID, so serialized
                 * instances stay readable as long as the fields keep compatible types; changing a
                 * value makes earlier serialized data fail to deserialize.
                 */
                private const val serialVersionUID = -6265672225543930216L
            }

            /**
             * Data class for a ticket's Way Finding. It carries a [Colors] object
             */
            data class WayFinding(
                @JvmField
                @SerializedName("colors")
                var colors: Colors? = null
            ) : Serializable {

                companion object {
                    private const val serialVersionUID = -6265672225543930215L
                }

                /**
                 * Data class for a ticket's Colors. It carries [Color] objects for: background,
                 * foreground, and label.
                 */
                data class Colors(
                    @JvmField
                    @SerializedName("background")
                    var background: Color? = null,

                    @JvmField
                    @SerializedName("foreground")
                    var foreground: Color? = null,

                    @JvmField
                    @SerializedName("label")
                    var label: Color? = null
                ) : Serializable {

                    companion object {
                        private const val serialVersionUID = -6265672225543930214L
                    }

                    /**
                     * Data class for background, foreground, and label.
                     */
                    data class Color(
                        @JvmField
                        @SerializedName("active")
                        var active: String? = null,

                        @JvmField
                        @SerializedName("voided")
                        var voided: String? = null
                    ) : Serializable {

                        companion object {
                            private const val serialVersionUID = -6265672225543930213L
                        }
                    }
                }
            }

        }

        /**
         * Data class for Posting Policy body.
         */
        data class PostingPolicyBody(
            val seatPostingId: String?,
            val sectionLabel: String?,
            val rowLabel: String?,
            val seatLabel: String?,
            val barcode: String?,
            val isGeneralAdmission: Boolean,
            val originalFaceValue: Price?,
        ) : Serializable {

            companion object {
                private const val serialVersionUID = -6265672225543930212L
            }
        }

        /**
         * Data class for ticket's suppressed label.
         */
        data class SuppressedLabel(
            @JvmField
            @SerializedName("suppressed")
            var mSuppressed: Boolean = false,
            @JvmField
            @SerializedName("locale")
            var mLocale: String? = null,
            @JvmField
            @SerializedName("value")
            var mValue: String? = null
        ) : Serializable {

            companion object {
                private const val serialVersionUID = 5974669624377900212L
            }
        }

        /**
         * Represents a type of Ticket.
         */
        sealed class TicketType {
            /**
             * Specified types carry a string resource and are localized at display time;
             * Unspecified keeps raw text as given, for types outside the fixed set.
             */
            sealed class Specified(@StringRes val stringRes: Int) : TicketType()
            data class Unspecified(val text: String) : TicketType()
            /**
             * Each object reuses one instance, so equality checks and when branches can compare by
             * identity.
             */
            object AllocatedTicket : Specified(R.string.tickets_event_ticket_ticket_type_allocated_ticket)
            /**
             * This object is a TicketType and is distinct from the enclosing EventTicket class;
             * inside TicketType the short name refers to this object.
             */
            object EventTicket : Specified(R.string.tickets_event_ticket_ticket_type_event_ticket)
            object Membership : Specified(R.string.tickets_event_ticket_ticket_type_membership)
            object SeasonTicket : Specified(R.string.tickets_event_ticket_ticket_type_season_ticket)
            /**
             * Unknown is still Specified, so it renders a localized label rather than raw text.
             */
            object Unknown : Specified(R.string.tickets_event_ticket_ticket_type_unknown)
            object Upsell : Specified(R.string.tickets_event_ticket_ticket_type_upsell)
            object Vip : Specified(R.string.tickets_event_ticket_ticket_type_vip)

            /**
             * The when needs no else branch because TicketType is sealed with exactly two direct
             * subtypes; adding another direct subtype makes this fail to compile until it is
             * handled.
             */
            fun toText(resources: Resources): String = when (this) {
                is Specified -> resources.getString(stringRes)
                is Unspecified -> text
            }
        }
    }
}
