/*
 * Maps the JSON body of an event list response onto nested Kotlin data classes, which Gson fills
 * in through fromJson. The root holds links, events and alert messages, and each TmEvent nests
 * venue, date, image, attraction, orders, branding, health check and ticket management objects.
 * Every nested class is Serializable with a fixed serialVersionUID. TmEvent wraps its fields in
 * Java-style getters and setters, turns missing lists into empty lists, and treats absent transfer
 * or sale flags as allowed. Two derived values, memberIdFilter and venueAddress, are computed once
 * when the object is constructed.
 */
package com.dranotix.tickets.eventlist

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.common.TmxAlertMessageResponseObject
import java.io.Serializable

/**
 * This class is created to map response to respective fields which will be
 * having proper value as we directly mapping json to respective fields.
 */

data class TmxEventListResponseBody(
    @SerializedName("_links") var mLink: Link? = null,
    @SerializedName("events") var mEvents: List<TmEvent>? = null,
    @SerializedName("alert_messages") var alertMessages: List<TmxAlertMessageResponseObject>? = null
) {
    /**
     * If list of [TmEvent] object is null, then, it will return empty list.
     */
    val events: List<TmEvent>
        get() = mEvents ?: emptyList()

    /**
     * Holds the "_links" object. The root body and each TmEvent reuse it, so a change to its shape
     * affects both places.
     */
    data class Link(
        @SerializedName("self") var mSelf: Self? = null
    ) : Serializable {
        // Wraps the single "href" string under "self". A missing "self" leaves mSelf null rather
        // than holding an empty Self.
        data class Self(
            @SerializedName("href") var mHref: String? = null
        ) : Serializable {
            companion object {
                /**
                 * Pinned so that Java-serialized Self instances still deserialize after
                 * recompiles, as long as the fields stay compatible.
                 */
                private const val serialVersionUID = 483512842904274L
            }
        }

        companion object {
            private const val serialVersionUID = 483512842904273L
        }
    }

    /**
     * Every constructor parameter has a default, so Kotlin emits a no-arg constructor and Gson
     * builds through it. An absent "url" therefore stays "" and an absent "enabled" stays false.
     */
    data class TicketManagement(

        @JvmField
        @SerializedName("url")
        var manageUrl: String = "",

        @JvmField
        @SerializedName("enabled")
        var manageEnabled: Boolean = false
    ) : Serializable {

        companion object {
            private const val serialVersionUID = 483512842904282L
        }
    }

    data class TmEvent(
        @JvmField @SerializedName("event_id") var mArchticsEventId: String? = null,
        @JvmField @SerializedName("host_event_id") var mHostEventId: String? = null,
        @JvmField @SerializedName("safetix_id") val deviceBindingId: String? = null,
        @JvmField @SerializedName("unique_id") var tapEventId: String? = null,
        @SerializedName("archtics_event_code") var mArchticsEventCode: String? = null,
        @SerializedName("description") var mDescription: String? = null,
        @JvmField @SerializedName("event_code") var mEventCode: String? = null,
        @SerializedName("event_type_name") var mEventTypeName: String? = null,
        @SerializedName("name") var mName: String? = null,
        @JvmField @SerializedName("host_order_ids") var mHostOrderIds: List<String>? = null,
        @JvmField @SerializedName("host_orders") var mHostOrders: List<HostOrder>? = null,
        @SerializedName("past_event") val mPastEvent: Boolean = false,
        @SerializedName("hostOrderModel") var mHostOrderModel: String? = null,
        @SerializedName("_large") var mLarge: String? = null,
        @SerializedName("_links") var mLink: Link? = null,
        @JvmField @SerializedName("event_date") var mEventDate: EventDate? = null,
        @SerializedName("event_image") var mEventImage: EventImage? = null,
        @SerializedName("venue") var mVenue: Venue? = null,
        @JvmField @SerializedName("attraction") var mAttraction: Attraction? = null,
        @JvmField @SerializedName("event_status") var mEventStatus: String? = null,
        @JvmField @SerializedName("third_party_resale") var mThirdPartyResale: Boolean = false,
        @SerializedName("f2f_exchange_enabled") var mF2FExchangeEnabled: Boolean = false,
        @SerializedName("series_master") var seriesMaster: Boolean = false,
        @SerializedName("series_child") var seriesChild: Boolean = false,
        @JvmField @SerializedName("count_ticket") var mTicketCount: Int = 0,
        @SerializedName("ticket_count") var mTicketCountForInAppTransfer: Int = 0,
        @JvmField @SerializedName("count_transfer") var mTransferCount: Int = 0,
        @JvmField @SerializedName("count_resale_sold") var mResaleSoldCount: Int = 0,
        @JvmField @SerializedName("count_transfer-complete") var mTransferCompleteCount: Int = 0,
        @JvmField var mTransferSentCount: Int = 0,
        @JvmField @SerializedName("count_resale") var mResaleCount: Int = 0,
        @JvmField @SerializedName("last_update") var lastUpdate: Long = 0,
        @SerializedName("canBeTransfered") var canBeTransfered: String? = null,
        @SerializedName("canBeSold") var canBeSold: String? = null,
        @SerializedName("streaming_event") var streamingEvent: Boolean = false,
        @JvmField @SerializedName("promoter_branding") var mPromoterBranding: PromoterBranding? = null,
        @JvmField @SerializedName("health_check") var mHealthCheck: HealthCheck? = null,
        @JvmField @SerializedName("use_tmtt") var useTmtt: Boolean = false,
        @JvmField @SerializedName("ticket_management") var ticketManagement : TicketManagement? = null,
        @JvmField @SerializedName("sportxr_event") var isSportXREvent: Boolean = false,
        @SerializedName("change_status") var mChangeStatus: String? = null,
        private val archticsEventId: String? = null,
        @JvmField var mColor: String? = null,
        @JvmField var eventId: String? = null,
        @JvmField var hasAddToPhoneBannerShown: Boolean = false,
        @SerializedName("is_large") var isLarge: Boolean = false,
        @SerializedName("ret_enabled") var retEnabled: Boolean = false,
        @SerializedName("event_source") var source: EventSource? = null,
        @SerializedName("host_event") var hostEvent: Boolean = false,
        @SerializedName("orders_api") var ordersApi: Boolean = false,
        @SerializedName("disable_add_on") var disableAddOn: Boolean = true
    ) : Serializable {
        // Set in the class body, so it is outside the data-class equals, hashCode, toString and
        // component functions. copy() recomputes it from source instead of carrying it over. When
        // Gson builds the object through the no-arg constructor, source is still null at that
        // moment, so the value starts as "" until "member_id_filter" is read from the JSON.
        @JvmField
        @SerializedName("member_id_filter")
        var memberIdFilter: String? = when (source) {
            // For example, constructing with source = EventSource.SPORTXR gives "*HOST*".
            // MICROFLEX gives "*MICROFLEX*", and null or any other source gives "".
            EventSource.HOST, EventSource.ARCHTICS, EventSource.SPORTXR -> MEMBER_ID_FOR_HOST
            EventSource.MICROFLEX -> MEMBER_ID_FOR_MFX
            else -> ""
        }

        // Reads mArchticsEventId, which comes from the "event_id" key. It does not read the
        // private archticsEventId constructor property.
        fun getArchticsEventId(): String? = mArchticsEventId

        fun getHostEventId(): String? = mHostEventId

        fun getTapEventId(): String? = tapEventId

        fun getHostOrders(): List<HostOrder>? = mHostOrders

        fun getVenue(): Venue? = mVenue

        // lastUpdate is part of the data-class equality, so calling this changes equals and
        // hashCode. The same holds for each count setter below.
        fun setLastUpdate(lastUpdate: Long) {
            this.lastUpdate = lastUpdate
        }

        fun getEventName(): String? = mName

        fun getEventCode(): String? = mEventCode

        fun getEventDate(): EventDate? = mEventDate

        fun getEventImage(): EventImage? = mEventImage

        // Returns an empty list rather than null when "host_order_ids" is missing, unlike
        // getHostOrders, which can return null.
        fun getEventOrderIds(): List<String> {
            return mHostOrderIds ?: emptyList()
        }

        fun getTicketCount(): Int = mTicketCount

        // Mutating a count on an event already stored in a hash-based collection changes its hash,
        // so the collection may no longer find it.
        fun setTicketCount(mTicketCount: Int) {
            this.mTicketCount = mTicketCount
        }

        fun getTransferCount(): Int = mTransferCount

        fun getEventStatus(): String? = mEventStatus

        fun setTransferCount(mTransferCount: Int) {
            this.mTransferCount = mTransferCount
        }

        fun getResaleSoldCount(): Int = mResaleSoldCount

        fun setResaleSoldCount(mResaleSoldCount: Int) {
            this.mResaleSoldCount = mResaleSoldCount
        }

        fun getTransferCompleteCount(): Int = mTransferCompleteCount

        fun setTransferCompleteCount(mTransferCompleteCount: Int) {
            this.mTransferCompleteCount = mTransferCompleteCount
        }

        // mTransferSentCount has no @SerializedName, so it is only filled from a JSON key spelled
        // exactly mTransferSentCount, or through this setter.
        fun getTransferSentCount(): Int = mTransferSentCount

        fun setTransferSentCount(transferSentCount: Int) {
            mTransferSentCount = transferSentCount
        }

        fun getResaleCount(): Int = mResaleCount

        fun setResaleCount(mResaleCount: Int) {
            this.mResaleCount = mResaleCount
        }

        // The raw string is parsed with String.toBoolean, which is true only for "true" in any
        // letter case. For example, "TRUE" gives true and "no" gives false, while null or "" gives
        // true.
        fun canBeTransfered(): Boolean {
            return if (!canBeTransfered.isNullOrEmpty()) {
                canBeTransfered?.toBoolean() ?: false
            } else {
                true //default to true if server sends no value.
            }
        }

        /**
         * Getter method to get [.canBeSold] flag value.
         *
         * @return [.canBeSold]
         */
        fun canBeSold(): Boolean {
            // Follows the same rule as canBeTransfered: "true" in any case gives true, any other
            // non-empty text gives false, and a missing or empty value gives true.
            return if (!canBeSold.isNullOrEmpty()) {
                canBeSold?.toBoolean() ?: false
            } else {
                true
            }
        }

        fun getTicketCountForInAppTransfer(): Int = mTicketCountForInAppTransfer

        // mPastEvent is a val, so it comes only from the constructor or from Gson's reflective
        // write of "past_event". It defaults to false when absent.
        fun isPastEvent(): Boolean = mPastEvent

        /**
         * Returns true if event come in series and this event is child of that series; otherwise
         * it will be false.
         */
        fun isSeriesChild(): Boolean {
            // Backed by the "series_child" key, and false when it is absent.
            return seriesChild
        }

        /**
         * Returns true if particular event is enable for p2p(F2F) exchange of Tickets;
         * Otherwise they'll be false.
         */
        fun isF2FExchangeEnabled(): Boolean {
            // Backed by the "f2f_exchange_enabled" key, and false when it is absent.
            return mF2FExchangeEnabled
        }

        /**
         * Returns true if event uses streaming.
         */
        fun isStreamingEvent(): Boolean {
            // Backed by the "streaming_event" key, and false when it is absent.
            return streamingEvent
        }

        // Pinned so that serialized TmEvent objects keep their stream compatibility when the class
        // is recompiled without field changes.
        companion object {
            private const val serialVersionUID = 483512842904272L
        }
    }

    /**
     * The venue's timezone ("timezone") is kept separately from EventDate.mTimeZone, and the two
     * are never reconciled here.
     */
    data class Venue(
        @SerializedName("name") var venueName: String? = null,
        @JvmField @SerializedName("timezone") var mTimeZone: String? = null,
        @SerializedName("venue_id") var venueId: String? = null,
        @SerializedName("address") var address: Address? = null,
        @SerializedName("geolocation") var geoLocation: GeoLocation? = null
    ) :
        Serializable {
        /**
         * Evaluated once at construction from the address given then, so later changes to address
         * don't update it. It joins city, region and country with single spaces, so {city
         * "Austin", region "TX", country "US"} gives "Austin TX US". A null part is rendered as
         * the text null, and a null address gives "".
         */
        val venueAddress: String =
            address?.run {
                listOf(mCity, mRegion, country).joinToString(" ")
            } ?: ""

        /**
         * line1 and postalCode are parsed but not used by venueAddress.
         */
        data class Address(
            @SerializedName("city") var mCity: String? = null,
            @SerializedName("country") var country: String? = null,
            @SerializedName("region") var mRegion: String? = null,
            @SerializedName("line1") var line1: String? = null,
            @SerializedName("postal_code") var postalCode: String? = null,
        ) : Serializable {
            companion object {
                private const val serialVersionUID = 483512842904278L
            }
        }

        /**
         * Coordinates default to 0.0f, so a missing "latitude" or "longitude" is indistinguishable
         * from a real zero. Altitude stays a string.
         */
        data class GeoLocation(
            @SerializedName("altitude") var mAltitude: String? = null,
            @SerializedName("latitude") var latitude: Float = 0.0f,
            @SerializedName("longitude") var longitude: Float = 0.0f
        ) : Serializable {
            /**
             * Pinned so that serialized GeoLocation instances remain readable across builds.
             */
            companion object {
                private const val serialVersionUID = 483512842904279L
            }
        }

        companion object {
            private const val serialVersionUID = 483512842904277L
        }
    }

    /**
     * Holds dates, times, offsets and UTC values as the raw strings the server sends, with no
     * parsing or validation. Only mDisplayDateTime defaults to "" instead of null. The Booleans
     * and mDuration default to false and 0 when their keys are absent.
     */
    data class EventDate(
        @JvmField @SerializedName("multi_day") var mIsMultiDayEvent: Boolean = false,
        @JvmField @SerializedName("datetime") var mDateTime: String? = null,
        @JvmField @SerializedName("endDatetime") var mEndDateTime: String? = null,
        @JvmField @SerializedName("date") var mDate: String? = null,
        @JvmField @SerializedName("endDate") var mEndDate: String? = null,
        @JvmField @SerializedName("time") var mTime: String? = null,
        @JvmField @SerializedName("endTime") var mEndTime: String? = null,
        @JvmField @SerializedName("has_date_override") var mHasDateOverride: Boolean = false,
        @JvmField @SerializedName("has_time_override") var mHasTimeOverride: Boolean = false,
        @JvmField @SerializedName("duration") var mDuration: Long = 0,
        @JvmField @SerializedName("timezone") var mTimeZone: String? = null,
        @JvmField @SerializedName("status") var mStatus: String? = null,
        @JvmField @SerializedName("datetime_utc") var mDateTimeUtc: String? = null,
        @JvmField @SerializedName("endDatetime_utc") var mEndDatetimeUtc: String? = null,
        @JvmField @SerializedName("datetime_offset") var mDateTimeOffset: String? = null,
        @JvmField @SerializedName("endDatetime_offset") var mEndDateTimeOffset: String? = null,
        @JvmField @SerializedName("endApproximate") var endApproximate: Boolean = false,
        @JvmField @SerializedName("date_override_text") var mDateOverrideText: String? = null,
        @JvmField @SerializedName("time_override_text") var mTimeOverrideText: String? = null,
        @JvmField @SerializedName("display_datetime") var mDisplayDateTime: String? = ""
    ) : Serializable {
        // Pinned so that Java-serialized EventDate instances stay compatible while the field set
        // is unchanged.
        companion object {
            private const val serialVersionUID = 483512842904275L
        }
    }

    /**
     * Missing "height" or "width" leaves 0, so callers can't tell an unknown size from a zero
     * size.
     */
    data class EventImage(
        @SerializedName("height") var mHeight: Int = 0,
        @SerializedName("width") var mWidth: Int = 0,
        @SerializedName("image_id") var mImageId: String? = null,
        @SerializedName("name") var mName: String? = null,
        @SerializedName("url") var eventImageUrl: String? = null
    ) :
        Serializable {
        companion object {
            private const val serialVersionUID = 483512842904276L
        }
    }

    /**
     * mTest maps the "test" key and defaults to false. The other attraction fields are nullable
     * strings.
     */
    data class Attraction(
        @JvmField @SerializedName("name") var mName: String? = null,
        @SerializedName("type") var mType: String? = null,
        @JvmField @SerializedName("id") var mId: String? = null,
        @SerializedName("test") var mTest: Boolean = false,
        @SerializedName("url") var mUrl: String? = null,
        @SerializedName("locale") var mLocale: String? = null
    ) :
        Serializable {
        companion object {
            private const val serialVersionUID = 483512842903216433L
        }
    }

    /**
     * Keeps each order identifier variant as a separate nullable string. Nothing here links them
     * to mHostOrderIds on TmEvent.
     */
    data class HostOrder(
        @JvmField @SerializedName("order_id") var mOrderId: String? = null,
        @JvmField @SerializedName("display_order_id") var mDisplayOrderId: String? = null,
        @JvmField @SerializedName("legacy_order_id") var mLegacyOrderId: String? = null,
        @JvmField @SerializedName("encoded_order_id") var mEncodedOrderId: String? = null,
        @SerializedName("order_status") var mOrderStatus: String? = null,
        @SerializedName("order_number") var mOrderNumber: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 4835128422848216433L
        }
    }

    /**
     * Three logo URLs and a color string, each null when the matching key is missing.
     */
    data class PromoterBranding(
        @JvmField @SerializedName("branded_logo_url_1") var brandedUrl1: String? = null,
        @JvmField @SerializedName("branded_logo_url_2") var brandedUrl2: String? = null,
        @JvmField @SerializedName("branded_logo_url_3") var brandedUrl3: String? = null,
        @JvmField @SerializedName("color") var color: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 483512842904280L
        }
    }

    /**
     * Every field is an optional string copied straight from the JSON object under "health_check".
     */
    data class HealthCheck(
        @JvmField @SerializedName("provider") var mProvider: String? = null,
        @JvmField @SerializedName("small_icon") var mSmallIcon: String? = null,
        @JvmField @SerializedName("large_icon") var mLargeIcon: String? = null,
        @JvmField @SerializedName("summary") var mSummary: String? = null,
        @JvmField @SerializedName("description") var mDescription: String? = null,
        @JvmField @SerializedName("learn_more_url") var mLearnMoreUrl: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 483512842904281L
        }
    }

    /**
     * Shared constants and the parse entry point. The constants live on the outer class, which is
     * why TmEvent can refer to them unqualified.
     */
    companion object {
        private const val KEY_NAME = "name"

        /**
         * Member id filter for events whose source is HOST, ARCHTICS or SPORTXR.
         */
        const val MEMBER_ID_FOR_HOST = "*HOST*"

        /**
         * Member id filter for events whose source is MICROFLEX.
         */
        const val MEMBER_ID_FOR_MFX = "*MICROFLEX*"

        /**
         * This static method will map the json string, which we are receiving and
         * will return [.TmxEventListResponseBody] object.<br></br>
         * Also this method, mapped the specified field for particular object if that json is sent for that object.
         *
         * @param response Takes this json response as input in its String format.
         * @return [.TmxEventListResponseBody]
         */
        @JvmStatic
        fun fromJson(response: String?): TmxEventListResponseBody {
            // Builds a new Gson with default settings on each call, so no custom adapters apply.
            // Keys come from @SerializedName or the field names themselves.
            val gson = GsonBuilder().create()
            // Gson returns null for null or empty input, and the elvis falls back to an empty
            // body, whose events getter then yields an empty list. Malformed JSON makes Gson throw
            // instead of returning null.
            return gson.fromJson(response, TmxEventListResponseBody::class.java) ?: TmxEventListResponseBody()
        }
    }
}
