/*
 * Saves an event ID or a ticket ID in the activity's private preferences, so a later step can read
 * them to jump to that item. apply writes to disk in the background.
 */
package com.dranotix.tickets.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.dranotix.tickets.eventlist.TmxEventListModel

fun Activity.persistEventId(eventItem: TmxEventListModel.EventInfo?) {
    val preferences: SharedPreferences = getPreferences(Context.MODE_PRIVATE) ?: return
    with(preferences.edit()) {
        // The first non-empty ID wins, checked as host event ID, then tap ID, then event ID. If
        // eventItem is null or all three are empty, nothing is written and any earlier value
        // stays.
        when{
            !eventItem?.mHostEventId.isNullOrEmpty() -> {
                putString("JUMPTOEVENT_search_string", eventItem?.mHostEventId)
            }
            !eventItem?.tapEventId.isNullOrEmpty() -> {
                putString("JUMPTOEVENT_search_string", eventItem?.tapEventId)
            }
            !eventItem?.mEventId.isNullOrEmpty() -> {
                putString("JUMPTOEVENT_search_string", eventItem?.mEventId)
            }
        }
        apply()
    }
}

fun Activity.persistTicketId(ticketId: String) {
    val preferences: SharedPreferences = getPreferences(Context.MODE_PRIVATE) ?: return
    with(preferences.edit()) {
        // An empty ticketId leaves any earlier stored value in place.
        if(ticketId.isNotEmpty()){
            putString("ticket_to_select", ticketId)
        }
        apply()
    }
}
