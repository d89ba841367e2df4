/*
 * Creates the orders repository, backed by a private SharedPreferences file named
 * ORDERS_PREFS_KEY.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.SharedPreferences

internal class SelectOrdersDeps(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("ORDERS_PREFS_KEY", Context.MODE_PRIVATE)

    val repository: SelectOrdersRepository =
        SelectOrdersRepositoryImpl(sharedPreferences)
}
