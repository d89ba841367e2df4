/*
 * Base fragment that sets up the analytics library with a fixed configuration when it is created,
 * and offers a shared toolbar setup. The tracker is resolved from Koin through the component
 * interface on first access.
 */
package com.dranotix.purchase.internal.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.dranotix.analytics.google.GoogleAnalyticsTracker
import com.dranotix.purchase.internal.MarketPlaceSdkComponent
import com.dranotix.retail.R
import com.dranotix.voltron.GoogleAnalytics
import com.dranotix.voltron.Voltron
import com.dranotix.voltron.VoltronConfig
import org.koin.core.component.get

open class BaseFragment : Fragment(), MarketPlaceSdkComponent {
    /**
     * Koin's get() runs only when this property is first read, not when the fragment is
     * constructed.
     */
    val googleAnalyticsTracker: GoogleAnalyticsTracker by lazy {
        get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContext(requireContext())
        val config = VoltronConfig.Builder()
            .setLoggingEnabled(true)
            .setThreadPoolEnabled(false)
            .setStrictModeEnabled(false)
            .build()
        Voltron.with(context, config, GoogleAnalytics(0))
    }

    fun setupToolbar(toolbar: Toolbar?, toolbarColor: Int?) {
        toolbar?.apply {
            setNavigationContentDescription(R.string.tm_back)
        }
        // Sends navigation clicks to the activity's back dispatcher, so registered back callbacks
        // run before default handling. Requires the fragment to be attached.
        toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        toolbarColor?.let {
            toolbar?.setBackgroundColor(it)
        }
    }
}
