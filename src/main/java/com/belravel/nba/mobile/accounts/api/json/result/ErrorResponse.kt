/*
 * Carries an error's title and content, which Gson serializes under the keys Title and Content, as
 * toJSONString returns.
 */
package com.belravel.nba.mobile.accounts.api.json.result

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class ErrorResponse(@SerializedName("Title") var title: String,
                    @SerializedName("Content") var message: String) {

    fun toJSONString(): String {
        return Gson().toJson(this)
    }
}
