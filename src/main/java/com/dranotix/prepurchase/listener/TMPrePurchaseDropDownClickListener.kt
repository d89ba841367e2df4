/*
 * A callback for a market drop-down, with one call per chosen market and one when the menu closes.
 */
package com.dranotix.prepurchase.listener

import com.dranotix.discoveryapi.enums.TMMarketDomain

interface TMPrePurchaseDropDownClickListener {
    fun onMenuItemClicked(selectedMarket: TMMarketDomain)
    fun onMenuDismissed()
}
