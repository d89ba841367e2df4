/*
 * Shows a horizontal row of trade team logos, with a chevron before every logo except the first.
 * The holder pushes new URL lists into tradeImageUrls, and an observer added once rebinds all
 * rows.
 */
package com.belravel.nba.mobile.home.recycler.draftViewHolders

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belravel.nba.mobileapp.R

class TradeAdapter: RecyclerView.Adapter<TradeAdapter.TradeVH>() {

    /**
     * Chevron tint, read each time a row is bound.
     */
    var tertiaryTextColor: Int = 0
    val tradeImageUrls = MutableLiveData<List<String>>()
    init {
        // Registered for the adapter's whole life; every new list triggers a full rebind.
        tradeImageUrls.observeForever{ notifyDataSetChanged() }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TradeVH = TradeVH(parent)

    /**
     * No list yet means zero rows.
     */
    override fun getItemCount(): Int =  tradeImageUrls.value?.size?:0

    override fun onBindViewHolder(holder: TradeVH, position: Int) {
        holder.chevron.visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.chevron.imageTintList = ColorStateList.valueOf(tertiaryTextColor)
        Glide
            .with(holder.teamIcon)
            .load(tradeImageUrls.value!![position])
            .into(holder.teamIcon)
    }



    /**
     * Inflates card_draft_d34_trade without attaching it, as RecyclerView requires; the views are
     * looked up lazily on first use.
     */
    class TradeVH(parent: ViewGroup): RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_draft_d34_trade,parent,false)){

        val chevron by lazy { itemView.findViewById<ImageView>(R.id.chevron)}
        val teamIcon by lazy { itemView.findViewById<ImageView>(R.id.team_icon)}
    }
}
