package com.belravel.nba.mobile.digitalcollectibles

/**
 * Holds the digital collectibles service ticket (fetched from the user's access ticket).
 */
class DigitalCollectiblesManager private constructor() {

    var ticket: String? = null

    companion object {
        @Volatile
        private var instance: DigitalCollectiblesManager? = null

        @JvmStatic
        fun getInstance(): DigitalCollectiblesManager? =
            instance ?: synchronized(this) { instance ?: DigitalCollectiblesManager().also { instance = it } }
    }
}
