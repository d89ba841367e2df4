/*
 * Declares the transfer, sell and order actions, each taking a Context, an event id and a nullable
 * encoded order id.
 */
package com.dranotix.presencesdk.event_tickets

import android.content.Context

interface TransferSellOrderHandler {

    fun transfer(context: Context, eventId: String, encodedOrderId: String?)

    fun sell(context: Context, eventId: String, encodedOrderId: String?)

    fun order(context: Context, eventId: String, encodedOrderId: String?)
}
