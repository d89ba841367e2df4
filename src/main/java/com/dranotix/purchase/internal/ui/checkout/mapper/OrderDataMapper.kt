/*
 * Parses a JSON order string into OrderData, building a Gson instance with default settings on
 * each call.
 */
package com.dranotix.purchase.internal.ui.checkout.mapper

import com.google.gson.GsonBuilder
import com.dranotix.purchase.internal.ui.checkout.entity.OrderData

class OrderDataMapper {

    internal fun parseOrder(orderJson: String): OrderData {
        return GsonBuilder().create()
            .fromJson(orderJson, OrderData::class.java)
    }
}
