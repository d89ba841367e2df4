/*
 * Declares how the purchase page's favorite, info, calendar and share menu items behave. Clicks go
 * in through the handler methods, and results come out as LiveData streams that the screen
 * observes. setMenuListeners supplies the website configuration and the listeners, and setData
 * supplies the event and its link.
 */
package com.dranotix.purchase.internal.ui.ticket.delegate

import androidx.lifecycle.LiveData
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.models.MemberInfo
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.internal.ui.ticket.entity.MenuVisibility
import com.dranotix.purchase.listener.TMPurchaseFavoritesListener
import com.dranotix.purchase.listener.TMPurchaseSharingListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener

/**
 * Handles the menu items (favorite, info, calendar, share) of the purchase page.
 */
internal interface MenuDelegate {
    /**
     * Emits whether the current event counts as a favorite, as the favorites listener reports it.
     */
    val favoriteLiveData: LiveData<Boolean>
    val infoLiveData: LiveData<Unit>
    val calendarLiveData: LiveData<Unit>
    /**
     * Emits the full text to share after a share click.
     */
    val shareLiveData: LiveData<String>
    val shareText: String
    /**
     * Fires when the screen should redraw its menu, for example after refreshMenu changes
     * menuVisibility.
     */
    val refreshMenuLiveData: LiveData<Unit>

    var memberInfo: MemberInfo?
    val menuVisibility: MenuVisibility?

    fun onFavoriteMenuItemClicked()
    fun onInfoMenuItemClicked()
    fun onCalendarMenuItemClicked()
    fun onShareMenuItemClicked()
    fun refreshMenu()
    fun setData(discoveryEvent: DiscoveryEvent, url: String)
    /**
     * Call this before setData, because setData asks the favorites listener given here for the
     * first favorite state.
     */
    fun setMenuListeners(
            tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
            tmPurchaseFavoritesListener: TMPurchaseFavoritesListener?,
            tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener?,
            tmPurchaseSharingListener: TMPurchaseSharingListener?
    )
}
