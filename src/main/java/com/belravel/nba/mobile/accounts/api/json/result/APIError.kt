/*
 * Holds a parsed error body, plus the status code, title and message that ErrorUtils fills in.
 */
package com.belravel.nba.mobile.accounts.api.json.result

import com.google.gson.annotations.SerializedName

class APIError() {
    @SerializedName(value = "UserMessage") var mError: ErrorResponse? = null
    var mCode = 0
    var mTitle: String? =  ""
    var mMessage: String? = ""

}
