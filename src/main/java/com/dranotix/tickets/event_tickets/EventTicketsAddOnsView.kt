/*
 * Fragment that shows the add-ons web page for an event. Nothing loads until a fragment result
 * arrives under "addOnsInfo" with the event id and country. Only then does it register the
 * JavaScript bridge, set the session cookie and load the upsell URL. The page is loaded through an
 * AddOnsWebViewClient built from the event id, the country and the locale.
 */
package com.dranotix.tickets.event_tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.databinding.EventTicketsFragmentAddOnsViewBinding
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.tickets.util.getCookieByToken
import com.dranotix.tickets.util.loadPage

class EventTicketsAddOnsView : Fragment() {

    private lateinit var binding: EventTicketsFragmentAddOnsViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EventTicketsFragmentAddOnsViewBinding.inflate(inflater, container, false)
        val requestName = TmxGlobalConstants.UPSELL_WIDGET_URL

        // Runs for each result posted under this key, so each one registers the bridge again and
        // reloads the page.
        setFragmentResultListener("addOnsInfo") { _, bundle ->
            val eventId = bundle.getString("eventId")
            val nation = bundle.getString("country")
            // Falls back to "en_US" when the fragment is no longer attached to a context.
            val lang = this@EventTicketsAddOnsView.context?.let {
                LocaleHelper.getLocale(it)
            } ?: "en_US"


            // The page reaches EventTicketsAddOnsJSInterface as the global "android" object;
            // registering again under the same name replaces the previous object.
            binding.ticketsAddOnsWebview.addJavascriptInterface(
                EventTicketsAddOnsJSInterface(requireActivity()),
                "android"
            )
            // The cookie is set before loadPage so that the first request already carries it.
            setupTokenCookie()

            binding.ticketsAddOnsWebview.loadPage(
                requestName,

                AddOnsWebViewClient(requireActivity(), eventId, nation, lang)
            )
        }

        return binding.root
    }

    private fun setupTokenCookie() {
        val context = this.context
        // Stays null when there is no context; in that case setCookie gets a null value.
        val cookieValue = context?.let {
            TokenManager.getInstance(it)
                .getCookieByToken("SOTC", EventSource.HOST)
        }
        CookieManager.getInstance()
            .setCookie(
                TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE,
                cookieValue
            )
    }
}
