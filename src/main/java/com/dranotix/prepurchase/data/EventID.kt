/*
 * Gson model wrapping one event identifier read from the eventID key.
 */
package com.dranotix.prepurchase.data

import com.google.gson.annotations.SerializedName

data class EventID(@SerializedName("eventID") val eventID: String)
