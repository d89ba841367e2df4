package com.belravel.integrations.ticketmaster.activity

import kotlinx.coroutines.CoroutineScope

// Validates the auth token, loads the member info and then opens the tickets view
class TicketmasterTicketsLauncherActivityResultLauncherClosure1x1(
    private val activity: TicketmasterTicketsLauncherActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Requires authentication to be set before launch, or the !! throws. The validated tokens
        // are merged into tokenMap before member info is fetched, so that fetch sees them.
        activity.tokenMap.putAll(activity.validateAuthToken(activity.authentication!!))
        activity.fetchMemberInfo()
        activity.launchTicketsView()
    }
}
