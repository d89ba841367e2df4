/*
 * Wraps the loyalty API service in suspend helpers that run each call on the IO dispatcher and
 * reduce its response to one plain result. The service is taken from NewLoyaltyManager once, when
 * the companion object is first initialized, and every call shares it. getTicket returns the
 * ticket, or an empty string on any failure, and stores the ticket and its expiry on the manager.
 * The four achievement lookups return the body on success, the error parsed by ErrorUtils
 * otherwise, and null when no service is held.
 */
package com.belravel.nba.mobile.newloyalty.network

import android.util.Log

import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.accounts.api.json.result.ErrorUtils
import com.belravel.nba.mobile.accounts.api.json.ticket.TicketRequest
import com.belravel.nba.mobile.newloyalty.NewLoyaltyManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewLoyaltyRequestUtil {
    companion object {
        private const val TAG = "NewLoyaltyRequestUtil"
        /**
         * Set only once, in the init block below. If the manager or its helper is null at that
         * moment, this stays null, and every call returns its empty result.
         */
        private var sInstance: NewLoyaltyAPIService? = null

        init {
            sInstance = NewLoyaltyManager.instance?.aPIHelper?.aPIService
        }

        /**
         * Returns an empty string when the token is null or empty, when there is no service, or
         * when the call fails. Callers must therefore test for emptiness, not for null.
         */
        suspend fun getTicket(authToken: String?): String {
            return withContext(Dispatchers.IO) {
                if (authToken.isNullOrEmpty()) return@withContext ""

                val service = sInstance ?: return@withContext ""

                val request = TicketRequest(
                    authToken = authToken
                )
                val response = service.getTicket(request)
                val json = response.body()
                // A successful status with a null body still takes the error branch.
                if (response.isSuccessful && json != null) {
                    val returnedTicket = json.ticket
                    DLog.v("NewLoyaltyRequestUtil", "Success getting ticket")
                    // Stores the ticket and its expiry time on the manager. If the manager
                    // instance is null, nothing is stored, but the ticket is still returned.
                    NewLoyaltyManager.instance?.ticket = returnedTicket
                    NewLoyaltyManager.instance?.ticketExpiration = json.expireTime
                    return@withContext returnedTicket
                } else {
                    // The parsed error is only logged here; the caller sees just an empty string.
                    val errorResponse = ErrorUtils.parseError(
                        response
                    )
                    DLog.e(
                        "NewLoyaltyRequestUtil",
                        "Error getting ticket " + errorResponse.mCode + " title " + errorResponse.mTitle + " message " + errorResponse.mMessage
                    )
                    return@withContext ""
                }
            }
        }

        /**
         * The result is typed Any?: the body on success, the ErrorUtils error on failure, or null
         * without a service. The path is passed through unchecked, null included.
         */
        suspend fun getLoyaltyProgramAchievementsByPath(path: String?) : Any? {
            return withContext(Dispatchers.IO) {
                val service = sInstance ?: return@withContext null

                val response = service.getProgramAchievementsByPath(path)
                val json = response.body()
                if (response.isSuccessful && json != null) {
                    Log.d(TAG, "getLoyaltyProgramAchievementsByPath() called")
                    return@withContext json
                } else {
                    val errorResponse = ErrorUtils.parseError(response)
                    DLog.e(TAG, "Error getting program achievements " + errorResponse.mCode + " title " + errorResponse.mTitle + " message " + errorResponse.mMessage)
                    // The error is returned rather than thrown, so callers must tell it apart from
                    // a body by its type.
                    return@withContext errorResponse
                }
            }
        }

        /**
         * Follows the same flow as the by-path lookup, keyed by program id instead.
         */
        suspend fun getLoyaltyProgramAchievements(programId: String?) : Any? {
            return withContext(Dispatchers.IO) {
                val service = sInstance ?: return@withContext null

                val response = service.getProgramAchievements(programId)
                val json = response.body()
                if (response.isSuccessful && json != null) {
                    Log.d(TAG, "getLoyaltyProgramAchievementsByPath() called")
                    return@withContext json
                } else {
                    val errorResponse = ErrorUtils.parseError(response)
                    DLog.e(TAG, "Error getting program achievements " + errorResponse.mCode + " title " + errorResponse.mTitle + " message " + errorResponse.mMessage)
                    return@withContext errorResponse
                }
            }
        }

        /**
         * Has the same body, error and null results as the program lookups, but fetches one
         * achievement by its path.
         */
        suspend fun getLoyaltyAchievementByPath(path: String?) : Any? {
            return withContext(Dispatchers.IO) {
                val service = sInstance ?: return@withContext null

                val response = service.getAchievementByPath(path)
                val json = response.body()
                if (response.isSuccessful && json != null) {
                    Log.d(TAG, "getLoyaltyProgramAchievementsByPath() called")
                    return@withContext json
                } else {
                    val errorResponse = ErrorUtils.parseError(response)
                    DLog.e(TAG, "Error getting program achievements " + errorResponse.mCode + " title " + errorResponse.mTitle + " message " + errorResponse.mMessage)
                    return@withContext errorResponse
                }
            }
        }

        /**
         * Follows the same flow for one achievement, found by program id and achievement id. Both
         * ids are passed on without any check.
         */
        suspend fun getLoyaltyAchievement(programId: String?, achievementId: String?) : Any? {
            return withContext(Dispatchers.IO) {
                val service = sInstance ?: return@withContext null

                val response = service.getAchievement(programId, achievementId)
                val json = response.body()
                if (response.isSuccessful && json != null) {
                    Log.d(TAG, "getLoyaltyProgramAchievementsByPath() called")
                    return@withContext json
                } else {
                    val errorResponse = ErrorUtils.parseError(response)
                    DLog.e(TAG, "Error getting program achievements " + errorResponse.mCode + " title " + errorResponse.mTitle + " message " + errorResponse.mMessage)
                    return@withContext errorResponse
                }
            }
        }
    }
}
