/*
 * Each call to show inflates a fresh popup, fills a RecyclerView from the global country list
 * through an inline adapter, and anchors the popup below the given view. The adapter's rows
 * capture that popup, so a row click can report the chosen market and then close the same popup.
 */
package com.dranotix.prepurchase.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.prepurchase.R
import com.dranotix.prepurchase.data.TMPrePurchaseDropDownItem
import com.dranotix.prepurchase.listener.TMPrePurchaseDropDownClickListener

/**
 * The country selector's drop-down: one row per market of the global country list. Choosing a
 * row reports it and closes the menu; every close is reported as a dismissal.
 */
class TMPrePurchaseDropDown(
    private val context: Context,
    private val listener: TMPrePurchaseDropDownClickListener
) {
    fun show(anchor: View) {
        val view = LayoutInflater.from(context).inflate(R.layout.prepurchase_country_drop_down_layout, null)
        // Focusable (last argument true), so the popup takes input focus while it is shown.
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Read once per show; the adapter indexes this same list, so its size is the item count.
        val items = CountrySelectorUtils.getGlobalCountryList(context)
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.prepurchase_item_drop_down, parent, false)
                    ) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item: TMPrePurchaseDropDownItem = items[position]
                    holder.itemView.findViewById<TextView>(R.id.tv1).text = item.country
                    holder.itemView.findViewById<ImageView>(R.id.iv2).setImageResource(item.icon)
                    // The market is reported first and the popup dismissed after, so the listener
                    // sees onMenuItemClicked before onMenuDismissed.
                    holder.itemView.setOnClickListener {
                        listener.onMenuItemClicked(item.marketDomain)
                        popup.dismiss()
                    }
                }

                override fun getItemCount(): Int = items.size
            }
        }
        // Set before showing, so any close of this popup reaches the listener.
        popup.setOnDismissListener { listener.onMenuDismissed() }
        popup.showAsDropDown(anchor)
    }
}
