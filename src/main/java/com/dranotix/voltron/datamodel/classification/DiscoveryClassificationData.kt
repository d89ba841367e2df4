package com.dranotix.voltron.datamodel.classification

class DiscoveryClassificationData(
    private val primary: Boolean?,
    private val segment: SegmentData?,
    private val genre: GenreData?,
    private val subGenre: GenreData?,
    private val type: TypeData?,
    @com.google.gson.annotations.SerializedName("subType") private val subtype: TypeData?
) {
    fun primary() = primary
    fun segment() = segment
    fun genre() = genre
    fun subGenre() = subGenre
    fun type() = type
    fun subtype() = subtype
}
