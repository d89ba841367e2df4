/*
 * Turns an optional website configuration into a MenuVisibility holding its three toolbar button
 * flags, in the same order; a missing configuration gives null.
 */
package com.dranotix.prepurchase.viewmodel.mapper

import com.dranotix.prepurchase.TMPrePurchaseWebsiteConfiguration
import com.dranotix.prepurchase.discovery.entity.MenuVisibility

internal class MenuVisibilityMapper {

    fun fromPurchaseWebsiteConfiguration(tmPurchaseWebsiteConfiguration: TMPrePurchaseWebsiteConfiguration?): MenuVisibility? {
        // run makes the configuration the receiver, so a null input skips construction and returns
        // null.
        return tmPurchaseWebsiteConfiguration?.run {
            MenuVisibility(
                showFavoriteToolbarButton,
                showShearchToolbarButton,
                showShareToolbarButton
            )
        }
    }
}
