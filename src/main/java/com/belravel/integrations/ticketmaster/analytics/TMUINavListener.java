/*
 * Reports each step of the purchase flow to analytics: ticket selection start and dismiss, and
 * checkout start, complete and dismiss. Every callback does the same two things with the event's
 * discovery id. It calls the matching AnalyticsManager register method, then posts the matching
 * analytics event object on the RxBus instance named "ANALYTICS_BUS".
 */
package com.belravel.integrations.ticketmaster.analytics;

import com.dranotix.purchase.Event;
import com.dranotix.purchase.Order;
import com.dranotix.purchase.UserNavigationListener;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.util.RxBus;
import com.belravel.integrations.ticketmaster.analytics.events.purchase.AnalyticsEventTMPurchaseCheckoutComplete;
import com.belravel.integrations.ticketmaster.analytics.events.purchase.AnalyticsEventTMPurchaseCheckoutDismiss;
import com.belravel.integrations.ticketmaster.analytics.events.purchase.AnalyticsEventTMPurchaseCheckoutStart;
import com.belravel.integrations.ticketmaster.analytics.events.purchase.AnalyticsEventTMPurchaseSelectionDismiss;
import com.belravel.integrations.ticketmaster.analytics.events.purchase.AnalyticsEventTMPurchaseSelectionStart;

public class TMUINavListener implements UserNavigationListener {

    @Override
    public void onCheckoutStart(Event event) {
        AnalyticsManager.registerTMPurchaseCheckoutStart(event.getDiscoveryID());
        RxBus.getNamedInstance("ANALYTICS_BUS").post(new AnalyticsEventTMPurchaseCheckoutStart(event.getDiscoveryID()));
    }

    @Override
    public void onCheckoutComplete(Event event, Order order) {
        // The order id accompanies the discovery id in both the direct call and the bus event.
        AnalyticsManager.registerTMPurchaseCheckoutComplete(event.getDiscoveryID(), order.getId());
        RxBus.getNamedInstance("ANALYTICS_BUS").post(new AnalyticsEventTMPurchaseCheckoutComplete(event.getDiscoveryID(), order.getId()));
    }

    @Override
    public void onCheckoutDismiss(Event event, CheckoutDismissalReason checkoutDismissalReason) {
        // The dismissal reason is sent as its enum constant's name(), so both receivers get the
        // same string, such as the constant's declared identifier.
        AnalyticsManager.registerTMPurchaseCheckoutDismiss(event.getDiscoveryID(), checkoutDismissalReason.name());
        RxBus.getNamedInstance("ANALYTICS_BUS").post(new AnalyticsEventTMPurchaseCheckoutDismiss(event.getDiscoveryID(), checkoutDismissalReason.name()));
    }

    @Override
    public void onTicketSelectionStart(Event event) {
        AnalyticsManager.registerTMPurchaseTicketSelectionStart(event.getDiscoveryID());
        RxBus.getNamedInstance("ANALYTICS_BUS").post(new AnalyticsEventTMPurchaseSelectionStart(event.getDiscoveryID()));
    }

    @Override
    public void onTicketSelectionDismiss(Event event) {
        AnalyticsManager.registerTMPurchaseTicketSelectionDismiss(event.getDiscoveryID());
        RxBus.getNamedInstance("ANALYTICS_BUS").post(new AnalyticsEventTMPurchaseSelectionDismiss(event.getDiscoveryID()));
    }
}
