/*
 * Builds a request body that Gson serializes as {"UMS":{"Ticket":<authToken>}}; the init block
 * replaces the empty default map.
 */
package com.belravel.nba.mobile.accounts.api.json.ticket

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TicketRequest(authToken: String): Serializable {
    @SerializedName("UMS") var ums: HashMap<String, String> = HashMap()
   init{
       val json = HashMap<String, String>()
       json["Ticket"] = authToken
       ums = json
   }
}
