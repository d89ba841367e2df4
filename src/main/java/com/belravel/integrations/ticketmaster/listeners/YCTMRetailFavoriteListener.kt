/*
 * Stores favourite events as a set of discovery ids in a private SharedPreferences file, under the
 * SDK's EVENT_PREFERENCE key. Each call reads the set afresh; add and remove write a whole new set
 * back and report commit's result to the completion callback. The member info argument is never
 * read, so favourites belong to the device, not to a member.
 */
package com.belravel.integrations.ticketmaster.listeners

import android.content.Context
import com.dranotix.discoveryapi.EVENT_PREFERENCE
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.models.MemberInfo
import com.dranotix.purchase.listener.TMPurchaseFavoritesListener
import com.belravel.common.android.application.BaseApplication
import com.belravel.common.android.util.DLog

/**
 * Keeps the user's favourite Ticketmaster events on the device: the purchase screen's heart adds
 * and removes an event's discovery id in a preference set.
 */
class YCTMRetailFavoriteListener : TMPurchaseFavoritesListener {

    private val preferences
        get() = BaseApplication.getInstance().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)

    /**
     * Both a missing key and a null result from getStringSet come out as an empty set.
     */
    private fun favorites(): Set<String> = preferences.getStringSet(EVENT_PREFERENCE, emptySet()) ?: emptySet()

    override fun isEventInFavorites(event: DiscoveryEvent, tmMemberInfo: MemberInfo?): Boolean {
        // An event without a discovery id cannot be stored, so it never counts as a favourite.
        val id = event.discoveryID ?: return false
        return favorites().contains(id)
    }

    override fun onEventAddedInFavorites(event: DiscoveryEvent, tmMemberInfo: MemberInfo?, completion: (success: Boolean) -> Unit) {
        val id = event.discoveryID
        if (id == null) {
            completion(false)
            return
        }
        DLog.v(TAG, "Adding favourite event $id")
        // favorites() + id builds a new set rather than changing the one the preferences returned;
        // commit() writes synchronously and its boolean becomes the success flag. Adding an id
        // already present writes the same ids back and still reports commit's result.
        completion(preferences.edit().putStringSet(EVENT_PREFERENCE, favorites() + id).commit())
    }

    override fun onEventRemovedFromFavorites(event: DiscoveryEvent, tmMemberInfo: MemberInfo?, completion: (success: Boolean) -> Unit) {
        val id = event.discoveryID
        if (id == null) {
            completion(false)
            return
        }
        DLog.v(TAG, "Removing favourite event $id")
        // Removing an id that is not in the set writes the unchanged ids back.
        completion(preferences.edit().putStringSet(EVENT_PREFERENCE, favorites() - id).commit())
    }

    companion object {
        private const val TAG = "YCTMRetailFavoriteListener"
        private const val PREFERENCES_FILE = "TM purchase favourites"
    }
}
