/*
 * Contract for favoriting Discovery entities; every method takes a Context and reports its result
 * through a Boolean completed callback.
 */
package com.dranotix.prepurchase.delegates

import android.content.Context
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAbstractEntity
import com.dranotix.discoveryapi.models.MemberInfo

interface TMPrePurchaseFavoritesDelegate {

    /**
     * Adding also needs member info and cookie headers, whose values may be null.
     */
    fun prePurchaseAddEntityAsFavorite(
        isFavoriteForMarketHost: TMMarketDomain,
        abstractEntity: DiscoveryAbstractEntity,
        memberInfo: MemberInfo,
        cookieHeaders: Map<String, String?>,
        completed: (Boolean) -> Unit,
        context: Context,
    )

    /**
     * The check is scoped by market domain, as adding is.
     */
    fun prePurchaseIsEntityAlreadyFavorite(
        entity: DiscoveryAbstractEntity,
        isFavoriteForMarketHost: TMMarketDomain,
        completed: (Boolean) -> Unit,
        context: Context,
    )

    /**
     * Removal takes no market domain, member info or cookies.
     */
    fun prePurchaseRemoveEntityFromFavorite(
        abstractEntity: DiscoveryAbstractEntity,
        completed: (Boolean) -> Unit,
        context: Context,
    )
}
