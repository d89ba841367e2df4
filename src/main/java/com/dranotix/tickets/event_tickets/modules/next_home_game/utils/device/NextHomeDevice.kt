/*
 * Supplies the device width used to cap the sizes of chosen event images.
 */
package com.dranotix.tickets.event_tickets.modules.next_home_game.utils.device

interface NextHomeDevice {
    fun getDeviceWidth() : Int
}
