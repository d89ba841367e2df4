/*
 * Holds a parsed error body plus the status code, title and message filled in from it.
 */
package com.belravel.nba.mobile.promotions.model.result

import com.google.gson.annotations.SerializedName

class PromotionsAPIError {

    @SerializedName("UserMessage")
    var mError: ErrorResponse? = null

    var mCode: Int = 0

    var mTitle: String? = ""

    var mMessage: String? = ""
}
