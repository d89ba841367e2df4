package com.dranotix.prepurchase.data

import com.google.gson.annotations.SerializedName

/**
 * A point in degrees.
 */
open class Coordinates(
    @SerializedName("latitude") open val latitude: Double,
    @SerializedName("longitude") open val longitude: Double
)
