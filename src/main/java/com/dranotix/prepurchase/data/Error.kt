package com.dranotix.prepurchase.data

import com.google.gson.annotations.SerializedName

/**
 * An error the page reports: its message under "error" and its code under "errorCode".
 */
data class Error(
    @SerializedName("error") val error: String,
    @SerializedName("errorCode") val errorCode: String?
)
