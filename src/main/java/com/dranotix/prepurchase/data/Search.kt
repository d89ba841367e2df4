/*
 * Gson model holding one search string under the search key.
 */
package com.dranotix.prepurchase.data

import com.google.gson.annotations.SerializedName

data class Search(@SerializedName("search") val search: String)
