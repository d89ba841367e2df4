/*
 * Wraps the list of event details found under the JSON key "events".
 */
package com.dranotix.discoveryapi.models

import com.google.gson.annotations.SerializedName
import com.dranotix.discoveryapi.DiscoveryEventDetailsResponse

data class DiscoveryEmbeddedEventsResponse(@SerializedName("events") val events: List<DiscoveryEventDetailsResponse>)
