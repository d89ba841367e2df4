/*
 * Request body that carries the auth token under the "Ticket" key of a map, which Gson serializes
 * under the name "Wadjet".
 */
package com.belravel.nba.mobile.survey.model.ticket

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

class FeedbackTicketRequest(authToken: String) : Serializable {
    @SerializedName("Wadjet")
    var wadjet: HashMap<String, String> = HashMap()

    init {
        wadjet["Ticket"] = authToken
    }
}
