/*
 * Holds the ticket call's result, mapped by Gson from the JSON keys named in each annotation;
 * every field is a string that defaults to empty.
 */
package com.belravel.nba.mobile.promotions.model.ticket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TicketResponse : Serializable {
    @SerializedName("Ticket")
    var ticket: String = ""

    @SerializedName("IssueTime")
    var issueTime: String = ""

    @SerializedName("ExpireTime")
    var expireTime: String = ""

    @SerializedName("ValidSpan")
    var validSpan: String = ""

    @SerializedName("YinzId")
    var yinzId: String = ""
}
