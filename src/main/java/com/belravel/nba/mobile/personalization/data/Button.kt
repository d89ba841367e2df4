/*
 * Gson-mapped, serializable button entry that holds a label, a value and an optional image URL.
 */
package com.belravel.nba.mobile.personalization.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Button(

    @SerializedName("label")
    var label: String = "",

    @SerializedName("value")
    var value: String = "",

    @SerializedName("imageUrl")
    var imageUrl: String?=null

) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var configId: String = ""
}
