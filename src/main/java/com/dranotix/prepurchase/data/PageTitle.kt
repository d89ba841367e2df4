package com.dranotix.prepurchase.data

import com.google.gson.annotations.SerializedName

/**
 * Wraps the page title under the JSON key "title".
 */
data class PageTitle(@SerializedName("title") val title: String)
