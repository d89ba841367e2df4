/*
 * Gathers options for an intent and passes them to getMFAIntent on the authentication object from
 * TicketsSDKSingleton. Both setters return the builder so calls can chain, and build reads
 * whatever values are stored at that moment.
 */
package com.dranotix.tickets.event_tickets

import android.app.Activity
import android.content.Intent

import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

class MFAIntentBuilder(private val activity: Activity, private val memberId: String) {

    private var smartQueue: Boolean = false
    private var additionalProperties: Map<String, String> = emptyMap()

    fun smartQueue(smartQueue: Boolean): MFAIntentBuilder {
        this.smartQueue = smartQueue
        return this
    }

    fun additionalProperties(properties: Map<String, String>): MFAIntentBuilder {
        additionalProperties = properties
        return this
    }

    /**
     * Yields null when TicketsSDKSingleton has no authentication object.
     */
    fun build(): Intent? {
        return TicketsSDKSingleton.getTMAuthentication()?.getMFAIntent(
            activity,
            memberId,
            smartQueue,
            additionalProperties
        )
    }

}
