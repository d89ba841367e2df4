/*
 * Process-wide error channel: senders post an ErrorResponse and observers read the same LiveData.
 * The default implementation can be replaced by reassigning handlerError.
 */
package com.dranotix.tickets.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object HandlerErrorResponse {

    var handlerError: ErrorResponseInterface = HandlerErrorResponseImpResponse()

    interface ErrorResponseInterface {
        fun sendErrorResponse(errorResponse: ErrorResponse)

        fun getErrorResponse(): LiveData<ErrorResponse>
    }

    private class HandlerErrorResponseImpResponse : ErrorResponseInterface {
        private val mutableErrorResponse = MutableLiveData<ErrorResponse>()

        override fun sendErrorResponse(errorResponse: ErrorResponse) {
            // postValue allows sending from background threads; several posts made before the main
            // thread runs deliver only the last one.
            this.mutableErrorResponse.postValue(errorResponse)
        }

        override fun getErrorResponse(): LiveData<ErrorResponse> {
            return mutableErrorResponse
        }
    }
}
