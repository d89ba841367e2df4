/*
 * Declares how to build Intents that start the transfer, sell, edit-listing and cancel-posting
 * flows for an event.
 */
package com.dranotix.tickets.event_tickets

import android.content.Intent

interface TransferSellHandler {
    fun transfer(eventId: String): Intent
    fun sell(eventId: String): Intent
    fun editListing(eventId: String, postingId: String): Intent
    fun cancelPosting(eventId: String, postingId: String): Intent
}
