/*
 * Turns menu clicks into LiveData emissions and analytics callbacks, and keeps the event, share
 * link and listeners between calls. setMenuListeners should run before setData. setData asks for
 * the favorite state only if a favorites listener is already set, and setMenuListeners also builds
 * menuVisibility. A favorite click asks the listener for the current state, and the listener's
 * callback writes the new state back. refreshMenu turns on the calendar item in place and signals
 * the screen to redraw.
 */
package com.dranotix.purchase.internal.ui.ticket.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.models.MemberInfo
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.action.TMPurchaseMenuItem
import com.dranotix.purchase.internal.ui.ticket.entity.MenuVisibility
import com.dranotix.purchase.internal.ui.ticket.mapper.MenuVisibilityMapper
import com.dranotix.purchase.listener.TMPurchaseFavoritesListener
import com.dranotix.purchase.listener.TMPurchaseSharingListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener

internal class MenuDelegateImpl(private val menuVisibilityMapper: MenuVisibilityMapper) : MenuDelegate {

    /**
     * Stays null until setMenuListeners runs, so refreshMenu has nothing to change before then.
     */
    override var menuVisibility: MenuVisibility? = null
        private set
    override var memberInfo: MemberInfo? = null

    private var discoveryEvent: DiscoveryEvent? = null
    /**
     * Read only when setMenuListeners builds menuVisibility. Nothing in this class sets it to
     * true, so the calendar item is switched on later by refreshMenu.
     */
    private var showCalendar = false

    private var tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration? = null
    private var tmPurchaseFavoritesListener: TMPurchaseFavoritesListener? = null
    private var tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener? = null
    private var tmPurchaseSharingListener: TMPurchaseSharingListener? = null

    private val favoriteMutableLiveData = MutableLiveData<Boolean>()
    private val infoMutableLiveData = MutableLiveData<Unit>()
    private val calendarMutableLiveData = MutableLiveData<Unit>()
    private val shareMutableLiveData = MutableLiveData<String>()
    private val refreshMenuMutableLiveData = MutableLiveData<Unit>()

    /**
     * Empty until setData runs. It is appended after the share text when the share item is
     * clicked.
     */
    private var shareUrl: String = ""

    override val favoriteLiveData: LiveData<Boolean> get() = favoriteMutableLiveData
    override val infoLiveData: LiveData<Unit> get() = infoMutableLiveData
    override val calendarLiveData: LiveData<Unit> get() = calendarMutableLiveData
    override val shareLiveData: LiveData<String> get() = shareMutableLiveData
    override val refreshMenuLiveData: LiveData<Unit> get() = refreshMenuMutableLiveData

    override fun setMenuListeners(
            tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
            tmPurchaseFavoritesListener: TMPurchaseFavoritesListener?,
            tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener?,
            tmPurchaseSharingListener: TMPurchaseSharingListener?
    ) {
        this.tmPurchaseWebsiteConfiguration = tmPurchaseWebsiteConfiguration
        this.tmPurchaseFavoritesListener = tmPurchaseFavoritesListener
        this.tmPurchaseUserAnalyticsListener = tmPurchaseUserAnalyticsListener
        this.tmPurchaseSharingListener = tmPurchaseSharingListener

        // Visibility is built again each time listeners are set, which replaces any change
        // refreshMenu made earlier.
        menuVisibility = menuVisibilityMapper.fromPurchaseWebsiteConfiguration(tmPurchaseWebsiteConfiguration, showCalendar)
    }

    override fun setData(discoveryEvent: DiscoveryEvent, url: String) {
        this.discoveryEvent = discoveryEvent
        this.shareUrl = url

        // postValue lets setData run off the main thread. With no favorites listener,
        // favoriteLiveData holds no value.
        tmPurchaseFavoritesListener?.let { listener ->
            favoriteMutableLiveData.postValue(listener.isEventInFavorites(discoveryEvent, memberInfo))
        }
    }

    override val shareText: String
        get() {
            // Empty when there is no event or sharing listener, or when the listener returns null.
            return discoveryEvent?.let { event ->
                tmPurchaseSharingListener?.getShareTextForEvent(event)
            } ?: ""
        }

    /**
     * Does nothing, not even analytics, until setData has supplied an event.
     */
    override fun onFavoriteMenuItemClicked() {
        discoveryEvent?.let { event ->
            tmPurchaseUserAnalyticsListener?.onMenuItemSelected(event, TMPurchaseMenuItem.FavoriteButton)

            tmPurchaseFavoritesListener?.let { listener ->
                if (listener.isEventInFavorites(event, memberInfo)) {
                    listener.onEventRemovedFromFavorites(
                            event,
                            memberInfo,
                            {
                                // The result is negated on removal. For example, a callback of
                                // true, meaning the removal worked, gives false, meaning not a
                                // favorite.
                                favoriteMutableLiveData.value = !it
                            }
                    )
                } else {
                    listener.onEventAddedInFavorites(
                            event,
                            memberInfo,
                            {
                                favoriteMutableLiveData.value = it
                            }
                    )
                }
            }
        }
    }

    override fun onInfoMenuItemClicked() {
        // Emitted even when there is no event, because only the analytics call needs one.
        infoMutableLiveData.value = Unit

        discoveryEvent?.let { event ->
            tmPurchaseUserAnalyticsListener?.onMenuItemSelected(event, TMPurchaseMenuItem.InfoButton)
        }
    }

    override fun onCalendarMenuItemClicked() {
        calendarMutableLiveData.value = Unit

        discoveryEvent?.let { event ->
            tmPurchaseUserAnalyticsListener?.onMenuItemSelected(event, TMPurchaseMenuItem.CalendarButton)
        }
    }

    override fun onShareMenuItemClicked() {
        discoveryEvent?.let { event ->
            val shareBody = "${tmPurchaseSharingListener?.getShareTextForEvent(event) ?: ""} $shareUrl"
            shareMutableLiveData.value = shareBody

            tmPurchaseUserAnalyticsListener?.onMenuItemSelected(event, TMPurchaseMenuItem.ShareButton)
        }
    }

    override fun refreshMenu() {
        // Changes the shared MenuVisibility object in place rather than building a new one. The
        // refresh signal below is posted even when menuVisibility is null.
        menuVisibility?.let { it.showCalendar = true }
        refreshMenuMutableLiveData.postValue(Unit)
    }
}
