/*
 * Builds the invoice module for the tickets screen: a ModuleBase whose left button opens an SSO
 * web page through a cookie-carrying intent, started by the supplied launcher. build stores the
 * fragment first, and generatedUrl and setMargins both read it, so they may only run after build
 * has set it. The invoice path is base64-encoded into the sso deep link. The click handler builds
 * the intent only when the button is pressed, using the event source passed to build.
 */
package com.dranotix.tickets.event_tickets

import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dranotix.tickets.R
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.CookieResolver
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.tickets.util.toBase64Encoded

class InvoiceModule : TicketsSDKModule {
    private lateinit var fragment: Fragment
    private var intentActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    fun build(
        fragment: Fragment,
        intentActivityResultLauncher: ActivityResultLauncher<Intent>,
        eventSource: EventSource
    ): ModuleBase {
        this.fragment = fragment
        this.intentActivityResultLauncher = intentActivityResultLauncher

        // A blank or missing member id adds nothing; member id 42 adds "&memberId=42" to the end
        // of the invoice path.
        val memberId = UserInfoManager.getInstance(fragment.requireContext()).memberId
            ?.takeIf { it.isNotBlank() }?.let { "&memberId=$it" } ?: ""

        val myOrdersDest = "invoice?f_appview=true&f_appview_version=6&" +
                "lang_code=${LocaleHelper.getLocaleForWeb(fragment.requireContext())}" +
            memberId
        // The result is the host domain, then the team name, then /sso?deeplink= followed by the
        // encoded invoice path.
        val ssoUrl =
            "${generatedUrl()}/sso?deeplink=${myOrdersDest.toBase64Encoded()}"

        val modelBase = ModuleBase(fragment.requireContext())
        val btnTitle = modelBase.resources.getString(R.string.tickets_view_invoice)
        modelBase.setLeftButtonText(btnTitle)
        setMargins(modelBase)
        modelBase.setLeftClickListener {
            val intent = cookieResolver.openWebWithCookie(
                modelBase.context,
                TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE,
                ssoUrl,
                COOKIE_NAME,
                eventSource
            )
            intentActivityResultLauncher.launch(intent)
        }
        return modelBase
    }

    private fun generatedUrl(): String =
        "${TmxGlobalConstants.HOST_AM_TICKETMASTER}${CommonUtils.getTeamName(fragment.requireContext())}"

    companion object {
        /**
         * One instance is shared by every InvoiceModule because it lives in the companion object.
         */
        internal val cookieResolver = CookieResolver()
        private const val COOKIE_NAME = "amsotc"
    }

    // Removes the top margin of the module container, header and first button
    private fun setMargins(modelBase: ModuleBase) {
        // The fragment must be attached to an AppCompatActivity that contains the module
        // container, or the cast fails. Only top margins are zeroed; left, right and bottom keep
        // their current values.
        val activity = (fragment.context as AppCompatActivity)
        (activity.findViewById<LinearLayout>(R.id.tickets_tickets_external_module_container).layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(
                leftMargin,
                0,
                rightMargin,
                bottomMargin
            )
        }
        (modelBase.findViewById<CardView>(R.id.tickets_module_header).layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(
                leftMargin,
                0,
                rightMargin,
                bottomMargin
            )
        }
        (modelBase.firstButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(
                leftMargin,
                0,
                rightMargin,
                bottomMargin
            )
        }
    }
}
