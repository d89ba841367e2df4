/*
 * Declares the data shapes that describe a ticket order and two hooks that a subclass plugs into
 * the tickets screens. An Order combines an event id, a venue id, its OrderInfo and the raw ticket
 * list from TmxEventTicketsResponseBody. That order goes to getCustomModulesLiveData, which
 * returns the modules to show. Subclasses must implement that method, while
 * userDidPressActionButton is optional and does nothing unless overridden.
 */
package com.dranotix.tickets

import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.dranotix.tickets.event_tickets.TicketsSDKModule
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.EventSource
import kotlinx.parcelize.Parcelize

abstract class TicketsModuleDelegate {

    @Parcelize
    data class LatLng(val latitude: Float, val longitude: Float) : Parcelable

    /*
    * Order details apart from its tickets:
    * `orderIdentifier`, `displayableOrderIdentifier`, `encodedOrderIdentifier`, `latLng`.
    */
    data class OrderInfo(val orderIdentifier: String,
                         val displayableOrderIdentifier: String,
                         val encodedOrderIdentifier: String?,
                         val latLng: LatLng?)

    /**
     * The tickets here are TmxEventTicketsResponseBody.EventTicket values, not the Ticket class
     * declared below.
     */
    data class Order(val eventId: String,
                     val venueId: String,
                     val orderInfo: OrderInfo,
                     val tickets: List<TmxEventTicketsResponseBody.EventTicket>)

    /**
     * Returning LiveData lets the caller observe the module list and see later updates, not just
     * one result.
     */
    abstract fun getCustomModulesLiveData(order: Order): LiveData<List<TicketsSDKModule>>

    /* Optional callback, invoked with a single action button's info and the order's tickets.
    *
    * @param buttonTitle Button text that comes from the server
    * @param callbackValue Button callback value that comes from the server
    * @param eventOrders The orders linked to this button
     */
    open fun userDidPressActionButton(buttonTitle: String?, callbackValue: String?, eventOrders: EventOrders?) {}

    /**
     * Only isStreamingTicket, isThirdPartyResale and isOrdersApi are non-null, so readers must
     * handle null for every other field.
     */
    data class Ticket(
            val identifier: String?,
            val eventIdentifier: String?,
            val externalEventIdentifier: String?,
            val eventName: String?,
            val eventCode: String?,
            val paramRef: String?,
            val ticketType: String?,
            val ticketDescription: String?,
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
            val deliveryInfo: Delivery?,
            val deliveryServiceType: String?,
            val barcodeRenderStatus: String?,
            val transferAvailabilityStatus: String?,
            val resaleAvailabilityStatus: String?,
            val orderIdentifier: String?,
            val isOrdersApi: Boolean,
            val orderStatus: String?,
            val purchaseDate: String?,
            val ticketFees: List<TicketFee>?,
            val originalTicketPrice: Double?,
            val eventSource: EventSource?
    )

    /**
     * Amount and currency are both nullable and independent, so an amount may arrive without a
     * currency to interpret it.
     */
    data class TicketFee(
            val feeDescription: String?,
            val type: String?,
            val amount: Double?,
            val currency: String?
    )

    /**
     * Source is the only non-null field, so every Delivery must name a DeliverySource.
     */
    data class Delivery(
            val status: String?,
            val source: DeliverySource,
            val deliveryDate: String?,
            val segmentType: String?,
            val descriptionLine1: String?,
            val descriptionLine2: String?,
            val descriptionLine3: String?,
            val displayMessage: String?
    )

    /**
     * UNKNOWN is the available choice when a delivery's source matches none of the named values,
     * because Delivery.source cannot be null.
     */
    enum class DeliverySource {
        FLASH, UPS, WILLCALL, MOBILETRANSFER, UNKNOWN
    }
}
