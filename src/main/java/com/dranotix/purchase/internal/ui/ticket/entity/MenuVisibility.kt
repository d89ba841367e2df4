/*
 * Groups four visibility flags, and only showCalendar can be reassigned.
 */
package com.dranotix.purchase.internal.ui.ticket.entity

data class MenuVisibility(
    val showFavorites : Boolean,
    val showInfo : Boolean,
    var showCalendar : Boolean,
    val showShare : Boolean,
)
