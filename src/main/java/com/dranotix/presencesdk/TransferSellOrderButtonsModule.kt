/*
 * Builds a three-button module whose left button starts a ticket transfer and whose middle and
 * right buttons both call the order action, each with one encoded order id. When there is exactly
 * one order with tickets, the id comes from its first ticket. Otherwise a dialog lists the orders,
 * and the chosen order supplies the id. The transfer and sell flags only change how those buttons
 * look.
 */
package com.dranotix.presencesdk

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.dranotix.presencesdk.event_tickets.ModuleBase
import com.dranotix.tickets.event_tickets.OrderData
import com.dranotix.presencesdk.event_tickets.SelectOrdersDialogView
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.presencesdk.event_tickets.TransferSellOrderHandler
import com.dranotix.tickets.util.CommonUtils

class TransferSellOrderButtonsModule(private val context: Context,
                                     private val fragmentManager: FragmentManager,
                                     internal val eventId: String,
                                     private val isTransferDisabled: Boolean,
                                     private val isSellDisabled: Boolean,
                                     internal val orderDataList: ArrayList<OrderData>,
                                     internal val transferSellOrderHandler: TransferSellOrderHandler) {

    fun build(): ModuleBase {
        val module = ModuleBase(context)
        module.setLeftButtonText(module.context.getString(R.string.presence_sdk_send_tickets))
        module.setMiddleButtonText(module.context.getString(R.string.presence_sdk_sell_tickets))
        module.setRightButtonText(module.context.getString(R.string.presence_sdk_orders))

        // The flags only pass the button views to CommonUtils.setDisabled. The click listeners
        // below are attached whatever the flags are.
        if (isTransferDisabled) {
            CommonUtils.setDisabled(module.findViewById(R.id.presence_sdk_module_btn1))
        }
        if (isSellDisabled) {
            CommonUtils.setDisabled(module.findViewById(R.id.presence_sdk_module_btn2))
        }
        setModuleLeftListener(module) { orderId ->
            transferSellOrderHandler.transfer(module.context, eventId, orderId)
        }
        setModuleMiddleAndRightListener(module)
        return module
    }

    private fun setModuleLeftListener(module: ModuleBase, action: (orderId: String) -> Unit) {
        module.setLeftClickListener {
            if (isOrderTicketsNotEmpty()) {
                // A null encoded id becomes an empty string, so the action is never given null.
                val orderId = orderDataList[0].tickets[0].mEncodedOrderId ?: ""
                action(orderId)
            }
            else {
                // This branch covers zero orders, several orders, and a single order that has no
                // tickets.
                showOrdersDialog { action(it) }
            }
        }
    }

    private fun setModuleMiddleAndRightListener(module: ModuleBase) {
        val action: (orderId: String) -> Unit = { orderId ->
            transferSellOrderHandler.order(context, eventId, orderId)
        }

        // The middle and right buttons share this one listener instance, so both run the same
        // order call with the same id rule.
        val clickListener = { it: View ->
            if (isOrderTicketsNotEmpty()) {
                val orderId = orderDataList[0].tickets[0].mEncodedOrderId ?: ""
                action(orderId)
            }
            else {
                showOrdersDialog { action(it) }
            }
        }
        module.setMiddleClickListener(clickListener)
        module.setRightClickListener(clickListener)
    }

    /**
     * This is true only for exactly one order that has at least one ticket. For example, two
     * orders that each have tickets give false and lead to the dialog.
     */
    internal fun isOrderTicketsNotEmpty() =
        orderDataList.size == 1 && orderDataList[0].tickets.isNotEmpty()

    internal fun showOrdersDialog(action: (orderId: String) -> Unit) {
        val selectOrdersDialog = SelectOrdersDialogView.newInstance(orderDataList)
        selectOrdersDialog.show(fragmentManager, "SelectOrdersDialogView")
        selectOrdersDialog.setListener(object : SelectOrdersDialogView.OrderSelectorListener {
            override fun select(orderData: OrderData) {
                // Picking an order that has no tickets does nothing, so indexing tickets[0] cannot
                // fail here.
                if (orderData.tickets.isNotEmpty()) {
                    val orderId = orderData.tickets[0].mEncodedOrderId ?: ""
                    action(orderId)
                }
            }
        })
    }
}
