package com.dranotix.voltron.datamodel.event

/** An event as the Discovery API's event-details call returns it. */
class DiscoveryEventDetailsData(private val id: String?, private val name: String?) {
    fun id() = id
    fun name() = name
}
