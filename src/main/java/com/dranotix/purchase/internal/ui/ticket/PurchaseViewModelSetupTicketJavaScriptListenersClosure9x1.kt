/*
 * Runs when the ticket page reports the smart-queue step. If event details are loaded, it tells
 * the user-analytics listener that the EdpSmartQueue sub-page opened and sends a Google Analytics
 * SQ event for the purchase page. Both analytics callbacks only write log lines. It then logs a
 * line when the user has a host token and params is non-empty.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.analytics.google.Event
import com.dranotix.analytics.google.GoogleAnalyticsConfiguration
import com.dranotix.analytics.google.ScreenName
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.purchase.action.TMPurchaseSubPage
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class PurchaseViewModelSetupTicketJavaScriptListenersClosure9x1(
    private val viewModel: PurchaseViewModel,
    private val params: Map<String, Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // Without event details, neither the listener call nor the analytics event happens,
            // but the token check below still runs.
            eventDetails?.let {eventDetails ->
                tmPurchaseUserAnalyticsListener?.onSubPageOpened(
                    eventDetails,
                    TMPurchaseSubPage.EdpSmartQueue
                )
                // Venue fields use only the first venue; a null or empty venue list gives null IDs.
                googleAnalyticsTracker.trackData(
                    GoogleAnalyticsConfiguration(
                        appName=analyticAppIDs?.appInstallerID,
                        appInstallerId=analyticAppIDs?.appInstallerID,
                        appId=analyticAppIDs?.appID,
                        screenName = ScreenName.PURCHASE_PAGE,
                        event = Event.SQ,
                        eventId = eventDetails.discoveryID,
                        venueId = eventDetails.venues?.firstOrNull()?.discoveryID,
                        eventName = eventDetails.name,
                        venueName = eventDetails.venues?.firstOrNull()?.name,
                        customDimensions = "Login Status: ${isUserLoggedIn()}",
                    ),
                        onSuccess = GoogleAnalyticsSucceeded,
                        onFailure = GoogleAnalyticsFailed
                    )
            }

            val accessToken = tmAuthentication.getToken(AuthSource.HOST,)
            // The log line needs both a non-empty token and at least one param; params is not used
            // any other way here.
            if(!accessToken.isNullOrEmpty() && params.isNotEmpty()){
                Timber.i("PurchaseViewModel didViewQueueIt while login status is true")
            }
        }
    }
}
