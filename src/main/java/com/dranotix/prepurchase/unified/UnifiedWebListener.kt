package com.dranotix.prepurchase.unified

import com.dranotix.prepurchase.analytics.UnifiedAnalyticsListener
import com.dranotix.prepurchase.login.UnifiedFanCookiesListener

/**
 * One listener for both the analytics and the fan cookies (login) calls of a page.
 */
interface UnifiedWebListener : UnifiedAnalyticsListener, UnifiedFanCookiesListener
