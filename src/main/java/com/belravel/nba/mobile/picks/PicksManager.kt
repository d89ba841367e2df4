package com.belravel.nba.mobile.picks

/**
 * Holds the picks (predictions game) service ticket for this session; the ticket goes with every
 * picks request as X-BelraVel-Ticket.
 */
class PicksManager private constructor() {

    var ticket: String? = null

    companion object {
        @Volatile
        private var instance: PicksManager? = null

        @JvmStatic
        fun getInstance(): PicksManager {
            return instance ?: synchronized(this) {
                instance ?: PicksManager().also { instance = it }
            }
        }
    }
}
