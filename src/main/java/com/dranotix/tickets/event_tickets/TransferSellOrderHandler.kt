/*
 * Declares how to build Intents for the transfer, order and sell actions, given a Context and an
 * optional encoded order id.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent

interface TransferSellOrderHandler {
    fun transfer(context: Context, eventId: String, encodedOrderId: String?): Intent
    fun order(context: Context, eventId: String, encodedOrderId: String?): Intent
    fun sell(context: Context, eventId: String, encodedOrderId: String?): Intent
}
