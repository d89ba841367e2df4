/*
 * Sends a Google Analytics event-details-page hit for the purchase screen. The hit is built from
 * the view model's cached event details and analytics app IDs, and the outcome is logged as
 * succeeded or failed through the two callbacks.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.analytics.google.Event
import com.dranotix.analytics.google.GoogleAnalyticsConfiguration
import com.dranotix.analytics.google.ScreenName
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class PurchaseViewModelSetupTicketJavaScriptListenersClosure3x1x1(
    private val model: PurchaseViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is tracked when no event details are cached. Venue id and name come only from
        // the first venue and are null when the venue list is missing or empty. The custom
        // dimension embeds the login state, for example "Login Status: true".
        model.eventDetails?.let { discoveryEvent ->
            model.googleAnalyticsTracker.trackData(
                GoogleAnalyticsConfiguration(
                    appId = model.analyticAppIDs?.appID,
                    appInstallerId = model.analyticAppIDs?.appInstallerID,
                    appName = model.analyticAppIDs?.appInstallerID,
                    event = Event.EDP,
                    eventId = discoveryEvent.discoveryID,
                    venueId = discoveryEvent.venues?.firstOrNull()?.discoveryID,
                    eventName = discoveryEvent.name,
                    customDimensions = "Login Status: ${model.isUserLoggedIn()}",
                    venueName = discoveryEvent.venues?.firstOrNull()?.name,
                    screenName = ScreenName.PURCHASE_PAGE
                ),
                { Timber.i("Purchase Fragment - Google Analytics Succeeded") },
                { Timber.i("Purchase Fragment - Google Analytics Failed") }
            )
        }
    }
}
