package com.belravel.nba.mobile.personalizedjersey.model.jerseytemplate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One jersey template (a colourway) the user can pick; its swatch shows in the picker.
 */
class Templates(
    @SerializedName("id") var id: String = "",
    @SerializedName("name") var name: String? = null,
    @SerializedName("swatchUrl") var swatchUrl: String? = null,
    @SerializedName("color") var color: String? = null
) : Serializable
