/*
 * Callers replace the list in items. The observer registered in init then redraws every row. Each
 * row maps its AuthenticationType to an icon resource.
 */
package com.belravel.nba.mobile.home.recycler.authgatedviewholders.H13

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.belravel.common.android.thirdparty.AuthenticationType
import com.belravel.nba.mobileapp.databinding.CardSsoProfileH13LinkedAccountsItemBinding

/**
 * The icons of the accounts linked to the signed-in profile (H13); every new list redraws the row.
 */
class LinkedAccountsAdapter : RecyclerView.Adapter<LinkedAccountsAdapter.LinkedAccountViewHolder>() {

    val items = MutableLiveData<ArrayList<AuthenticationType>>(arrayListOf())

    class LinkedAccountViewHolder(val binding: CardSsoProfileH13LinkedAccountsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    init {
        // observeForever needs no lifecycle owner and fires on each new value, and also once at
        // registration, since items starts with an empty list.
        items.observeForever { notifyDataSetChanged() }
    }

    override fun getItemCount(): Int = items.value?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkedAccountViewHolder =
        LinkedAccountViewHolder(CardSsoProfileH13LinkedAccountsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LinkedAccountViewHolder, position: Int) {
        val type = items.value?.getOrNull(position) ?: return
        // A type with no entry in authenticationIcons leaves the row's image as it was.
        AuthenticationType.authenticationIcons[type]?.let { holder.binding.icon.setImageResource(it) }
    }
}
