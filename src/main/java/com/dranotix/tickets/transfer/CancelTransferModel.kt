/*
 * Sends cancel-transfer requests and relays their results to a TmxCancelTransferListener.
 * cancelTransfer either redirects to a web page when the configuration forces web transfers for
 * the stored event source, or builds a DELETE request. The model registers itself as that
 * request's listener, so results come back through onResponse or onError. Callers should call
 * setEventSource before cancelTransfer, because the web check reads the stored source, not the
 * source argument.
 */
package com.dranotix.tickets.transfer

import android.content.Context
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.network.RequestTag
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.util.TransferUrlUtils

class CancelTransferModel(context: Context,
                          private val configManager: ConfigManager = ConfigManager.getInstance(context)
) : TmxNetworkRequestListener {

    private var requestQueue:TmxNetworkRequestQueue?
    private var cancelTransferListener: TmxCancelTransferListener? = null
    private var eventSource: EventSource? = null

    init {
        requestQueue = TmxNetworkRequestQueue.getInstance(context)
    }

    fun setListener(listener: TmxCancelTransferListener?) {
        cancelTransferListener = listener
    }

    fun setEventSource(source: EventSource?) {
        eventSource = source
    }

    fun cancelTransfer(context: Context, transferId: String?, orderOrEventId: String?,
                       source: EventSource?, streamingEvent: Boolean, eventId: String?, eventCode: String?, encodedOrderId:String?) {
        // Example: with a stored source of HOST and isForceHostWebTransfer on, no request is made
        // and the listener opens the cancel page instead.
        if ((eventSource == EventSource.HOST && configManager.isForceHostWebTransfer) || (eventSource == EventSource.ARCHTICS && configManager.isForceArchticsWebTransfer)) {
            cancelTransferListener?.showCancelWebPage(eventId, eventSource, true)
            return
        }

        // Missing ids end the call silently, and the listener hears nothing.
        if (transferId.isNullOrEmpty() || orderOrEventId.isNullOrEmpty()){
            return
        }

        val url = TransferUrlUtils.getCancelTransferUrl(transferId, orderOrEventId, streamingEvent, eventId, eventCode, if (source == EventSource.HOST) encodedOrderId else null)
        val request = CancelTransferNetworkRequest(url, "", this, context)
        request.enableHostRequest(source == EventSource.HOST)
        request.enableArchticsRequest(source == EventSource.ARCHTICS)
        request.enableMfxRequest(source == EventSource.MICROFLEX)
        request.tag = RequestTag.CANCEL_TRANSFER
        // After clearState the queue is null, so the request is dropped without notice.
        requestQueue?.addNewRequest(request)
    }

    fun clearState() {
        requestQueue = null
    }

    override fun onError(statusCode: Int, error: String?) {
        cancelTransferListener?.onTransferCancelError(statusCode, error)
    }

    override fun onResponse(response: String?) {
        // A null response is parsed as an empty string, and the stored event source is passed to
        // the listener along with the parsed body.
        val body = TmxCancelTransferResponseBody.fromJson(response.orEmpty())
        cancelTransferListener?.onTransferCancelResponse(body, eventSource)
    }
}
