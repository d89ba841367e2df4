/*
 * Builds the seat upgrades module card. It has a header with optional image and title overrides
 * and a left button that opens the event's seat upgrade web page in an activity. Each build call
 * creates a new ModuleBase. The button does not launch anything directly; it hands the launch to
 * isDeviceConnected as a block.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dranotix.tickets.R
import com.dranotix.tickets.common.isDeviceConnected

internal class SeatUpgradesModule(
    private val context: Context,
    private val webPageSettings: NAMWebPageSettings,
    private val imageOverride: ModuleBase.ImageOverride? = null,
    private val textOverride: ModuleBase.TextOverride? = null,
    private val eventId: String
) : TicketsSDKModule {
    fun build(): ModuleBase {
        val moduleBase = ModuleBase(context)
        val headerView = moduleBase.setHeader(R.layout.tickets_seat_upgrades_module_header)

        // Null overrides leave the header views as the layout defines them.
        imageOverride?.run {
            override(headerView.findViewById<ImageView>(R.id.iv_tickets_seat_upgrade))
        }
        textOverride?.run {
            override(headerView.findViewById<TextView>(R.id.tickets_module_title))
        }
        val string = moduleBase.context.getString(R.string.tickets_seat_upgrades_button)
        moduleBase.setLeftButtonText(string)
        moduleBase.setLeftClickListener {
            moduleBase.context.isDeviceConnected {
                // The intent is built again on each click, from eventId and the SEAT_UPGRADE flow.
                val nextIntent = webPageSettings.openWebWithCookie(
                    eventId,
                    flow = NAMWebPageSettings.NAMFlow.SEAT_UPGRADE
                )
                moduleBase.context.startActivity(nextIntent)
            }
        }

        return moduleBase
    }
}
