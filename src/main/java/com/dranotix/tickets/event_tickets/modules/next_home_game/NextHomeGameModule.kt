/*
 * Builds a card for the next home game of an event. It fetches the game data off the main thread,
 * then fills a header layout with the game image, a fixed heading and the matchup title. It also
 * wires the left button to report the game's attraction ID to the caller. When no game data comes
 * back, the card is returned with no header or button set.
 */
package com.dranotix.tickets.event_tickets.modules.next_home_game

import android.content.Context
import android.view.View
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.ModuleBase
import com.dranotix.tickets.event_tickets.ModuleBase.ImageOverride
import com.dranotix.tickets.event_tickets.ModuleBase.TextOverride
import com.dranotix.tickets.event_tickets.TicketsSDKModule
import com.dranotix.tickets.event_tickets.modules.next_home_game.retriever.NextHomeGameRetriever
import com.dranotix.tickets.event_tickets.modules.next_home_game.utils.date.NextHomeDateManagerImpl
import com.dranotix.tickets.event_tickets.modules.next_home_game.utils.device.NextHomeDeviceImpl
import com.dranotix.tickets.event_tickets.modules.next_home_game.utils.image.NextHomeImageManagerImpl
import com.dranotix.tickets.event_tickets.modules.repository.DiscoveryEventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NextHomeGameModule(
    private val context: Context,
    private val eventId: String,
    private val repository: DiscoveryEventRepository,
    private val clickListener: (attractionId: String) -> Unit
) : TicketsSDKModule {

    suspend fun build(): ModuleBase {
        val moduleBase = ModuleBase(context)

        // The managers are created for each build, and the retriever may return null, which the
        // let below handles.
        val gameData = withContext(Dispatchers.IO) {
            val dateManager = NextHomeDateManagerImpl()
            val deviceManager = NextHomeDeviceImpl(moduleBase.context)
            val imageManager = NextHomeImageManagerImpl(deviceManager)

            NextHomeGameRetriever(repository, dateManager, imageManager).invoke(eventId)
        }

        gameData?.let {
            // setHeader yields the layout whose child views are overridden below.
            val layout = moduleBase.setHeader(R.layout.tickets_venue_concession_image)

            // Hide the merch and experiences views
            layout.findViewById<View>(R.id.tickets_tv_merch).visibility = View.GONE
            layout.findViewById<View>(R.id.tickets_tv_experiences).visibility = View.GONE

            ImageOverride(
                it.image,
                0.5f
            )
                .override(layout.findViewById(R.id.tickets_iv_venue_consession))
            TextOverride(moduleBase.context.getString(R.string.tickets_next_home_game), TextOverride.Orientation.LEFT)
                .override(layout.findViewById(R.id.tickets_tv_food))
            TextOverride(getFormattedLabel(it.title), TextOverride.Orientation.RIGHT)
                .override(layout.findViewById(R.id.tickets_tv_at_your_fingertips))
            moduleBase.setLeftButtonText(moduleBase.context.getString(R.string.tickets_next_home_game_get_tickets))
            // The inner it is the game data captured by the outer let, so each click reports that
            // game's attraction ID.
            moduleBase.setLeftClickListener { _ ->
                clickListener(it.attractionId)
            }
        }
        return moduleBase
    }


    /**
     * Adds a line break after every "vs.", e.g. "Lions vs. Bears" becomes "Lions vs." and " Bears"
     * on two lines, keeping the leading space.
     */
    private fun getFormattedLabel(text: String): String {
        return text.replace("vs.", "vs.\n")
    }
}
