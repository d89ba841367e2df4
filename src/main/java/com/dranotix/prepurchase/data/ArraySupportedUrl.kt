/*
 * Gson model for JSON whose supportedURLs array holds host-and-path entries.
 */
package com.dranotix.prepurchase.data

import com.google.gson.annotations.SerializedName

data class ArraySupportedUrl(@SerializedName("supportedURLs") val supportedUrl: List<SupportedUrl>)
