/*
 * Builds a ModuleBase card for an upcoming venue: it fills the header with the concession-image
 * layout, hides that layout's four text views, shows a venue image in its place, and sets two
 * buttons that each open a fixed web page in a web view. Each call to build() creates a new
 * ModuleBase, so every module it returns is independent.
 */
package com.dranotix.tickets.event_tickets.modules.upcoming_venue

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.ModuleBase
import com.dranotix.tickets.event_tickets.TicketsSDKModule
import com.dranotix.tickets.util.TmxWebUriHelper

class UpcomingVenueModule(private val context: Context) : TicketsSDKModule {

    fun build(): ModuleBase {
        val moduleBase = ModuleBase(context)

        val headerView: View = moduleBase.setHeader(R.layout.tickets_venue_concession_image)

            // The header layout is shared with the concession card, so its food, merch,
            // experiences and tagline labels are hidden here to leave only the image.
            headerView.findViewById<View>(R.id.tickets_tv_food).visibility = View.GONE
            headerView.findViewById<View>(R.id.tickets_tv_merch).visibility = View.GONE
            headerView.findViewById<View>(R.id.tickets_tv_experiences).visibility = View.GONE
            headerView.findViewById<View>(R.id.tickets_tv_at_your_fingertips).visibility = View.GONE
            ModuleBase.ImageOverride(R.drawable.upcomingvenue, 0.5f)
                .override(headerView.findViewById<View>(R.id.tickets_iv_venue_consession) as ImageView)

        val whatToExpect = moduleBase.context.getString(R.string.tickets_upcoming_venue_info)
        moduleBase.setLeftButtonText(whatToExpect)
        // The listener reads context from moduleBase, not from the constructor, so the Activity
        // starts from the module's own context.
        moduleBase.setLeftClickListener{
            moduleBase.context.startActivity(TmxWebUriHelper.openWebUriWebView(moduleBase.context, "https://www.venue.example/policies-faq"))
        }

        val venue360 = moduleBase.context.getString(R.string.tickets_upcoming_venue_360)
        moduleBase.setRightButtonText(venue360)
        moduleBase.setRightClickListener{
            moduleBase.context.startActivity(TmxWebUriHelper.openWebUriWebView(moduleBase.context,"https://venue360.example/web/index.html"))
        }

        return moduleBase
    }

}
