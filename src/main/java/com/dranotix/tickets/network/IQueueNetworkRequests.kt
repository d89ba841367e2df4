package com.dranotix.tickets.network

import com.android.volley.Request

/** A queue that network requests of the SDK are handed to. */
interface IQueueNetworkRequests {
    fun addNewRequest(request: Request<String>)
}
