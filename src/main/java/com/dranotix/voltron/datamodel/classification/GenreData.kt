package com.dranotix.voltron.datamodel.classification

class GenreData(private val id: String?, private val name: String?) {
    fun id() = id
    fun name() = name
}
