/*
 * Declares the delegate contract for presence orders and the data models passed through it. A
 * PresenceOrder holds one OrderInfo and a list of PresenceTicket values, and each ticket can carry
 * an optional PresenceDelivery and a list of PresenceTicketFee entries. LatLng can be written to
 * and read from an Android Parcel. Implementers must provide custom modules for an order as
 * LiveData.
 */
package com.dranotix.presencesdk

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.dranotix.presencesdk.event_tickets.ModuleBase
import com.dranotix.tickets.EventOrders
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

interface PresenceModuleDelegate {

    data class PresenceOrder(
        val eventId: String,
        val venueId: String,
        val orderInfo: OrderInfo,
        val tickets: List<PresenceTicket>
    )

    data class OrderInfo(
        val orderIdentifier: String,
        val displayableOrderIdentifier: String,
        val encodedOrderIdentifier: String?,
        val latLng: LatLng?
    )

    /**
     * Apart from the three Boolean flags, every field is nullable, so code reading a ticket must
     * handle a missing value for any other field.
     */
    data class PresenceTicket(
        val identifier: String?,
        val eventIdentifier: String?,
        val externalEventIdentifier: String?,
        val eventName: String?,
        val eventCode: String?,
        val paramRef: String?,
        val ticketType: String?,
        val ticketDescription: String?,
        val isHostTicket: Boolean,
        val isStreamingTicket: Boolean,
        val isThirdPartyResale: Boolean,
        val ticketTextLines: List<String>?,
        val termsAndConditions: String?,
        val hostBranding: TmxEventTicketsResponseBody.HostBranding?,
        val vipColor: String?,
        val vipText: String?,
        val entryGate: String?,
        val sectionName: String?,
        val rowName: String?,
        val seatName: String?,
        val seatType: String?,
        val seatFrom: String?,
        val seatThru: String?,
        val deliveryInfo: PresenceDelivery?,
        val deliveryServiceType: String?, //TODO use Enum
        val barcodeRenderStatus: String?,//TODO use Enum
        val transferAvailabilityStatus: String?, //TODO use Enum
        val resaleAvailabilityStatus: String?, //TODO use Enum
        val orderIdentifier: String?,
        val isOrdersApi: Boolean,
        val orderStatus: String?,
        val purchaseDate: String?,
        val ticketFees: List<PresenceTicketFee>?,
        val originalTicketPrice: Double?
    )

    data class PresenceTicketFee(
        val feeDescription: String?,
        val type: String?,
        val amount: Double?,
        val currency: String?
    )

    /**
     * The source field is the only non-null field here, so every delivery carries one
     * DeliverySource value.
     */
    data class PresenceDelivery(
        val status: String?, //TODO use Enum
        val source: DeliverySource,
        val deliveryDate: String?,
        val segmentType: String?, //TODO use Enum
        val descriptionLine1: String?,
        val descriptionLine2: String?,
        val descriptionLine3: String?,
        val displayMessage: String?
    )


    data class LatLng(val latitude: Float, val longitude: Float): Parcelable {
        // Android finds the Parcelable creator through a static field named CREATOR, and naming
        // the companion object CREATOR creates that field on LatLng.
        companion object CREATOR : Parcelable.Creator<LatLng> {
            override fun createFromParcel(parcel: Parcel): LatLng {
                // Latitude is read first and then longitude, matching the write order in
                // writeToParcel; if either side changed its order, the two coordinates would be
                // swapped.
                return LatLng(parcel.readFloat(), parcel.readFloat())
            }

            override fun newArray(size: Int): Array<LatLng?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            // A result of 0 reports that the parcel holds no file descriptors.
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(latitude)
            parcel.writeFloat(longitude)
        }
    }

    enum class DeliverySource {
        FLASH,
        UPS,
        WILLCALL,
        MOBILETRANSFER,
        UNKNOWN
    }

    /**
     * This member has no default body, so every implementation must define it; the nullable return
     * type lets it return either null or a LiveData list of modules for the given order.
     */
    fun getCustomModulesLiveData(presenceOrder: PresenceOrder): LiveData<List<ModuleBase>>?
    // Optional callback; does nothing unless overridden.
    fun userDidPressActionButton(buttonTitle: String?, callbackValue: String?, eventOrders: EventOrders?){
    }
}
