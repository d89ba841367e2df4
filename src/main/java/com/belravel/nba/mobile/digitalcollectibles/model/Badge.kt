package com.belravel.nba.mobile.digitalcollectibles.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A badge the user can put on a commemorative ticket; selected badges show in selection order.
 */
class Badge : Serializable, Comparable<Badge> {
    @SerializedName("uuid")
    var uuid: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("image_url")
    var imageUrl: String = ""

    /** Route a tap on the badge opens. */
    @SerializedName("link")
    var link: String = ""

    @SerializedName("selected")
    var selected: Boolean = false

    @SerializedName("selection_order")
    var selectionOrder: Int = 0

    override fun compareTo(other: Badge): Int = selectionOrder.compareTo(other.selectionOrder)
}
