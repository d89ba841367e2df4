package com.dranotix.tickets.eventlist

import android.content.Context

/**
 * Callback for context menu actions on an event.
 */
interface ContextMenuListener {
	/**
	 * Opens the help page for the given event
	 */
	fun openHelp(context: Context, eventId: String)
}
