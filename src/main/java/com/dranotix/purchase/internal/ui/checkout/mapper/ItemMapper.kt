/*
 * Converts product lists and parsed order-data items into Item lists; each method fills a
 * different set of Item positions and leaves the rest null.
 */
package com.dranotix.purchase.internal.ui.checkout.mapper

import com.dranotix.prepurchase.data.transaction.Product
import com.dranotix.purchase.entity.Item
import com.dranotix.purchase.internal.ui.checkout.entity.OrderDataItem

internal class ItemMapper {
    /**
     * Keeps the input order; the last argument is the attribute stored under that exact key, or
     * null when the key is absent.
     */
    fun createOrderItem(products: List<Product>): MutableList<Item> {
        val orderItems = mutableListOf<Item>()
        products.forEach { product ->
            orderItems.add(Item(product.id, product.name, product.price, null, null, null, product.quantity,
                product.variant, product.attributes["productInfo.productClass"]))
        }
        return orderItems
    }
    /**
     * A null input list gives null rather than an empty list, and a missing base price becomes
     * 0.0.
     */
    fun createItem(items: List<OrderDataItem>?): List<Item>? {
        return items?.map {
            with(it) {
                Item(
                    ticketTypeID,
                    ticketTypeName,
                    basePrice ?: 0.0,
                    convenienceFee,
                    facilityFee,
                    tax,
                    quantity,
                    null,
                    null
                )
            }
        }
    }
}
