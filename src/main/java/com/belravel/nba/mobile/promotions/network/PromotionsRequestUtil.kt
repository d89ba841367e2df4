/*
 * Suspending wrappers around PromotionsAPIService calls that run on the IO dispatcher: one
 * exchanges an access token for a promotions ticket and caches it in PromotionsManager, the other
 * fetches promotions for a path. Both use the service held in sInstance and log an unsuccessful
 * HTTP response instead of returning its body.
 */
package com.belravel.nba.mobile.promotions.network

import android.util.Log

import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.accounts.api.json.result.ErrorUtils
import com.belravel.nba.mobile.accounts.api.json.ticket.TicketRequest
import com.belravel.nba.mobile.promotions.PromotionsManager
import com.belravel.nba.mobile.promotions.model.promotion.PromotionList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PromotionsRequestUtil {

    companion object {

        /**
         * Set once when the companion is first loaded; if PromotionsManager or its API helper is
         * missing then, it stays null until reassigned, and both functions return early.
         */
        @JvmField
        var sInstance: PromotionsAPIService? = PromotionsManager.getInstance()?.getAPIHelper()?.getAPIService()

        /**
         * Returns "" for a null or empty token, a missing service or an unsuccessful response. On
         * success it also stores the ticket and its expiry in PromotionsManager, which the
         * interceptor reads on its retry.
         */
        suspend fun getTicket(authToken: String?): String {
            return withContext(Dispatchers.IO) {
                if (authToken.isNullOrEmpty()) {
                    return@withContext ""
                }
                val service = sInstance ?: return@withContext ""

                val ticketRequest = TicketRequest(authToken)
                val ticketResponse = service.getTicket(ticketRequest)
                val ticket = ticketResponse.body()

                if (ticketResponse.isSuccessful && ticket != null) {
                    DLog.v("PromotionsRequestUtil", "Success getting ticket")
                    PromotionsManager.getInstance()?.setTicket(ticket.ticket)
                    PromotionsManager.getInstance()?.setTicketExpiration(ticket.expireTime)
                    return@withContext ticket.ticket
                }
                // The parsed error is only logged; the caller still just gets "".
                val error = ErrorUtils.parseError(ticketResponse)
                DLog.e("PromotionsRequestUtil", "Error getting ticket ${error.mCode} title ${error.mTitle} message ${error.mMessage}")
                return@withContext ""
            }

        }

        /**
         * The result is loosely typed: the response body on success, the parsed error object on
         * failure, and null when there is no service, so callers must check its type.
         */
        suspend fun getPromotionsByPath(path: String?): Any? {
            return withContext(Dispatchers.IO) {
                val service = sInstance ?: return@withContext null

                val response = service.getPromotionOffers(path)

                val data = response.body()
                if (response.isSuccessful && data != null) {
                    Log.d("PromotionsRequestUtil", "getPromotionsByPath() called")
                    return@withContext data
                } else {
                    val error = ErrorUtils.parseError(response)
                    DLog.e("PromotionsRequestUtil", "Error getting promotions ${error.mCode} title ${error.mTitle} message ${error.mMessage}")
                    return@withContext error
                }
            }
        }
    }
}
