package com.belravel.nba.mobile.accounts.api

import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.accounts.api.base.SSORestMethodResult
import com.belravel.nba.mobile.accounts.api.base.SSOResponse
import com.belravel.nba.mobile.accounts.api.json.ticket.TicketRequest
import com.belravel.nba.mobile.accounts.api.json.ticket.TicketResponse
import com.belravel.nba.mobile.promotions.PromotionsManager
import com.belravel.nba.mobile.promotions.network.PromotionsRequestUtil
import kotlinx.coroutines.runBlocking

/**
 * Exchanges the user's SSO access ticket for a promotions ticket (blocking; call it off the main
 * thread). A ticket obtained is also kept by the PromotionsManager, as PromotionsRequestUtil does.
 * The resource is null when there is no access ticket, no promotions service or the call failed.
 */
class PromotionsTicketRequest(private val accessTicket: String?) {

    fun execute(): SSORestMethodResult<TicketResponse> {
        val service = PromotionsRequestUtil.sInstance
        if (accessTicket.isNullOrEmpty() || service == null) {
            return SSORestMethodResult(SSOResponse(null, 0), null)
        }
        val response = runBlocking { service.getTicket(TicketRequest(accessTicket)) }
        val ticket = response.body()
        if (!response.isSuccessful || ticket == null) {
            DLog.v(TAG, "promotions ticket request failed: ${response.code()}")
            return SSORestMethodResult(SSOResponse(null, response.code()), null)
        }
        PromotionsManager.getInstance()?.setTicket(ticket.ticket)
        PromotionsManager.getInstance()?.setTicketExpiration(ticket.expireTime)
        return SSORestMethodResult(SSOResponse(null, response.code()), ticket)
    }

    companion object {
        private const val TAG = "PromotionsTicketRequest"
    }
}
