package com.dranotix.discoveryapi

import com.google.gson.annotations.SerializedName

/**
 * Various types of sales, including public, pre-sales, and fan, are in a JSON array.
 *
 * Pre-sales are optional and an event may not have any.
 * A public sale must always be returned.
 *
 * Use this class while getting event list from API response JSON.
 */
data class PublicSalesResponse(
    /**
     * Start date and time of the public sale. \
     * Format: `yyyy-MM-ddTHH:mm:ssZ` \
     * e.g. 1970-01-01T00:00:00Z
     */
    @SerializedName("startDateTime")
    var startDateTime: String? = null,
    /**
     * Boolean indicating whether the public sale start date and time is to be determined.
     */
    @SerializedName("startTBD")
    var startTBD: Boolean = false,
    /**
     * End date and time of the public sale. \
     * Format: `yyyy-MM-ddTHH:mm:ssZ` \
     * e.g. 1970-01-01T00:00:00Z
     */
    @SerializedName("endDateTime")
    var endDateTime: String? = null,
    /**
     * Name of the public sale. e.g. Sign Up Now
     */
    @SerializedName("name")
    var name: String? = null,
    /**
     * Website of the public sale.
     */
    @SerializedName("url")
    var url: String? = null,
    /**
     * Description of the public sale. e.g. for non-members only
     */
    @SerializedName("description")
    var description: String? = null
)
