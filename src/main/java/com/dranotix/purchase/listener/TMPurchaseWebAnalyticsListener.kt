package com.dranotix.purchase.listener

import com.dranotix.purchase.entity.UALCommerceEvent
import com.dranotix.purchase.entity.UALPageView
import com.dranotix.purchase.entity.UALUserAction
import java.net.URL

/**
 * Receives UAL page views, user actions and commerce events reported from the webview, plus errors
 * tied to a page URL, kept apart for page reports and page load failures.
 */
interface TMPurchaseWebAnalyticsListener {

    /**
     * Called when webview reports a UAL page view event
     */
    fun onWebpageReportedUALPageView(pageView: UALPageView)

    /**
     * Called when webview reports a UAL user action event
     */
    fun onWebpageReportedUALUserAction(action: UALUserAction)

    /**
     * Called when webview reports a UAL commerce event
     */
    fun onWebpageReportedUALCommerceEvent(commerceEvent: UALCommerceEvent)

    /**
     * Called when an error is reported for a webpage.
     */
    fun errorOnWebpage(url: URL, error: Exception)

    /**
     * Called when a page fails to load.
     */
    fun errorOnPageLoad(url: URL, error: Exception)
}
