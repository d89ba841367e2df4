/*
 * Creates PurchaseFragment and CheckoutFragment for a FragmentManager, setting the host's
 * listeners as properties right after construction; any other class name goes to the default
 * FragmentFactory. instantiatePurchase and instantiateCheckout both route through instantiate, so
 * each path assigns the same listeners. A FragmentManager also calls instantiate when it recreates
 * fragments, so registering this factory there gives restored fragments their listeners again.
 */
package com.dranotix.purchase

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.dranotix.purchase.internal.ui.checkout.CheckoutFragment
import com.dranotix.purchase.internal.ui.ticket.PurchaseFragment
import com.dranotix.purchase.listener.TMPurchaseFavoritesListener
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import com.dranotix.purchase.listener.TMPurchaseSharingListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener
import com.dranotix.purchase.listener.TMPurchaseWebAnalyticsListener

/**
 * Only the navigation listener is required; the other four may be null and are passed on
 * unchanged.
 */
class TMPurchaseFragmentFactory(
        private val tmPurchaseNavigationListener: TMPurchaseNavigationListener,
        private val tmPurchaseShareListener: TMPurchaseSharingListener? = null,
        private val tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener? = null,
        private val tmPurchaseWebAnalyticsListener: TMPurchaseWebAnalyticsListener? = null,
        private val tmPurchaseFavoritesListener: TMPurchaseFavoritesListener? = null,
) : FragmentFactory() {

    override fun instantiate(
            classLoader: ClassLoader,
            className: String
    ): Fragment = when (className) {
        // PurchaseFragment receives all five listeners, including any that are null.
        PurchaseFragment::class.java.name -> PurchaseFragment().apply {
            this.tmPurchaseFavoritesListener = this@TMPurchaseFragmentFactory.tmPurchaseFavoritesListener
            this.tmPurchaseNavigationListener = this@TMPurchaseFragmentFactory.tmPurchaseNavigationListener
            this.tmPurchaseShareListener = this@TMPurchaseFragmentFactory.tmPurchaseShareListener
            this.tmPurchaseUserAnalyticsListener = this@TMPurchaseFragmentFactory.tmPurchaseUserAnalyticsListener
            this.tmPurchaseWebAnalyticsListener = this@TMPurchaseFragmentFactory.tmPurchaseWebAnalyticsListener
        }
        // CheckoutFragment receives only the navigation, user analytics and web analytics
        // listeners; its share and favorites listeners are left as the fragment sets them.
        CheckoutFragment::class.java.name -> CheckoutFragment().apply {
            this.tmPurchaseNavigationListener = this@TMPurchaseFragmentFactory.tmPurchaseNavigationListener
            this.tmPurchaseUserAnalyticsListener = this@TMPurchaseFragmentFactory.tmPurchaseUserAnalyticsListener
            this.tmPurchaseWebAnalyticsListener = this@TMPurchaseFragmentFactory.tmPurchaseWebAnalyticsListener
        }
        else -> super.instantiate(classLoader, className)
    }

    fun instantiatePurchase(
            classLoader: ClassLoader,
    ): Fragment {
        return instantiate(
                classLoader,
                PurchaseFragment::class.java.name
        )
    }

    /**
     * Internal, so only code in this module can call it.
     */
    internal fun instantiateCheckout(
            classLoader: ClassLoader,
    ): Fragment {
        return instantiate(
                classLoader,
                CheckoutFragment::class.java.name
        )
    }

}
