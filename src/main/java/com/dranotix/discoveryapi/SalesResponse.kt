package com.dranotix.discoveryapi

import com.google.gson.annotations.SerializedName

/**
 * Data class that describe dates and times for various types of sales. \
 * This only applies to Public(Mandatory) and Presales(Optional).
 */
data class SalesResponse(
    /**
     * The public sale of the event. \
     *
     * A public sale must always be returned.
     */
    @SerializedName("public")
    var publicSales: PublicSalesResponse? = null,
    @SerializedName("presales")
    var preSalesDateRangeList: List<PublicSalesResponse>? = null
)
