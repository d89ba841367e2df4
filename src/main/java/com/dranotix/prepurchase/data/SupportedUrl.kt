/*
 * Gson model pairing host strings with path strings; JSON hosts maps to host.
 */
package com.dranotix.prepurchase.data

import com.google.gson.annotations.SerializedName

data class SupportedUrl(@SerializedName("hosts") val host: List<String>, @SerializedName("paths") val paths: List<String>)
