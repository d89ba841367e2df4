/*
 * Receives a ticket reply from Gson, which maps the capitalized JSON keys onto these fields; keys
 * absent from the reply leave their empty-string defaults.
 */
package com.belravel.nba.mobile.accounts.api.json.ticket

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TicketResponse() : Serializable {
    @SerializedName("Ticket") var ticket: String = ""
    @SerializedName("IssueTime") var issueTime: String = ""
    @SerializedName("ExpireTime") var expireTime: String = ""
    @SerializedName("ValidSpan") var validSpan: String = ""
    @SerializedName("YinzId") var yinzId: String = ""

}
