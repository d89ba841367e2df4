/*
 * One process-wide object holds a replaceable handler. The default handler passes ticket ids to
 * observers through LiveData, which replays the latest id to new observers.
 */
package com.dranotix.tickets.event_tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object TicketGoogleBinding {
    interface HandleTicket {
        fun sendTicketId(ticketId: String)
        fun getTicketId(): LiveData<String>
    }

    private class HandleTicketImpl : HandleTicket {
        private val mutableTicketId: MutableLiveData<String> = MutableLiveData()

        override fun sendTicketId(ticketId: String) {
           // Setting value must happen on the main thread; on other threads LiveData throws.
           mutableTicketId.value = ticketId
        }
        override fun getTicketId(): LiveData<String> {
            return mutableTicketId
        }
    }

    /**
     * Replacing the handler leaves observers of the old LiveData without further ids.
     */
    var handler: HandleTicket = HandleTicketImpl()

}
