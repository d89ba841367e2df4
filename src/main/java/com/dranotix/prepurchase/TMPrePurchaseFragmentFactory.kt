/*
 * Hands the host's listeners to the pre-purchase base fragment whenever the FragmentManager asks
 * for that class by name, fresh or after recreation. Listeners are fixed once, in the constructor,
 * and the same ones are set on every fragment it builds. Any other class name falls back to the
 * default FragmentFactory path. instantiatePrePurchase asks for the base fragment directly.
 */
package com.dranotix.prepurchase

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.dranotix.prepurchase.base.PrePurchaseBaseFragment
import com.dranotix.prepurchase.listener.TMPrePurchaseFavoritesListener
import com.dranotix.prepurchase.listener.TMPrePurchaseNavigationListener
import com.dranotix.prepurchase.listener.TMPrePurchaseSharingListener
import com.dranotix.prepurchase.listener.TMPrePurchaseUserAnalyticsListener
import com.dranotix.prepurchase.listener.TMPrePurchaseWebAnalyticsListener

/**
 * Builds the pre-purchase discovery fragment with the host's listeners. Install it as the
 * FragmentManager's factory so a fragment restored after recreation gets them too.
 */
class TMPrePurchaseFragmentFactory(
    private val navigationListener: TMPrePurchaseNavigationListener,
    private val sharingListener: TMPrePurchaseSharingListener? = null,
    private val userAnalyticsListener: TMPrePurchaseUserAnalyticsListener? = null,
    private val webAnalyticsListener: TMPrePurchaseWebAnalyticsListener? = null,
    private val favoritesListener: TMPrePurchaseFavoritesListener? = null,
) : FragmentFactory() {

    /**
     * The match is on the exact class name, so a subclass of PrePurchaseBaseFragment is not
     * matched.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
        // The fragment is built with its no-argument constructor; the listeners are set as
        // properties right afterward.
        PrePurchaseBaseFragment::class.java.name -> PrePurchaseBaseFragment().apply {
            // Only the navigation listener is required; the four others stay null when not given.
            tmPrePurchaseNavigationListener = navigationListener
            tmPrePurchaseShareListener = sharingListener
            tmPrePurchaseUserAnalyticsListener = userAnalyticsListener
            tmPrePurchaseWebAnalyticsListener = webAnalyticsListener
            tmPrePurchaseFavoritesListener = favoritesListener
        }
        else -> super.instantiate(classLoader, className)
    }

    /**
     * Same result as asking instantiate for the base fragment's class name.
     */
    fun instantiatePrePurchase(classLoader: ClassLoader): Fragment =
        instantiate(classLoader, PrePurchaseBaseFragment::class.java.name)
}
