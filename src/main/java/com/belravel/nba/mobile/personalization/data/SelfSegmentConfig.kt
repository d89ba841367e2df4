/*
 * Gson-mapped, serializable self-segment config holding an id, a multi-select flag and a list of
 * Buttons, all with defaults.
 */
package com.belravel.nba.mobile.personalization.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SelfSegmentConfig(

    @SerializedName("id")
    var id: String = "",

    @SerializedName("multiSelect")
    var multiSelect: Boolean = false,

    @SerializedName("buttons")
    var buttons: ArrayList<Button> = ArrayList()
) : Serializable
