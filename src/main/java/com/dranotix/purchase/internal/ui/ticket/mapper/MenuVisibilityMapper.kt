/*
 * Turns an optional purchase website configuration into toolbar menu visibility flags, returning
 * null when no configuration is given.
 */
package com.dranotix.purchase.internal.ui.ticket.mapper

import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.internal.ui.ticket.entity.MenuVisibility

class MenuVisibilityMapper{

    fun fromPurchaseWebsiteConfiguration(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration?,
        isCalendarEnabledInEvent: Boolean
    ): MenuVisibility? {
        if (tmPurchaseWebsiteConfiguration != null) {
            // Favorites is always hidden here. Info and share copy the configuration flags
            // directly.
            return MenuVisibility(
                showFavorites = false,
                showInfo = tmPurchaseWebsiteConfiguration.showInfoToolbarButton,
                showCalendar = tmPurchaseWebsiteConfiguration.showCalendarToolbarButton &&
                    isCalendarEnabledInEvent,
                showShare = tmPurchaseWebsiteConfiguration.showShareToolbarButton
            )
        } else return null
    }
}
