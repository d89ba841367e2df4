package com.dranotix.tickets.transfer.inapp.details.ui.model

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import java.io.Serializable

/**
 * Serializable so the model can be stored in a Bundle or Intent and survive a process restart.
 * Every property type has to be serializable too, which includes the ticket list, the event date
 * and EventSource. Only eventId, inviteId and source are required. Every other field may be null,
 * and a null count means unknown rather than zero, so it should not be shown as 0.
 */
data class EventDetailUIModel(

    /**
     * The id of the event.
     */
    val eventId: String,

    /**
     * The invite id associated with the event.
     */
    val inviteId: String,

    /**
     * The first name of the sender.
     */
    val senderName: String?,

    /**
     * The last name of the sender.
     */
    val senderLastName: String?,

    /**
     * The email of the sender.
     */
    val senderEmail: String?,

    /**
     * The name of the event.
     */
    val eventName: String?,

    /**
     * The link of the event image.
     */
    val eventImageLink: String?,

    /**
     * Indicates if the event is streaming.
     */
    val streamingEvent: Boolean?,

    /**
     * The total count of tickets associated with the event.
     */
    val ticketCount: Int?,

    /**
     * The count of tickets for transfer.
     */
    val transferCount: Int?,

    /**
     * The count of completed transfers.
     */
    val transferCompleteCount: Int?,

    /**
     * The count of tickets for resale.
     */
    val resaleCount: Int?,

    /**
     * The count of tickets sold for resale.
     */
    val resaleSoldCount: Int?,

    /**
     * The venue where the event takes place.
     */
    val eventVenue: String?,

    /**
     * List of tickets associated with the event.
     */
    val tickets: List<TmxEventTicketsResponseBody.EventTicket>?,

    /**
     * Additional note or message associated with the event.
     */
    val note: String?,

    /**
     * The date of the event.
     */
    val date: TmxEventListResponseBody.EventDate?,

    /**
     * The id of the order associated with this event.
     */
    val orderId: String?,

    /**
     * The source associated with the event
     */
    val source: EventSource

) : Serializable
