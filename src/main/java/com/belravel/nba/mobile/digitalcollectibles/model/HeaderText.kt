package com.belravel.nba.mobile.digitalcollectibles.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A header field of a commemorative ticket (section, row, seat): its label, value and whether the
 * user may edit it (up to max_length characters).
 */
class HeaderText : Serializable {
    @SerializedName("key")
    var key: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("value")
    var value: String = ""

    @SerializedName("editable")
    var editable: Boolean = false

    @SerializedName("max_length")
    var max_length: Int? = null
}
