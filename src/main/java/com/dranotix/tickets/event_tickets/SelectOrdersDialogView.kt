/*
 * Shows orders in a bottom sheet without fragment arguments: newInstance saves the list through
 * the SelectOrdersDeps repository, and onViewCreated reads it back from there. So the sheet shows
 * whatever list was last saved, even after it is recreated. Each order becomes a DisplayableOrder
 * holding its id and its seat labels grouped by section, row and GA flag. The adapter reports a
 * tapped position, which indexes the list that was read back.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.tickets.R
import com.dranotix.tickets.base.TmxBaseBottomSheetFragment

/**
 * Bottom sheet listing orders; a tapped row goes to the listener set by setListener. A tap made
 * while no listener is set, as after the sheet is recreated, is ignored.
 */
class SelectOrdersDialogView : TmxBaseBottomSheetFragment() {

  /**
   * Stays unset until setListener runs, so every use first checks isInitialized.
   */
  private lateinit var orderSelectorListener: OrderSelectorListener

  interface OrderSelectorListener {
    fun select(orderData: OrderData)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    setHeight(510f)
    return inflater.inflate(R.layout.tickets_select_orders_dialog, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val rvSelectOrders = view.findViewById<RecyclerView>(R.id.tickets_rv_select_orders)
    rvSelectOrders.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    // This same list is indexed by tapped positions below, so it must stay in step with
    // displayableOrders.
    val orders: List<OrderData> = SelectOrdersDeps(requireContext()).repository.getOrders()
    val displayableOrders = orders.map { orderData ->
      // Seat labels grouped by section, row and GA type
      val sectionHash: MutableMap<String, String> = mutableMapOf()
      // Example: non-GA seats "3" and "4" in section A, row 1 share the key "A_1_false" and give
      // "3, 4". A null seat label adds an empty entry, as in "3, ".
      orderData.tickets.forEach {
        val seatLabelList: String = sectionHash["${it.mSectionLabel}_${it.mRowLabel}_${it.isSeatTypeGA}"] ?: ""
        if (sectionHash["${it.mSectionLabel}_${it.mRowLabel}_${it.isSeatTypeGA}"] == null){
          sectionHash["${it.mSectionLabel}_${it.mRowLabel}_${it.isSeatTypeGA}"] = it.mSeatLabel ?: ""
        } else {
          sectionHash["${it.mSectionLabel}_${it.mRowLabel}_${it.isSeatTypeGA}"] = "$seatLabelList, ${it.mSeatLabel ?: ""}"
        }
      }
      // A null order gives an empty id. Groups keep the order their first ticket was met, because
      // mutableMapOf keeps insertion order.
      DisplayableOrder(orderData.order?.legacyOrderId ?: "", sectionHash.toList())
    }
    rvSelectOrders.adapter = OrderSelectorAdapter(displayableOrders) {
      if (::orderSelectorListener.isInitialized) {
        // map keeps one entry per order in the same order, so an adapter position always matches
        // an index in orders.
        orderSelectorListener.select(orders[it])
      }
    }

  }

  fun setListener(orderSelectorListener: OrderSelectorListener) {
    this.orderSelectorListener = orderSelectorListener
  }

  companion object {
    const val TAG = "SelectOrdersDialogView"

    fun newInstance(context: Context, orders: List<OrderData>)  : SelectOrdersDialogView{
      // Overwrites any list saved before, so the sheet shows only these orders.
      SelectOrdersDeps(context).repository.saveOrders(orders)

      return SelectOrdersDialogView()
    }

  }

}
