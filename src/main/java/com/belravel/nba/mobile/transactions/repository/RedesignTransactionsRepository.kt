package com.belravel.nba.mobile.transactions.repository

import android.app.Application
import com.belravel.common.android.ads.AdService
import com.belravel.common.android.ads.AdsData
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.util.DLog
import com.belravel.common.android.xml.NodeFactory
import com.belravel.nba.mobile.transactions.data.TransactionData
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R
import rx.Observable

/**
 * Loads the team's transactions feed (base URL + transactions path; a season's by its year) and
 * the inline ads of the transactions page.
 */
class RedesignTransactionsRepository(private val application: Application) {

    /** The latest transactions, or null when the download or parsing fails. Blocks. */
    fun fetchLatestTransactionsData(): TransactionData? = fetch("")

    /** The transactions of the season of the given year (a value of the feed's year filter). Blocks. */
    fun fetchSeasonTransactionsData(year: String): TransactionData? = fetch(year)

    fun fetchInlineAdsData(major: String, minor: String): Observable<AdsData.InlineAds> =
        AdService.getInlineAdsObservable(major, minor)

    private fun fetch(year: String): TransactionData? {
        val url = Config.getBaseUrl() + application.getString(R.string.LOADING_PATH_TRANSACTIONS) + year
        return try {
            val connection = ConnectionFactory.getConnectionNoParameters(url)
            if (connection == null || !connection.successfulResponse() || connection.data == null) {
                DLog.v("Transactions", "Transactions download failed for $url")
                null
            } else {
                NodeFactory.nodeFromBytes(connection.data)?.let { TransactionData(it) }
            }
        } catch (e: Exception) {
            DLog.e("Transactions could not be read", e)
            null
        }
    }
}
