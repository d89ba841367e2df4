/*
 * Acts as a function object that, when invoked, returns the context menu listener held by
 * TicketsSDKSingleton, wrapped in a WeakReference or null.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.ContextMenuListener
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import java.lang.ref.WeakReference

object ContextMenuListenerProvider:()->WeakReference<ContextMenuListener>?{
    override fun invoke() =
        TicketsSDKSingleton.getContextMenuListener()
}
