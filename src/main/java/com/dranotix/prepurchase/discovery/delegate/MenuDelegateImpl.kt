/*
 * Keeps the state behind the entity page's toolbar menu and publishes its effects as LiveData.
 * setMenuListeners stores the host's listeners and derives the menu visibility from the website
 * configuration; setDiscoveryAbstractData then records the shown entity, its share URL and member,
 * and posts the entity and its favorite state. The click handlers do nothing until an entity has
 * been set, and favorite changes reach favoriteLiveData only through the favorites listener's
 * completion callbacks.
 */
package com.dranotix.prepurchase.discovery.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranotix.discoveryapi.models.DiscoveryAbstractEntity
import com.dranotix.discoveryapi.models.MemberInfo
import com.dranotix.discoveryapi.utils.SingleLiveDataValue
import com.dranotix.prepurchase.TMPrePurchaseWebsiteConfiguration
import com.dranotix.prepurchase.action.TMPrePurchaseMenuItem
import com.dranotix.prepurchase.discovery.entity.MenuVisibility
import com.dranotix.prepurchase.listener.TMPrePurchaseFavoritesListener
import com.dranotix.prepurchase.listener.TMPrePurchaseSharingListener
import com.dranotix.prepurchase.listener.TMPrePurchaseUserAnalyticsListener
import com.dranotix.prepurchase.viewmodel.mapper.MenuVisibilityMapper

internal class MenuDelegateImpl(private val menuVisibilityMapper: MenuVisibilityMapper) : MenuDelegate {

    /**
     * Null until setMenuListeners runs; while null, updateMenuVibility posts false.
     */
    private var menuVisibility: MenuVisibility? = null
    private var memberInfo: MemberInfo? = null
    /**
     * Empty until an entity is set; onShareMenuItemClicked appends it after the share text.
     */
    private var shareUrl = ""
    private var tmPrePurchaseFavoritesListener: TMPrePurchaseFavoritesListener? = null
    private var tmPrePurchaseUserAnalyticsListener: TMPrePurchaseUserAnalyticsListener? = null
    private var tmPrePurchaseSharingListener: TMPrePurchaseSharingListener? = null

    private val favoriteMutableLiveData = MutableLiveData<Boolean>()
    private val shareMutableLiveData = MutableLiveData<String>()
    private val searchMutableLiveData = MutableLiveData<Unit>()
    private val menuVisibilityMutableLiveData = MutableLiveData<Boolean>()
    private val abstractEntityMutableLiveData = MutableLiveData<SingleLiveDataValue<DiscoveryAbstractEntity>>()

    override val favoriteLiveData: LiveData<Boolean> get() = favoriteMutableLiveData
    override val shareLiveData: LiveData<String> get() = shareMutableLiveData
    override val searchLiveData: LiveData<Unit> get() = searchMutableLiveData
    override val menuVisibilityLiveData: LiveData<Boolean> get() = menuVisibilityMutableLiveData
    override val abstractEntityLiveData: LiveData<SingleLiveDataValue<DiscoveryAbstractEntity>>
        get() = abstractEntityMutableLiveData
    /**
     * Also the guard for both click handlers: while null they return without reporting analytics
     * or posting anything.
     */
    override var discoveryAbstractData: DiscoveryAbstractEntity? = null
        private set

    override fun setMenuListeners(
        tmPrePurchaseWebsiteConfiguration: TMPrePurchaseWebsiteConfiguration?,
        tmPrePurchaseFavoritesListener: TMPrePurchaseFavoritesListener?,
        tmPrePurchaseUserAnalyticsListener: TMPrePurchaseUserAnalyticsListener?,
        tmPrePurchaseSharingListener: TMPrePurchaseSharingListener?
    ) {
        this.tmPrePurchaseFavoritesListener = tmPrePurchaseFavoritesListener
        this.tmPrePurchaseUserAnalyticsListener = tmPrePurchaseUserAnalyticsListener
        this.tmPrePurchaseSharingListener = tmPrePurchaseSharingListener
        menuVisibility = menuVisibilityMapper.fromPurchaseWebsiteConfiguration(tmPrePurchaseWebsiteConfiguration)
    }

    override fun setDiscoveryAbstractData(abstractEntity: DiscoveryAbstractEntity, url: String, memberInfo: MemberInfo?) {
        discoveryAbstractData = abstractEntity
        shareUrl = url
        this.memberInfo = memberInfo
        abstractEntityMutableLiveData.postValue(SingleLiveDataValue(abstractEntity))
        // Without a favorites listener no favorite state is posted, so favoriteLiveData keeps its
        // previous value.
        tmPrePurchaseFavoritesListener?.let {
            favoriteMutableLiveData.postValue(it.isEntityInFavorites(abstractEntity, memberInfo))
        }
    }

    override fun onFavoriteMenuItemClicked(memberInfo: MemberInfo?) {
        // The member is stored before the null check, so it is kept even when no entity is set
        // yet.
        this.memberInfo = memberInfo
        val entity = discoveryAbstractData ?: return
        tmPrePurchaseUserAnalyticsListener?.onMenuItemSelected(entity, TMPrePurchaseMenuItem.FavoriteButton)
        // The current state is read from the listener at click time, not from favoriteLiveData, so
        // the toggle follows the listener's own store.
        tmPrePurchaseFavoritesListener?.let { listener ->
            if (listener.isEntityInFavorites(entity, memberInfo)) {
                // true from the listener means the removal worked, so the entity is no longer a favorite.
                listener.onEntityRemovedFromFavorites(entity, memberInfo) { favoriteMutableLiveData.postValue(!it) }
            } else {
                // Adding posts the completion's success as it is: true shows the entity as a
                // favorite, false leaves it shown as not one.
                listener.onEntityAddedInFavorites(entity, memberInfo) { favoriteMutableLiveData.postValue(it) }
            }
        }
    }

    override fun onShareMenuItemClicked() {
        val entity = discoveryAbstractData ?: return
        // Set synchronously rather than posted, so this must run on the main thread; with no
        // sharing listener and URL u the body is a single space followed by u.
        shareMutableLiveData.value =
            "${tmPrePurchaseSharingListener?.getShareTextForArtistOrVenue(entity) ?: ""} $shareUrl"
        tmPrePurchaseUserAnalyticsListener?.onMenuItemSelected(entity, TMPrePurchaseMenuItem.ShareButton)
    }

    /**
     * The menu shows on artist and venue pages only, and favorites only when the configuration
     * asks for them.
     */
    override fun updateMenuVibility(isVisible: Boolean) {
        // For example, isVisible true with showFavorites false posts false, and a null
        // menuVisibility also gives false.
        menuVisibilityMutableLiveData.postValue(isVisible && menuVisibility?.showFavorites == true)
    }
}
