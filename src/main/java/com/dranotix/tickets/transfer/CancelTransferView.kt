/*
 * Shows a title-less confirmation dialog for cancelling a ticket transfer and hands the user's
 * choice to CancelTransferPresenter. Transfer, order and event details are read lazily from the
 * fragment arguments, so the caller must supply them under the exact keys used below before the
 * dialog is shown. A listener given through setListener before onCreate is forwarded to the
 * presenter there. The Okay button dismisses the dialog and then asks the presenter to cancel with
 * those details, while the Cancel button clears presenter state and dismisses.
 */
package com.dranotix.tickets.transfer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.dranotix.tickets.databinding.TicketsFragmentCancelDialogBinding
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import com.dranotix.tickets.eventlist.EventSource
import kotlin.jvm.JvmStatic

class CancelTransferView : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle): CancelTransferView {
            val fragment = CancelTransferView()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: TicketsFragmentCancelDialogBinding? = null
    private var listener: TmxCancelTransferListener? = null

    /**
     * Throws if used before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    private val transferId by lazy { arguments?.getString("transfer_id") }
    private val orderId by lazy { arguments?.getString("order_id") }
    private val source by lazy { arguments?.getSerializable("event_source") as? EventSource }
    /**
     * False when the key is missing or the arguments bundle is null.
     */
    private val isStreamingEvent by lazy {
        arguments?.getBoolean(
            "is_streaming_event",
            false
        ) ?: false
    }
    private val eventId by lazy { arguments?.getString("event_id") }
    private val eventCode by lazy { arguments?.getString("event_code") }
    private val encodedOrderId by lazy { arguments?.getString("encode_order_id") }
    /**
     * The presenter gets this view and the same arguments bundle, and is created on first use,
     * which is in onCreate.
     */
    private val presenter by lazy { CancelTransferPresenter(this, arguments) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a listener set before this point reaches the presenter; a later setListener call
        // changes the field alone.
        presenter.setListener(listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TicketsFragmentCancelDialogBinding.inflate(inflater, container, false)
        binding.ticketsBtnCancel.setOnClickListener {
            presenter.clearState()
            dismiss()
        }
        binding.ticketsBtnOkay.setOnClickListener {
            dismiss()
            // Each value passed here comes from a lazy argument reader, and any of them may be
            // null if the caller omitted its key.
            presenter.cancelTransfer(
                transferId,
                orderId,
                source,
                isStreamingEvent,
                eventId,
                eventCode,
                encodedOrderId
            )
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    fun setListener(listener: TmxCancelTransferListener?) {
        this.listener = listener
    }

    /**
     * Reports the cancellation with the transfer and order IDs, either of which may be null, under
     * the ACTION_TRANSFERCANCELLED action name.
     */
    fun sendTransferCancelAnalyticEvent() {
        val analyticEventData = Bundle()
        analyticEventData.putString(
            UserAnalyticsActions.ActionData.CANCEL_TRANSFER_ID.actionDataName,
            transferId
        )
        analyticEventData.putString(
            UserAnalyticsActions.ActionData.CANCEL_TRANSFER_ORDER_ID.actionDataName,
            orderId
        )

        UserAnalyticsDelegate.handler.sendAnalyticsEvent(UserAnalyticsDelegate.AnalyticsData(
            UserAnalyticsActions.Action.ACTION_TRANSFERCANCELLED.actionName, analyticEventData
        )
        )
    }
}
