package com.dranotix.prepurchase.listener

import com.dranotix.prepurchase.discovery.entity.UALPageView
import com.dranotix.prepurchase.discovery.entity.UALUserAction
import java.net.URL

/**
 * Page loads and their duration, the page's UAL page views and user actions, and page errors.
 */
interface TMPrePurchaseWebAnalyticsListener {
    fun onLoadingPage(url: URL)

    fun onPageLoadComplete(url: URL, duration: Long)

    fun onWebpageReportedUALPageView(pageView: UALPageView)

    fun onWebpageReportedUALUserAction(action: UALUserAction)

    fun errorOnWebpage(url: URL, error: Exception)
}
