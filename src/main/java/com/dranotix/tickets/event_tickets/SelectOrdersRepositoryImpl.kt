/*
 * Persists the whole order list as one Gson JSON string under a single preferences key. Each save
 * replaces the previous string, and getOrders parses it back into a new list.
 */
package com.dranotix.tickets.event_tickets

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SelectOrdersRepositoryImpl(val sharedPreferences: SharedPreferences) :
    SelectOrdersRepository {

    /**
     * One editor is created on first save and reused for all later saves.
     */
    private val editor: SharedPreferences.Editor by lazy {
        sharedPreferences.edit()
    }

    private val gson: Gson by lazy {
        Gson()
    }


    override fun saveOrders(orders: List<OrderData>) {
        val edit = editor.apply {
            putString(ORDERS_PREFS_TAG, gson.toJson(orders))
        }
        // commit writes synchronously on the calling thread, and its success flag is not checked.
        edit.commit()
    }

    /**
     * With nothing saved the stored value is an empty JSON list, so an empty list is returned.
     */
    override fun getOrders(): List<OrderData> {
       // The TypeToken carries the List<OrderData> element type, which a plain class literal would
       // lose to erasure.
       return gson.fromJson(
            sharedPreferences.getString(ORDERS_PREFS_TAG, "[]"),
            object : TypeToken<List<OrderData>>() {}.type
        )
    }

    companion object {
        private const val ORDERS_PREFS_TAG = "ORDERS_PREFS_TAG"
        const val ORDERS_PREFS_KEY = "ORDERS_PREFS_KEY"
    }
}
