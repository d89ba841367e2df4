/*
 * Gson model holding one suggestion under the capitalised SearchSuggestion key.
 */
package com.dranotix.prepurchase.data

import com.google.gson.annotations.SerializedName

data class SearchSuggestion(@SerializedName("SearchSuggestion") val searchSuggestion: String)
