/*
 * Declares queries for the add-to-phone banner's visibility and the soft keyboard's size.
 */
package com.dranotix.tickets.event_tickets

interface EventTicketsInterface {
    fun isAddToPhoneBannerDisplayed(): Boolean
    fun calcSoftKeyboardSize(): Int
}
