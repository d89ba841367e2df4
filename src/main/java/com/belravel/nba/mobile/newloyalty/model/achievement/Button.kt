/*
 * Holds a button's link, label and filled flag, mapped from JSON by Gson and Java-serializable.
 */
package com.belravel.nba.mobile.newloyalty.model.achievement

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Button(
    @SerializedName("link") val link: String = "",
    @SerializedName("label") val label: String = "",
    @SerializedName("filled") val filled: Boolean = false
): Serializable
