/*
 * Maps a VenueNext view click to a URL taken from the Ticketmaster module parameters. It then
 * hands that URL to the app's URL resolver, which opens it from the given activity with the
 * PUSH_TOP launch type.
 */
package com.belravel.integrations.ticketmaster.activity

import com.dranotix.tickets.venuenext.VenueNextAction
import com.dranotix.tickets.venuenext.VenueNextModule
import com.belravel.common.android.application.BaseApplication
import com.belravel.common.integration.util.URLResolver
import com.belravel.integrations.ticketmaster.data.TMModule

class TicketmasterTicketsLauncherActivitySetUpModulesGetCustomModulesLiveDataClosure1x1(
    private val tmModule: TMModule,
    private val activity: TicketmasterTicketsLauncherActivity): (VenueNextModule.VenueNextViewClick)-> Unit {

    override fun invoke(venueNextViewClick: VenueNextModule.VenueNextViewClick) {
        // The when has no else branch, so each VenueNextAction value needs its own branch. ORDER
        // picks orderUrl and WALLET picks walletUrl.
        val url = when (venueNextViewClick.venueNextAction) {
            VenueNextAction.ORDER -> tmModule.parameters.orderUrl
            VenueNextAction.WALLET -> tmModule.parameters.walletUrl
        }
        BaseApplication.urlResolver.intentForUrl(url, activity, URLResolver.LaunchType.PUSH_TOP)
    }
}
