package com.belravel.nba.mobile.digitalcollectibles.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A photo or video of a commemorative ticket; selected contents show on the ticket in their
 * selection order.
 */
class Content : Serializable, Comparable<Content> {
    @SerializedName("uuid")
    var uuid: String = ""

    /** MIME type, e.g. "image/jpeg" or "video/mp4". */
    @SerializedName("type")
    var type: String = ""

    @SerializedName("source_url")
    var sourceUrl: String = ""

    @SerializedName("selected")
    var selected: Boolean = false

    @SerializedName("selection_order")
    var selectionOrder: Int = 0

    override fun compareTo(other: Content): Int = selectionOrder.compareTo(other.selectionOrder)
}
