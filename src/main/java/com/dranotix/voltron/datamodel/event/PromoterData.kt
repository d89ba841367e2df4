package com.dranotix.voltron.datamodel.event

class PromoterData(private val id: String?, private val name: String?, private val description: String?) {
    fun id() = id
    fun name() = name
    fun description() = description
}
