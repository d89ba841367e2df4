/*
 * Runs the survey network calls on the IO dispatcher through a service read once from
 * SurveyManager. Each call sends one request. It treats a null body or an unsuccessful status as
 * an error, parses that error with ErrorUtils and logs it, and otherwise hands back the body.
 * getTicket also writes the ticket and its expiry onto SurveyManager. The other two calls return
 * the body or the parsed error object, so callers tell the outcomes apart by type.
 */
package com.belravel.nba.mobile.survey.network

import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.accounts.api.json.result.ErrorUtils
import com.belravel.nba.mobile.accounts.api.json.ticket.TicketResponse
import com.belravel.nba.mobile.survey.SurveyManager
import com.belravel.nba.mobile.survey.model.feedback.FeedbackResponse
import com.belravel.nba.mobile.survey.model.feedback.SubmitChoice
import com.belravel.nba.mobile.survey.model.feedback.SubmitFeedbackRequest
import com.belravel.nba.mobile.survey.model.ticket.FeedbackTicketRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SurveyRequestUtil {

    companion object {

        /**
         * Read once when the companion object initialises, and nothing in this class assigns it
         * again. If SurveyManager or its service is null at that moment, every call here returns
         * its empty value, even if the service becomes available later.
         */
        private var sInstance: SurveyAPIService? = SurveyManager.getInstance()?.APIHelper?.aPIService

        /**
         * Returns the ticket string on success. It returns an empty string for a null or empty
         * token, a missing service, a null body or a failed status.
         */
        suspend fun getTicket(authToken: String?) =
            withContext(Dispatchers.IO) {
                // An empty token returns at once, without a request and without touching the
                // stored ticket.
                if (authToken.isNullOrEmpty()) "" else {
                    sInstance?.let { service ->
                        val getFeedbackTicketRequest = FeedbackTicketRequest(authToken)
                        val response = service.getTicket(getFeedbackTicketRequest)

                        // A body that is absent goes to the error path
                        // before isSuccessful is checked.
                        when (val body = response.body()) {
                            null -> {
                                val errorObj = ErrorUtils.parseError(response)
                                DLog.e(
                                    "SurveyRequestUtil",
                                    "Error getting ticket ${errorObj.mCode} title ${errorObj.mTitle} message ${errorObj.mMessage}"
                                )
                                ""
                            }
                            else -> {
                                // A non-null body with a failed status is still treated as an
                                // error, and its content is discarded.
                                if (response.isSuccessful) {
                                    DLog.v("SurveyRequestUtil", "Success getting ticket")
                                    // The ticket and its expiry are stored on SurveyManager only
                                    // on this success path. Failures leave any earlier values in
                                    // place.
                                    SurveyManager.getInstance()?.surveyTicket = body.ticket
                                    SurveyManager.getInstance()?.surveyExpiration = body.expireTime
                                    body.ticket
                                } else {
                                    val errorObj = ErrorUtils.parseError(response)
                                    DLog.e(
                                        "SurveyRequestUtil",
                                        "Error getting ticket ${errorObj.mCode} title ${errorObj.mTitle} message ${errorObj.mMessage}"
                                    )
                                    ""
                                }

                            }
                        }
                    } ?: ""
                }
            }

        /**
         * The result type is inferred as a nullable common supertype of the response body and the
         * error object. Null means there was no service. Otherwise the runtime type shows whether
         * the fetch succeeded.
         */
        suspend fun getSurveyData(path: String) =
            withContext(Dispatchers.IO) {
                // Without a service the let is skipped and the whole call returns null.
                sInstance?.let { service ->
                    val response = service.getFeeback(path)
                    // A null body counts as an error even when the HTTP
                    // status is successful.
                    when (val body = response.body()) {
                        null -> {
                            val errorObj = ErrorUtils.parseError(response)
                            DLog.e(
                                "SurveyRequestUtil",
                                "Error getting feedback ${errorObj.mCode} title ${errorObj.mTitle} message ${errorObj.mMessage}"
                            )
                            // The parsed error is returned as the result rather than thrown, the
                            // same as on the failed-status path below.
                            errorObj
                        }
                        else -> {
                            // A body that arrives with a failed status is dropped in favour of the
                            // parsed error.
                            if (response.isSuccessful) {
                                DLog.v("SurveyRequestUtil", "Success getting feedback")
                                body
                            } else {
                                val errorObj = ErrorUtils.parseError(response)
                                DLog.e(
                                    "SurveyRequestUtil",
                                    "Error getting feedback ${errorObj.mCode} title ${errorObj.mTitle} message ${errorObj.mMessage}"
                                )
                                errorObj
                            }

                        }
                    }
                }
            }

        /**
         * The result is the FeedbackResponse, the parsed error object, or null when there is no
         * service or the list is empty.
         */
        suspend fun submitSurveyFeedback(id: String, choices: List<SubmitChoice>) =
            withContext(Dispatchers.IO) {
                // The empty-list check sits inside let, so a missing service and an empty list
                // both end in null without any request being sent.
                sInstance?.let { service ->
                    if (choices.isEmpty()) return@withContext null

                    // The request starts empty and receives every given choice in list order. id
                    // goes to the service separately as choiceId.
                    val submitFeedbackRequest = SubmitFeedbackRequest()
                    submitFeedbackRequest.choices.addAll(choices)
                    val response = service.submitFeedback(
                        choiceId = id,
                        submitFeedbackRequest
                    )

                    // A missing response body goes to the error path.
                    when (val body = response.body()) {
                        null -> {
                            val errorObj = ErrorUtils.parseError(response)
                            DLog.e(
                                "SurveyRequestUtil",
                                "Error submitting feedback ${errorObj.mCode} title ${errorObj.mTitle} message ${errorObj.mMessage}"
                            )
                            // As in getSurveyData, the error object becomes the result, so a
                            // non-null return does not by itself mean the submission succeeded.
                            errorObj
                        }
                        else -> {
                            if (response.isSuccessful) {
                                DLog.v("SurveyRequestUtil", "Success submitting feedback")
                                // The body is returned unchanged. Unlike getTicket, nothing is
                                // stored on SurveyManager here.
                                body
                            } else {
                                val errorObj = ErrorUtils.parseError(response)
                                DLog.e(
                                    "SurveyRequestUtil",
                                    "Error submitting feedback ${errorObj.mCode} title ${errorObj.mTitle} message ${errorObj.mMessage}"
                                )
                                errorObj
                            }
                        }
                    }
                }
            }
    }
}
