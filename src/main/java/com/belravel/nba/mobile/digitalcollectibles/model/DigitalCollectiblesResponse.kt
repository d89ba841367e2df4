package com.belravel.nba.mobile.digitalcollectibles.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The digital collectibles program of the user: the commemorative tickets of the games attended.
 */
class DigitalCollectiblesResponse : Serializable {
    @SerializedName("program_uuid")
    var programUuid: String = ""

    @SerializedName("commemorative_tickets")
    var commemorativeTickets: List<CommemorativeTicket>? = null
}
