package com.belravel.nba.mobile.promotions.model.promotion

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A list of promotions (offers) as the promotions service returns it for a path.
 */
class PromotionList : Serializable {
    @SerializedName("uuid") val uuid: String? = null
    @SerializedName("name") val name: String? = null
    @SerializedName("promotions") val promotions: List<Promotion>? = null
}
