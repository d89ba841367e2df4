package com.belravel.nba.mobile.digitalcollectibles.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An entry of a commemorative ticket's options menu (share, save...), with the route it opens.
 */
class Menu : Serializable {
    @SerializedName("title")
    var title: String = ""

    @SerializedName("link")
    var link: String = ""
}
