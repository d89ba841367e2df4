/*
 * Keeps a single list of orders, which each save replaces.
 */
package com.dranotix.tickets.event_tickets

interface SelectOrdersRepository {
    fun saveOrders(orders: List<OrderData>)
    fun getOrders(): List<OrderData>
}
