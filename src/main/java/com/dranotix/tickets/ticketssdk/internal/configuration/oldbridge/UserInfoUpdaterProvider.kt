package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

/**
 * Interface to get the user info updater from a provider.
 */
internal interface UserInfoUpdaterProvider {
    /**
     * Hands out the updater used to refresh user info.
     */
    fun getUserInfoUpdater(): UserInfoUpdater
}
