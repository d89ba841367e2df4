/*
 * Builds a three-button ModuleBase for an event's tickets (send, sell, orders) and wires each
 * button to a TransferSellOrderHandler intent launched through the supplied launcher. The caller's
 * ButtonsState entries set each button to hidden, disabled or visible. On click, a single order
 * with tickets is acted on at once; otherwise a SelectOrdersDialogView lets the user pick an
 * order, and its encoded order id is passed on.
 */
package com.dranotix.tickets

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.dranotix.tickets.common.isDeviceConnected
import com.dranotix.tickets.event_tickets.ModuleBase
import com.dranotix.tickets.event_tickets.OrderData
import com.dranotix.tickets.event_tickets.SelectOrdersDialogView
import com.dranotix.tickets.event_tickets.TransferSellOrderHandler
import com.dranotix.tickets.event_tickets.filterByResaleElegible
import com.dranotix.tickets.event_tickets.filterByTransferElegible
import com.dranotix.tickets.util.CommonUtils

class TransferSellOrderButtonsModule(private val context: Context,
                                     private val fragmentManager: FragmentManager,
                                     private val eventId: String,
                                     private val orderDataList: List<OrderData>,
                                     private val transferSellOrderHandler: TransferSellOrderHandler,
                                     private val intentActivityResultLauncher: ActivityResultLauncher<Intent>,
                                     vararg buttonsState: ButtonsState) {

    /**
     * Entries are applied in the order given; a button with no entry keeps ModuleBase's own
     * default state.
     */
    private val buttonsState = buttonsState

    data class ButtonsState(val buttonType: ButtonType, val visibilityType: VisibilityType) {
        enum class ButtonType { TRANSFER, SELL, ORDER; }
        enum class VisibilityType { VISIBLE, HIDDEN, DISABLED; }
    }

    fun build(): ModuleBase {
        val moduleBase = ModuleBase(context)
        moduleBase.setLeftButtonText(moduleBase.context.getString(R.string.tickets_send_tickets))
        moduleBase.setMiddleButtonText(moduleBase.context.getString(R.string.tickets_sell_tickets))
        moduleBase.setRightButtonText(moduleBase.context.getString(R.string.tickets_orders))

        setButtonsVisibilityState(moduleBase)

        // The left button builds a transfer intent, while both other buttons build an order intent
        // through getOrdersClickListener.
        setModuleLeftListener(moduleBase) { encodedOrderId ->
            intentActivityResultLauncher.launch(transferSellOrderHandler.transfer(moduleBase.context, eventId, encodedOrderId))
        }
        // The sell button differs from the orders button only in offering just the resale-eligible
        // orders.
        moduleBase.setMiddleClickListener(getOrdersClickListener(orderDataList.filterByResaleElegible()))
        moduleBase.setRightClickListener(getOrdersClickListener(orderDataList))

        return moduleBase
    }

    private fun setButtonsVisibilityState(moduleBase: ModuleBase) {
        for (buttonsState in buttonsState) {
            val button: View = when(buttonsState.buttonType) {
                ButtonsState.ButtonType.TRANSFER -> moduleBase.findViewById(R.id.tickets_module_btn1)
                ButtonsState.ButtonType.SELL -> moduleBase.findViewById(R.id.tickets_module_btn2)
                ButtonsState.ButtonType.ORDER -> moduleBase.findViewById(R.id.tickets_module_btn3)
            }
            when(buttonsState.visibilityType) {
                ButtonsState.VisibilityType.HIDDEN -> button.visibility = View.GONE
                ButtonsState.VisibilityType.DISABLED -> CommonUtils.setDisabled(button)
                ButtonsState.VisibilityType.VISIBLE -> button.visibility = View.VISIBLE
            }
        }
    }

    private fun setModuleLeftListener(moduleBase: ModuleBase, action: (encodedOrderId : String) -> Unit) {
        moduleBase.setLeftClickListener {
            // Filtering runs on every click, not once at build time.
            val filteredOrderDataList = orderDataList.filterByTransferElegible()
            if (isOrderTicketsNotEmpty(filteredOrderDataList))
                // A missing id on the first ticket is passed on as an empty string.
                action(filteredOrderDataList[0].tickets[0].mEncodedOrderId ?: "")
            else showOrdersDialog(filteredOrderDataList) { encodedOrderId ->
                context.isDeviceConnected { action(encodedOrderId) }
            }
        }
    }

    /**
     * The returned listener captures the given list, so the sell and orders buttons each keep
     * their own list.
     */
    private fun getOrdersClickListener(orders: List<OrderData>): (View) -> Unit {
        val action: (encodedOrderId : String) -> Unit = { encodedOrderId ->
            context.isDeviceConnected { intentActivityResultLauncher.launch(transferSellOrderHandler.order(context, eventId, encodedOrderId)) }
        }
        return {
            if (isOrderTicketsNotEmpty(orders))
                action(orders[0].tickets[0].mEncodedOrderId ?: "")
            else showOrdersDialog(orders) { encodedOrderId -> action(encodedOrderId) }
        }
    }

    /**
     * True only for exactly one order with at least one ticket; for example, two orders, one order
     * with no tickets, or an empty list all send the click to the dialog instead.
     */
    private fun isOrderTicketsNotEmpty(orders: List<OrderData>) = orders.size == 1 && orders[0].tickets.isNotEmpty()

    private fun showOrdersDialog(orders: List<OrderData>, action: (encodedOrderId : String) -> Unit) {
        val orderSelectorView = SelectOrdersDialogView.newInstance(context, orders)
        // The dialog is shown under the class's simple name as its fragment tag.
        orderSelectorView.show(fragmentManager, SelectOrdersDialogView::class.java.simpleName)
        orderSelectorView.setListener(object : SelectOrdersDialogView.OrderSelectorListener {
            override fun select(orderData: OrderData) {
                // The chosen id is taken from the order itself if non-blank, else from the first
                // ticket with a non-blank id, else an empty string; for example, a blank order id
                // with tickets holding null and a valid id yields the second ticket's id.
                action(orderData.order?.encodedOrderId?.takeIf { it.isNotBlank() }
                    ?: orderData.tickets.firstOrNull { !it.mEncodedOrderId.isNullOrBlank() }?.mEncodedOrderId
                    ?: "")
            }
        })
    }
}
