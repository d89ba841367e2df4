/*
 * Picks an event image by filtering its list against a fixed ratio and the width that the injected
 * device reports.
 */
package com.dranotix.tickets.event_tickets.modules.next_home_game.utils.image

import com.dranotix.tickets.event_tickets.modules.next_home_game.model.EventSearchResults
import com.dranotix.tickets.event_tickets.modules.next_home_game.utils.device.NextHomeDevice

internal class NextHomeImageManagerImpl(private val utils: NextHomeDevice) : NextHomeImageManager {

    override fun getEventImage(event: EventSearchResults.Event): EventSearchResults.Event.Image {
        // Returns the earliest match in list order, not the widest one, and throws
        // NoSuchElementException when no image fits.
        return event.images.first { image -> image.ratio == MIN_RATIO && image.width <= utils.getDeviceWidth() }
    }

    companion object {
        private const val MIN_RATIO = "16_9"
    }
}
