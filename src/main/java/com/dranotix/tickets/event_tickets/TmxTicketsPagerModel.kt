/*
 * Holds the tickets of one event shown in a pager and answers questions about them: which can be
 * transferred, sold, assigned or managed, and which ticket to select again after a refresh. The
 * main ticket list is replaced as a whole through setEventTicketList or updateEventTicketsList,
 * and most members read it on each call, so their answers follow the latest load. Transferable and
 * saleable tickets are separate lists set from outside. Order data comes from the event's host
 * orders when there are any, otherwise from grouping tickets by order id, and it feeds both
 * hasArchticsTickets and the EventOrders built from the locally stored event list.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import com.dranotix.tickets.EventOrders
import com.dranotix.tickets.TicketsModuleDelegate
import com.dranotix.tickets.TmxConstants
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.newarchitecture.assign.common.ui.isEqualsTo
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector

/**
 * A null eventInfo is allowed: the id, venue and URL getters then return "" and the event flags
 * return false.
 */
class TmxTicketsPagerModel(private val mContext: Context, val eventInfo: TmxEventListModel.EventInfo?, val isSeriesChild: Boolean) {

    private val configManager : ConfigManager by lazy {ConfigManager.getInstance(mContext)}
    private val userInfoManager : UserInfoManager by lazy {UserInfoManager.getInstance(mContext)}
    /**
     * getAllTickets returns this same list, so callers see later replacements of its contents.
     */
    private val eventTicketList: MutableList<TmxEventTicketsResponseBody.EventTicket> = mutableListOf()
    private val eventId: String
    val healthCheck : TmxEventListResponseBody.HealthCheck?
    private var mTransferableTickets: List<TmxEventTicketsResponseBody.EventTicket>? = null
    var saleableTickets: List<TmxEventTicketsResponseBody.EventTicket>? = null
    val eventSource : EventSource? = eventInfo?.mSource
    var ticketToSelect : TmxEventTicketsResponseBody.EventTicket? = null
    var isTransferInProgress: Boolean = false
    val hasTicketActions : Boolean
        // Read from the current list each time, so tickets loaded after construction are included.
        get() = getAllTickets().any { !it.mTicketActions.isNullOrEmpty() }

    init {
        healthCheck = eventInfo?.mHealthCheck
        eventId = eventInfo?.mEventId ?: ""
    }

    val eventName : String
        get(){
            // Prefers the first loaded ticket, then the first unfiltered transferable ticket, else
            // "".
            return (eventTicketList.firstOrNull()?.mEventName ?: (mTransferableTickets?.firstOrNull()?.mEventName)) ?: ""
        }

    fun setEventTicketList(eventTicketList: List<TmxEventTicketsResponseBody.EventTicket>?) {
        // A null list is ignored and the previous tickets stay, while an empty list clears them.
        if (eventTicketList != null) {
            this.eventTicketList.clear()
            this.eventTicketList.addAll(eventTicketList)
        }
    }

    /**
     * Returns the pager index to select after the list is replaced, or -1 when ticketToSelect is
     * null or currentSelectedPosition is outside the new list. For example, with 3 new tickets and
     * position 5 it returns -1 even if the ticket is in the list.
     */
    fun updateEventTicketsList(eventTickets: List<TmxEventTicketsResponseBody.EventTicket>,
                               currentSelectedPosition: Int, ticketToSelect: TmxEventTicketsResponseBody.EventTicket?): Int {
        this.eventTicketList.clear()
        this.eventTicketList.addAll(eventTickets)

        val indexOfTicketWithSameSeatDetail = this.eventTicketList.indexOfFirst {
            ticketToSelect?.let { selectedTicket ->
                selectedTicket.source == EventSource.HOST && hostSeatIdMatches(selectedTicket, it)
            } ?: false
        }

        val indexOfTicketHasSameSectionNameRowSeat = this.eventTicketList.indexOfFirst {
            ticketToSelect?.mSectionLabel == it.mSectionLabel &&
            ticketToSelect?.mRowLabel == it.mRowLabel &&
            ticketToSelect?.mSeatLabel == it.mSeatLabel
        }

        return when {
            ticketToSelect != null && currentSelectedPosition in 0 until this.eventTicketList.size -> when {
                // Tried in order: an equal ticket, then a host ticket with the same seat id, then
                // matching section, row and seat labels, else the current position is kept.
                this.eventTicketList.contains(ticketToSelect) -> this.eventTicketList.indexOf(ticketToSelect)

                indexOfTicketWithSameSeatDetail != -1 -> indexOfTicketWithSameSeatDetail

                indexOfTicketHasSameSectionNameRowSeat != -1 -> indexOfTicketHasSameSectionNameRowSeat
                else -> currentSelectedPosition
            }
            else -> -1
        }
    }

    private fun hostSeatIdMatches(
        selectedTicket: TmxEventTicketsResponseBody.EventTicket,
        eventTicket: TmxEventTicketsResponseBody.EventTicket,
    ): Boolean {
        val seatId = selectedTicket.seatId

        // A selected ticket without a seat id never matches. Otherwise ids are compared ignoring
        // case, so "A12" matches "a12".
        return if (seatId.isNullOrEmpty()) {
            false
        } else {
            val ticketSeatId = eventTicket.seatId
            ticketSeatId.isNullOrEmpty().not() &&
                selectedTicket.seatId.equals(eventTicket.seatId, ignoreCase = true)
        }
    }

    fun getFirstTicket() : TmxEventTicketsResponseBody.EventTicket? {
        return getAllTickets().firstOrNull()
    }

    fun getAllTickets() : List<TmxEventTicketsResponseBody.EventTicket>{
        return eventTicketList
    }

    fun getTransferableTickets() : List<TmxEventTicketsResponseBody.EventTicket>{
        // The transfer status must be exactly "AVAILABLE", case included. The posting status must
        // be non-empty and not "PENDING POSTED" in any case. An unset list gives an empty result.
        return mTransferableTickets
            ?.filter { it.mTransferStatus == "AVAILABLE"
                && !it.mPostingStatus.isNullOrEmpty()
                && !it.mPostingStatus.equals("PENDING POSTED", true)
            } ?: emptyList()
    }

    fun setTransferableTickets(transferableTickets: List<TmxEventTicketsResponseBody.EventTicket>) {
        this.mTransferableTickets = transferableTickets
    }

    val hasTransferableTickets : Boolean
        get() {
            return getTransferableTickets().isNotEmpty()
        }

    val hasSaleableTickets : Boolean
        get() {
            // saleableTickets is assigned from outside, and null and empty both give false.
            return saleableTickets.isNullOrEmpty().not()
        }

    fun isF2FTicketOnTheList() : Boolean{
        return eventTicketList.any {
            it.mIsF2FExchangeEnabled
        }
    }

    val hasHealthCheck : Boolean
        get() {
            return eventInfo?.mHealthCheck != null
        }

    fun getTicketActions(currentItem: Int): List<TmxEventTicketsResponseBody.TicketAction>? {
        // getOrNull gives null for an index outside the list instead of throwing.
        return getAllTickets().getOrNull(currentItem)?.mTicketActions
    }

    fun isNorthAmericaRegion() : Boolean{
        // Both conditions are needed: a host event or a configured Archtics key, and a US or
        // Canada configuration.
        val isHostOrArchtics = eventSource == EventSource.HOST || !configManager.getArchticsApiKey().isNullOrEmpty()
        val isUsOrCanada = configManager.isUS() || configManager.isCanada()
        return isHostOrArchtics && isUsOrCanada
    }

    val hasArchticsTickets : Boolean
        get() {
            // Without an Archtics key this returns false without building any order data.
            return if(!configManager.getArchticsApiKey().isNullOrEmpty()){
                getOrderDataList().any { orderData -> orderData.tickets.any { it.source == EventSource.ARCHTICS } }
            }else {
                false
            }
        }

    fun getEventId() : String{
        return eventId
    }

    fun getVenueId() : String{
        return eventInfo?.mEventVenueId ?: ""
    }

    fun isManageTicketsEnabled() : Boolean{
        // The == true check means eventInfo is non-null here, which lets the second operand read
        // it directly.
        return eventInfo?.ticketManagement?.manageEnabled == true && eventInfo.isSportXREvent
    }

    fun isSportsXR() : Boolean {
        return eventInfo?.isSportXREvent == true
    }

    fun getManageTicketsUrl() : String {
        return eventInfo?.ticketManagement?.manageUrl ?: ""
    }

    val hasThirdParty : Boolean
        get() {
            return getAllTickets().any { it.source == EventSource.THIRD_PARTY }
        }

    fun getOrderDataList(): List<OrderData> {
        val hostOrders = eventInfo?.mHostOrders
        // Host orders are used only when eventInfo, its host orders and loaded tickets are all
        // present. Otherwise orders are grouped from the tickets' own ids.
        return if (eventInfo != null && hostOrders != null && eventTicketList.isNotEmpty()) {
            hostOrders.map { hostOrder ->
                val order = Order(
                    hostOrder.mOrderId, hostOrder.mDisplayOrderId,
                    hostOrder.mEncodedOrderId, hostOrder.mLegacyOrderId,
                    TicketsModuleDelegate.LatLng(eventInfo.latitude, eventInfo.longitude)
                )

                // Tickets are tied to a host order by legacy order id. A host order with a null
                // legacy id gets no tickets, and a ticket that matches no host order is left out.
                val orderTickets = eventTicketList.filter {
                    hostOrder.mLegacyOrderId != null
                        && hostOrder.mLegacyOrderId == it.mOrderId
                }
                OrderData(order, orderTickets)
            }
        } else {
            getOrderDataFromOrderIds()
        }
    }

    fun isAnyOrderTransferrable() : Boolean{
        return eventTicketList.any { it.mTransferStatus.equals("AVAILABLE", true) }
    }

    fun isAnyOrderSaleable() : Boolean{
        // Both checks ignore case. A ticket posted as available but with a completed transfer does
        // not count.
        return eventTicketList.any { it.mPostingStatus.equals("AVAILABLE", true) && !it.mTransferStatus.equals("TRANSFER COMPLETE", true)}
    }

    fun isAnyTicketAvailableForAssign() : Boolean {
        return eventTicketList.any { it.assignStatus.equals("AVAILABLE", true)}
    }

    fun isAssignInProgress(): Boolean {
        // True when any ticket's assignment is of type SELF, or its recipient's email or phone
        // matches the current user through isEqualsTo. Tickets with no assignment count as false.
        val user = AssignInjector.getPSDKBridge()?.currentUser
        return eventTicketList.any {
            it.assign?.let {
                it.assignType.equals("SELF", true) || (it.recipient?.email.isEqualsTo(user?.email)
                    || (it.recipient?.phone.isEqualsTo(user?.phone)))
            } ?: false
        }
    }

    // Builds one order per distinct ticket order id when no host orders are available
    private fun getOrderDataFromOrderIds() =
       eventTicketList
            .filter { it.mOrderId != null }
            .groupBy { it.mOrderId }
            .map { (orderId, tickets) ->
                val order = Order(orderId!!, null, null, orderId, eventInfo?.let {
                    // The location is null when eventInfo is null. The order id fills both the id
                    // and the legacy id, and the display and encoded ids stay null.
                    TicketsModuleDelegate.LatLng(it.latitude, it.longitude)
                })
                // groupBy keeps the order in which ids first appear, so orders follow the ticket
                // list.
                OrderData(order, tickets)
            }

    fun getPresenceEventOrder() : EventOrders?{
        val tmxEventListDataStorage = TmxListDataStorage(
            this.mContext,
            TmxEventListResponseBody.TmEvent::class.java
        )
        // The stored event is matched by name, not id, and the first match wins. A missing file or
        // no match makes the whole method return null.
        val eventFromJsonFile = tmxEventListDataStorage.getLatestKnownDataFromLocalFile(
            TmxConstants.Events.EVENTLIST_SER_FILENAME
        )?.firstOrNull {
            eventInfo?.mEventName == it?.mName
        }
        return eventFromJsonFile?.let {
            // Values from eventInfo take priority over the stored ones. Host orders, order ids and
            // tapEventId are taken from eventInfo even when null, and the SportXR flag and ticket
            // count fall back to false and 0.
            val tmEvent = it.copy(
                mPromoterBranding = eventInfo?.mPromoterBranding ?: eventFromJsonFile.mPromoterBranding,
                mColor = eventInfo?.mPromoterBranding?.color ?: eventFromJsonFile.mColor,
                mHealthCheck = eventInfo?.mHealthCheck ?: eventFromJsonFile.mHealthCheck,
                ticketManagement = eventInfo?.ticketManagement ?: eventFromJsonFile.ticketManagement,
                isSportXREvent = eventInfo?.isSportXREvent ?: false,
                mHostOrders = eventInfo?.mHostOrders,
                mHostOrderIds = eventInfo?.mHostOrderIds,
                mTicketCount = eventInfo?.mTicketCount ?: 0,
                tapEventId = eventInfo?.tapEventId,
                eventId = eventInfo?.mEventId
            )
            EventOrders(tmEvent, getPresenceOrders(getOrderDataList()))
        }
    }

    private fun getPresenceOrders(orderDataList: List<OrderData>) =
        orderDataList.map {
            // Every order gets this model's event id and venue id, whatever the stored event
            // holds.
            TicketsModuleDelegate.Order(eventId, getVenueId(), it.toOrderInfo(), it.toPresenceTickets())
        }

    fun getMemberId(): String {
        return userInfoManager.memberId
    }

    fun isAnyTicketAvailableForMoreActionStatus() : Boolean{
        // Unlike the transfer and assign checks, this comparison is case-sensitive, and so is the
        // exchange check below.
        return eventTicketList.any { it.moreActionsStatus.equals("AVAILABLE") }
    }

    fun isAnyTicketAvailableForExchangeStatus() : Boolean{
        return eventTicketList.any { it.exchangeStatus.equals("AVAILABLE") }
    }

    fun getSellButtonOverrideURL(): String? {
        // Only the first ticket is read, and an empty URL is returned as null, the same as a
        // missing one.
        return eventTicketList.firstOrNull()?.sellButtonOverrideURL?.ifEmpty { null }
    }

}
