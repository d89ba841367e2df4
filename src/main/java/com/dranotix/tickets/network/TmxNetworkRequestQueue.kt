/*
 * Tracks Volley traffic through one shared queue. addNewRequest hands each request to the Volley
 * queue and raises a live counter. onRequestFinished is registered as the queue's finish listener
 * and lowers the counter again. Requests carrying one of the four ticket-info tags are also held
 * in a list until they finish without being cancelled. getInstance keeps a single instance for the
 * process.
 */
package com.dranotix.tickets.network

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class TmxNetworkRequestQueue(context: Context) : IQueueNetworkRequests,
    RequestQueue.RequestFinishedListener<String> {
    private val requestQueue: RequestQueue by lazy {
        TmxNetworkUtil.initializeRequestQueue(context)
    }
    private val ticketInfoRequests: ArrayList<TmxNetworkRequest> = arrayListOf()
    private val requestCount = AtomicInteger()

    init {
        // Reading requestQueue here runs the lazy initializer during construction, so the listener
        // is attached before any request can be added.
        requestQueue.addRequestFinishedListener(this)
    }

    @Synchronized
    override fun addNewRequest(request: Request<String>) {
        requestQueue.add(request)
        // The count is requests added minus requests finished; for example, three adds and one
        // finish make getNumberOfRequests return 2.
        requestCount.incrementAndGet()
        if (request is TmxNetworkRequest) {
            when (request.tag) {
                RequestTag.GET_EVENT_ORDER,
                RequestTag.GET_RESELL_INFO,
                RequestTag.GET_TRANSFER_INFO,
                RequestTag.POST_DELIVERY_TICKETS -> ticketInfoRequests.add(request)
                else -> {
                }
            }
        }
    }

    @Synchronized
    override fun onRequestFinished(request: Request<String>) {
        requestCount.decrementAndGet()
        if (!ticketInfoRequests.isNullOrEmpty()) {
            if (!request.isCanceled) {
                // A cancelled request is still counted down above but stays in ticketInfoRequests.
                ticketInfoRequests.remove(request)
            }
        }
    }

    fun getNumberOfRequests() : Int {
        return requestCount.get()
    }

    companion object {
        private var instance: TmxNetworkRequestQueue? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TmxNetworkRequestQueue {
            // The context from the first call builds the instance, and contexts passed in later
            // calls are ignored.
            if (instance == null) {
                instance = TmxNetworkRequestQueue(context)
            }
            return instance!!
        }
    }
}
