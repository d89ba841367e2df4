/*
 * Wraps event data as list rows and decides which status badge an event shows. Each EventItemUI
 * carries one EventInfo and reports view type 1, and its bind step hands that EventInfo to the
 * event list adapter's view holder. The companion turns a plain EventInfo list into rows and
 * strips these rows from a mixed list. It also maps an event's past flag, status text and resale
 * orders to a text and colour resource pair, or to null when no badge applies.
 */
package com.dranotix.tickets.transfer

import androidx.recyclerview.widget.RecyclerView
import com.dranotix.tickets.R
import com.dranotix.tickets.eventlist.TmxEventListAdapter
import com.dranotix.tickets.eventlist.TmxEventListModel
import kotlin.jvm.JvmStatic

class EventItemUI(val eventInfo: TmxEventListModel.EventInfo) : EventListItemUI {
    /**
     * The adapter must create a TmxEventListAdapter.ViewHolder for this type, since bind casts to
     * it.
     */
    override val viewType = 1

    /**
     * Both casts throw ClassCastException if the holder or the item is of another kind.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, item: EventListItemUI) {
        (viewHolder as TmxEventListAdapter.ViewHolder).bindItems((item as EventItemUI).eventInfo)
    }

    companion object {
        @JvmStatic
        fun mapToEventItemUI(eventInfoList: List<TmxEventListModel.EventInfo>): List<EventListItemUI> {
            val items = arrayListOf<EventListItemUI>()
            for (info in eventInfoList) {
                items.add(EventItemUI(info))
            }

            return items
        }

        @JvmStatic
        fun clear(items: MutableList<EventListItemUI>) {
            with(items.iterator()) {
                forEach {
                    if (it is EventItemUI)
                        remove()
                }
            }
        }

        @JvmStatic
        fun getStatusLabelResources(
            eventInfo: TmxEventListModel.EventInfo,
            assignFlowEnabled: Boolean = false): StatusLabelResource? {
            val orders = eventInfo.mHostOrders
            // Branches are tried top to bottom, so a past event that is also CANCELLED shows the
            // past-event label, not the cancelled one.
            return when {
                eventInfo.mIsPastEvent -> {
                    StatusLabelResource(
                        R.string.tickets_past_event,
                        R.color.tickets_past_event_background
                    )
                }
                eventInfo.eventStatus.equals(
                    "POSTPONED",
                    ignoreCase = true
                ) -> {
                    StatusLabelResource(
                        R.string.tickets_event_status_postponed,
                        R.color.tickets_order_status_background
                    )
                }
                eventInfo.eventStatus.equals(
                    "CANCELLED",
                    ignoreCase = true
                ) -> {
                    StatusLabelResource(
                        R.string.tickets_event_status_canceled,
                        R.color.tickets_tm_red
                    )
                }
                eventInfo.eventStatus.equals(
                    "RESCHEDULED",
                    ignoreCase = true
                ) -> {
                    StatusLabelResource(
                        R.string.tickets_event_status_rescheduled,
                        R.color.tickets_event_status_rescheduled_color
                    )
                }
                // Reached only for resale events with at least one order; a resale event with no
                // orders falls through to the assign-flow branch.
                eventInfo.mThirdPartyResale && !orders.isNullOrEmpty() -> {
                    val orderStatuses = orders.map { it.mOrderStatus }
                    // Two or more orders give the multiple label, whatever their statuses.
                    if (orderStatuses.size > 1)
                        StatusLabelResource(
                            R.string.tickets_order_status_ticket_multiple,
                            R.color.tickets_order_status_background
                        )
                    else if (orderStatuses.firstOrNull()
                            .equals("CONFIRMED", ignoreCase = true)
                    ) {
                        // A single order whose status is CONFIRMED in any letter case, such as
                        // "confirmed".
                        StatusLabelResource(
                            R.string.tickets_order_status_confirmed,
                            R.color.tickets_order_status_background
                        )
                    } else if (orderStatuses.firstOrNull().equals(
                            "TICKET_NOTIFICATION", ignoreCase = true)) {
                        StatusLabelResource(
                            R.string.tickets_order_delayed,
                            R.color.tickets_order_status_background
                        )
                    } else if (assignFlowEnabled) {
                        StatusLabelResource(
                            R.string.tickets_event_status_assign_flow,
                            R.color.tickets_orange
                        )
                    } else {
                        // A single order with any other status gets no badge unless assign flow is
                        // on.
                        null
                    }
                }
                assignFlowEnabled -> {
                    StatusLabelResource(
                        R.string.tickets_event_status_assign_flow,
                        R.color.tickets_orange
                    )
                }
                else -> {
                    null
                }
            }
        }
    }
}
