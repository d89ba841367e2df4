package com.dranotix.purchase.listener

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.models.MemberInfo

/**
 * Favorites are kept by the implementer; a null member info means no member details are passed,
 * and each change reports its outcome only through the completion callback.
 */
interface TMPurchaseFavoritesListener {

    /**
     * Implement this method to tell whether an event is in favorites
     */
    fun isEventInFavorites(
        event: DiscoveryEvent,
        tmMemberInfo: MemberInfo?
    ): Boolean

    /**
     * Implement this method to save an event in favorites
     */
    fun onEventAddedInFavorites(
        event: DiscoveryEvent,
        tmMemberInfo: MemberInfo?,
        completion: (success: Boolean) -> Unit
    )

    /**
     * Implement this method to remove an event from favorites
     */
    fun onEventRemovedFromFavorites(
        event: DiscoveryEvent,
        tmMemberInfo: MemberInfo?,
        completion: (success: Boolean) -> Unit
    )
}
