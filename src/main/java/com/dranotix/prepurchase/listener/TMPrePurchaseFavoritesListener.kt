package com.dranotix.prepurchase.listener

import com.dranotix.discoveryapi.models.DiscoveryAbstractEntity
import com.dranotix.discoveryapi.models.MemberInfo

/**
 * Favorite artists and venues are kept by the implementer; each change reports its outcome only
 * through the completion callback.
 */
interface TMPrePurchaseFavoritesListener {
    fun isEntityInFavorites(entity: DiscoveryAbstractEntity, tmMemberInfo: MemberInfo?): Boolean

    fun onEntityAddedInFavorites(entity: DiscoveryAbstractEntity, tmMemberInfo: MemberInfo?, completion: (success: Boolean) -> Unit)

    fun onEntityRemovedFromFavorites(entity: DiscoveryAbstractEntity, tmMemberInfo: MemberInfo?, completion: (success: Boolean) -> Unit)
}
