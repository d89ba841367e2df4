package com.dranotix.tickets.event_tickets.modules.next_home_game.utils.device

import android.content.Context

/**
 * Reads the screen width in pixels from the context's current display metrics.
 */
class NextHomeDeviceImpl(private val context: Context) : NextHomeDevice {
    override fun getDeviceWidth(): Int = context.resources.displayMetrics.widthPixels
}
