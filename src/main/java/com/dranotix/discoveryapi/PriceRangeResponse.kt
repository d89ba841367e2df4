/*
 * Holds one price range; min and max default to 0.0, not null.
 */
package com.dranotix.discoveryapi

data class PriceRangeResponse(
    var type: String? = null,
    var currency: String? = null,
    var min: Double = 0.0,
    var max: Double = 0.0
)
