/*
 * Three callbacks through which the host receives user actions: an event selection starting, a
 * menu item being chosen from an entity's menu, and a URL reported as unsupported.
 */
package com.dranotix.prepurchase.listener

import com.dranotix.discoveryapi.models.DiscoveryAbstractEntity
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.prepurchase.action.TMPrePurchaseMenuItem

import java.io.Serializable

// This interface is responsible for passing back user analytics events
interface TMPrePurchaseUserAnalyticsListener : Serializable {
    fun onEDPSelectionStarted(event: DiscoveryEvent)

    fun onMenuItemSelected(menuTypeSelected: DiscoveryAbstractEntity, menuItemSelected: TMPrePurchaseMenuItem)
    fun openURLNotSupported(url: String)
}
