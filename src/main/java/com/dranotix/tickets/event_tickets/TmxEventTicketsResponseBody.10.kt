package com.dranotix.tickets.event_tickets

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.util.Log
import java.io.Serializable

// This part shows the parsing companion function and five nested serializable
// holder classes (failed ticket, fan info, host branding, host polling order and
// host voided order data) of TmxEventTicketsResponseBody. Members used here but declared in other
// parts of the class:
//   private val TAG: String
//   class ResponseBody : Serializable
class TmxEventTicketsResponseBody {
    companion object {
        @JvmStatic
        fun fromJson(response: String?): TmxEventTicketsResponseBody? {
            return try {
                // Gson returns null for a null or empty input rather than throwing, so callers get
                // null both on parse failure and on absent input.
                GsonBuilder().create().fromJson(response, TmxEventTicketsResponseBody::class.java)
            } catch (e: RuntimeException) {
                // Only RuntimeException is caught, which covers Gson's JsonSyntaxException and
                // JsonParseException; the error is logged and the caller receives null.
                Log.e(TAG, "Error parsing JSON: ${e.message}")
                null
            }
        }
    }

    /**
     * Every field defaults to null so Gson and Java serialization can build an instance with no
     * arguments; any key absent from the JSON stays null.
     */
    data class FailedTicket(
        @JvmField
        @SerializedName("param_ref")
        var refId: String? = null,
        @JvmField
        @SerializedName("service")
        var service: String? = null,
        @JvmField
        @SerializedName("operation")
        var operation: String? = null,
        @JvmField
        @SerializedName("response_body")
        var responseBody: ResponseBody? = null,
        @JvmField
        @SerializedName("message")
        var errorMessage: String? = null,
        @JvmField
        @SerializedName("exception")
        var exception: String? = null
    ) : Serializable {
        companion object {
            /**
             * The fixed serialVersionUID keeps serialized instances readable across builds;
             * changing fields without care breaks deserialization of stored copies.
             */
            private const val serialVersionUID = 954579708525642395L
        }
    }

    data class FanInfo(
        @JvmField
        @SerializedName("firstName")
        var firstName: String? = null,
        @JvmField
        @SerializedName("id")
        var id: String? = null,
        @JvmField
        @SerializedName("title")
        var title: String? = null,
        @JvmField
        @SerializedName("lastName")
        var lastName: String? = null,
        @JvmField
        @SerializedName("email")
        var email: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 798245196308038108L
        }
    }

    data class HostBranding(
        @JvmField
        @SerializedName("header_image")
        var headerImage: String? = null,
        @SerializedName("terms_title")
        var termsTitle: String? = null,
        @JvmField
        @SerializedName("sponsor_image")
        var sponsorImage: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = -7317713682288914976L
        }
    }

    /**
     * mWait defaults to 0 when the "wait" key is missing, so a zero here cannot be told apart from
     * an explicit zero in the response.
     */
    data class HostPollingOrder(
        @SerializedName("wait")
        var mWait: Int = 0,
        @SerializedName("polling_url")
        var mPollingUrl: String? = null,
        @SerializedName("order_id")
        var mOrderId: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = -8845797085256353972L
        }
    }

    /**
     * mOrderId and refOrderId are exposed as Java fields; the other three go through generated
     * accessors.
     */
    data class HostVoidedOrder(
        @JvmField
        @SerializedName("order_id")
        var mOrderId: String? = null,
        @JvmField
        @SerializedName("param_ref")
        var refOrderId: String? = null,
        @SerializedName("display_order_id")
        var mDisplayOrderId: String? = null,
        @SerializedName("order_status")
        var orderStatus: String? = null,
        @SerializedName("encoded_order_id")
        var mEncodedOrderId: String? = null,
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 1352682080087740168L
        }
    }
}
