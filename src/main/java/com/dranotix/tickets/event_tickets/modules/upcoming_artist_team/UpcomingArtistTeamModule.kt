/*
 * Builds a module whose header links to an event's artist or team. It loads the event details on
 * the IO dispatcher, takes the first attraction's id, and only then fills a reused header layout:
 * it relabels text, swaps the image and wires both buttons to the supplied callbacks with that id.
 * As a suspend function, build must be called from a coroutine.
 */
package com.dranotix.tickets.event_tickets.modules.upcoming_artist_team

import android.content.Context
import android.view.View

import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.ModuleBase
import com.dranotix.tickets.event_tickets.TicketsSDKModule
import com.dranotix.tickets.event_tickets.modules.repository.DiscoveryEventRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class UpcomingArtistTeamModule(
    private val context: Context,
    private val repository: DiscoveryEventRepository,
    private val eventId: String,
    private val onGamesClick: (attractionId: String) -> Unit,
    private val onConcertsClick: (attractionId: String) -> Unit
) : TicketsSDKModule {

    suspend fun build(): ModuleBase {
        return ModuleBase(context).also { base ->
            val attractionId = withContext(Dispatchers.IO) { repository.getEventDetails(eventId)?.attractions?.first()?.id }
            // With no id, the bare base is returned without a header or buttons.
            if(attractionId != null) {
                val view = base.setHeader(R.layout.tickets_venue_concession_image)
                // The concession layout is reused, so its merch and experiences labels are hidden
                // rather than relabelled.
                view.findViewById<View>(R.id.tickets_tv_merch).visibility = View.GONE
                view.findViewById<View>(R.id.tickets_tv_experiences).visibility = View.GONE

                ModuleBase.TextOverride(
                    base.context.getString(R.string.tickets_upcoming_more_games),
                    ModuleBase.TextOverride.Orientation.LEFT
                ).override(view.findViewById(R.id.tickets_tv_food))

                ModuleBase.TextOverride(
                    base.context.getString(R.string.tickets_upcoming_more_concerts),
                    ModuleBase.TextOverride.Orientation.RIGHT
                ).override(view.findViewById(R.id.tickets_tv_at_your_fingertips))

                ModuleBase.ImageOverride(R.drawable.ballarenahockey, 0.5f)
                    .override(view.findViewById(R.id.tickets_iv_venue_consession))

                base.setLeftButtonText(base.context.getString(R.string.tickets_upcoming_games))
                // Each listener captures the non-null id read above, so a click always reports the
                // attraction found at build time.
                base.setLeftClickListener { onGamesClick.invoke(attractionId) }

                base.setRightButtonText(base.context.getString(R.string.tickets_upcoming_concerts))
                base.setRightClickListener { onConcertsClick.invoke(attractionId) }
            }
        }
    }
}
