package com.dranotix.prepurchase.discovery.delegate

import androidx.lifecycle.LiveData
import com.dranotix.discoveryapi.models.DiscoveryAbstractEntity
import com.dranotix.discoveryapi.models.MemberInfo
import com.dranotix.discoveryapi.utils.SingleLiveDataValue
import com.dranotix.prepurchase.TMPrePurchaseWebsiteConfiguration
import com.dranotix.prepurchase.listener.TMPrePurchaseFavoritesListener
import com.dranotix.prepurchase.listener.TMPrePurchaseSharingListener
import com.dranotix.prepurchase.listener.TMPrePurchaseUserAnalyticsListener

/**
 * Handles the toolbar menu (favorite, share, search) of the artist or venue shown by pre-purchase.
 */
internal interface MenuDelegate {
    val favoriteLiveData: LiveData<Boolean>
    /** The share body: share text, a space, then the URL. */
    val shareLiveData: LiveData<String>
    val searchLiveData: LiveData<Unit>
    val menuVisibilityLiveData: LiveData<Boolean>
    /** The artist or venue to load, once per change. */
    val abstractEntityLiveData: LiveData<SingleLiveDataValue<DiscoveryAbstractEntity>>
    val discoveryAbstractData: DiscoveryAbstractEntity?

    fun setMenuListeners(
        tmPrePurchaseWebsiteConfiguration: TMPrePurchaseWebsiteConfiguration?,
        tmPrePurchaseFavoritesListener: TMPrePurchaseFavoritesListener?,
        tmPrePurchaseUserAnalyticsListener: TMPrePurchaseUserAnalyticsListener?,
        tmPrePurchaseSharingListener: TMPrePurchaseSharingListener?
    )
    fun setDiscoveryAbstractData(abstractEntity: DiscoveryAbstractEntity, url: String, memberInfo: MemberInfo?)
    fun onFavoriteMenuItemClicked(memberInfo: MemberInfo?)
    fun onShareMenuItemClicked()
    fun updateMenuVibility(isVisible: Boolean)
}
