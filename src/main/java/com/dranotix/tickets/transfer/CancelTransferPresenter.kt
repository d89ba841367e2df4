/*
 * Connects the cancel-transfer view to a CancelTransferModel. Each cancel first records analytics,
 * then hands the ids and event source to the model, whose results go to the listener set here. The
 * model and analytics API exist only if the view had a context at construction.
 */
package com.dranotix.tickets.transfer

import android.os.Bundle
import com.dranotix.tickets.eventanalytic.AnalyticsApi
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi
import com.dranotix.tickets.eventlist.EventSource

class CancelTransferPresenter(private var view: CancelTransferView?, args: Bundle?) {

    private var model: CancelTransferModel?
    private val transferredTicketsCount: Int?
    private val analyticsApi: AnalyticsApi?

    init {
        model = view?.context?.let { CancelTransferModel(it) }
        // Bundle.getInt yields 0 for a missing key, so the count is null only when args is null.
        transferredTicketsCount = args?.getInt("transfer_quantity")
        analyticsApi = view?.context?.let { TmxProxyAnalyticsApi.getInstance(it) }
    }

    fun setListener(listener: TmxCancelTransferListener?) {
        model?.setListener(listener)
    }

    fun cancelTransfer(transferId: String?, orderId: String?, source: EventSource?, streamingEvent: Boolean, eventId: String?, eventCode: String?, encodedOrderId:String?) {
        view?.sendTransferCancelAnalyticEvent()
        transferredTicketsCount?.let {
            analyticsApi?.trackTransferCancel(it)
        }

        view?.context?.let {
            // This must come before the cancel call, because the model's forced-web check reads
            // this stored source.
            model?.setEventSource(source)
            model?.cancelTransfer(it, transferId, orderId, source,streamingEvent,eventId, eventCode, encodedOrderId)
        }
    }

    fun clearState() {
        model?.clearState()
        model = null
    }

    fun onDestroy() {
        view = null
        setListener(null)
    }
}
