package com.dranotix.purchase.listener

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.action.TMCheckoutEndReason
import com.dranotix.purchase.action.TMPurchaseMenuItem
import com.dranotix.purchase.action.TMPurchaseSubPage
import com.dranotix.purchase.action.TMTicketSelectionEndReason
import com.dranotix.purchase.entity.TMPurchaseOrder

/**
 * Receives the steps of the purchase flow for one event: ticket selection, checkout, the order,
 * the sub pages opened and the toolbar menu items selected.
 */
interface TMPurchaseUserAnalyticsListener {

    fun onTicketSelectionStarted(event: DiscoveryEvent)

    fun onTicketSelectionFinished(event: DiscoveryEvent, reason: TMTicketSelectionEndReason)

    fun onCheckoutStarted(event: DiscoveryEvent)

    fun onCheckoutFinished(event: DiscoveryEvent, reason: TMCheckoutEndReason)

    fun onTicketPurchased(event: DiscoveryEvent, order: TMPurchaseOrder)

    fun onSubPageOpened(event: DiscoveryEvent, subPage: TMPurchaseSubPage)

    fun onMenuItemSelected(event: DiscoveryEvent, menuItem: TMPurchaseMenuItem)
}
