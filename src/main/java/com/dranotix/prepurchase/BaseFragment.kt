package com.dranotix.prepurchase

import androidx.fragment.app.Fragment
import com.dranotix.analytics.google.GoogleAnalyticsTracker
import org.koin.core.component.get

/**
 * Base for the pre-purchase screens: resolves from the SDK's own Koin application and hands out
 * the shared analytics tracker.
 */
internal open class BaseFragment : Fragment(), PrePurchaseSdkComponent {

    fun getGoogleAnalyticsTracker(): GoogleAnalyticsTracker = get()
}
