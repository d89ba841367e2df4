/*
 * Shows a bottom sheet that lists each order passed in through its arguments bundle as one row of
 * seat groups, and hands the tapped order back to a listener. newInstance stores the orders in the
 * arguments. onViewCreated reads them back and turns each OrderData into a DisplayableOrder. The
 * adapter's row index is then used to pick the matching OrderData. setListener may be called at
 * any time before a tap.
 */
package com.dranotix.presencesdk.event_tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.presencesdk.R
import com.dranotix.tickets.base.TmxBaseBottomSheetFragment
import com.dranotix.tickets.event_tickets.DisplayableOrder
import com.dranotix.tickets.event_tickets.OrderData

/**
 * Bottom sheet listing the caller's orders. Picking a row hands the matching OrderData to the
 * listener set by setListener. A tap made while no listener is set, as after the sheet is
 * recreated, is ignored.
 */
class SelectOrdersDialogView : TmxBaseBottomSheetFragment() {

    /**
     * Set only through setListener and never written to the arguments, so it stays uninitialized
     * on a fresh instance until setListener is called.
     */
    private lateinit var orderSelectorListener: OrderSelectorListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setHeight(510F)
        return inflater.inflate(R.layout.presence_sdk_select_orders_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvSelectOrders = view.findViewById<RecyclerView>(R.id.presence_sdk_rv_select_orders)
        rvSelectOrders.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Missing arguments or a missing ORDERS entry give an empty list, and then the sheet shows
        // no rows.
        val orderDataList =
            arguments?.getParcelableArrayList<OrderData>(ORDERS)?.toList() ?: emptyList()

        val displayableOrders: ArrayList<DisplayableOrder> = arrayListOf()
        // Each order yields exactly one DisplayableOrder, in the same order, so a row position is
        // also a valid index into orderDataList.
        orderDataList.forEach { orderData ->
            val uniqueSeats: MutableMap<String, String> = mutableMapOf()
            // Groups seats by section and row. For example, tickets 101/A/1, 101/A/2 and 102/B/5
            // give "101_A" to "1, 2" and "102_B" to "5". mutableMapOf keeps insertion order, so
            // groups appear in the order of their first ticket.
            orderData.tickets.forEach { ticket ->
                val key = "${ticket.mSectionLabel}_${ticket.mRowLabel}"
                if (uniqueSeats[key] == null) {
                    uniqueSeats[key] = ticket.mSeatLabel ?: ""
                } else {
                    // A null seat label still adds a separator, so seats 1 and null become "1, ".
                    uniqueSeats[key] = "${uniqueSeats[key]}, ${ticket.mSeatLabel ?: ""}"
                }
            }
            displayableOrders.add(
                DisplayableOrder(
                    orderId = orderData.order?.legacyOrderId ?: "",
                    sections = uniqueSeats.toList()
                )
            )
        }

        rvSelectOrders.adapter = OrderSelectorAdapter(displayableOrders) { position ->
            if (::orderSelectorListener.isInitialized) {
                orderSelectorListener.select(orderDataList[position])
            }
        }
    }

    fun setListener(orderSelectorListener: OrderSelectorListener) {
        this.orderSelectorListener = orderSelectorListener
    }

    interface OrderSelectorListener {
        fun select(orderData: OrderData)
    }

    companion object {
        const val TAG = "SelectOrdersDialogView"
        private const val ORDERS = "ORDERS"

        /**
         * The list goes into the fragment arguments rather than a field, so the orders are
         * restored along with the fragment.
         */
        fun newInstance(orders: ArrayList<OrderData>): SelectOrdersDialogView {
            val args = Bundle().apply { putParcelableArrayList(ORDERS, orders) }
            return SelectOrdersDialogView().apply { arguments = args }
        }
    }
}
