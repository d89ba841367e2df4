package com.dranotix.voltron.datamodel.event

class PriceRangeData(
    private val type: String?,
    private val min: Double?,
    private val max: Double?,
    private val currency: String?
) {
    fun type() = type
    fun min() = min
    fun max() = max
    fun currency() = currency
}
