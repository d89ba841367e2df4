package com.dranotix.voltron.datamodel.classification

class SegmentData(private val id: String?, private val name: String?) {
    fun id() = id
    fun name() = name
}
