/*
 * Builds a header card with a single "more ticket actions" button and later opens the matching web
 * page with a sign-in cookie. build must run first: it stores the fragment and result launcher in
 * lateinit fields that openWebView, generatedUrl and setMargins read. A button tap is not handled
 * here directly. When the device is connected, it dispatches an event into MoreTicketActionsFlow
 * on the fragment's lifecycle scope, and a listener of that flow is expected to call openWebView.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.R
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.common.isDeviceConnected
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.moreticketactions.MoreTicketActionsCookieResolver
import com.dranotix.tickets.moreticketactions.MoreTicketActionsEvent
import com.dranotix.tickets.moreticketactions.MoreTicketActionsFlow
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.tickets.util.toBase64Encoded
import kotlinx.coroutines.launch

class MoreTicketActionsModule(
    private val eventId: String
) : TicketsSDKModule {
    private lateinit var fragment: Fragment
    private lateinit var intentActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var title: String
    private val cookieResolver = MoreTicketActionsCookieResolver()

    /**
     * Saves the fragment and launcher before creating the view, because setMargins inside apply
     * already reads the fragment.
     */
    fun build(
        fragment: Fragment,
        intentActivityResultLauncher: ActivityResultLauncher<Intent>
    ): ModuleBase {
        this.fragment = fragment
        this.intentActivityResultLauncher = intentActivityResultLauncher
        val context: Context = fragment.requireContext()
        // The ui label lets the nested lambdas reach the ModuleBase itself rather than the inner
        // receivers.
        return ModuleBase(context).apply ui@{
            title = resources.getString(R.string.tickets_more_tickets_actions)
            setLeftButtonText(title)
            setMargins(this@ui)
            setLeftClickListener {
                // The event is dispatched only when isDeviceConnected runs its block. It is
                // launched in the fragment's lifecycleScope, so the coroutine ends with that
                // lifecycle.
                this@ui.context.isDeviceConnected {
                    fragment.lifecycleScope.launch {
                        MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnMoreTicketActionsClicked)
                    }
                }
            }
        }
    }

    /**
     * Throws if build has not run, because fragment and the launcher are lateinit.
     */
    fun openWebView() {
        val baseURL = generatedUrl()
        val memberId = UserInfoManager.getInstance(fragment.requireContext()).memberId
            ?.takeIf(String::isNotBlank)
        // A missing or blank member id drops the parameter entirely, leaving no empty
        // "&memberId=".
        val memberValue = memberId?.let { "&memberId=$it" } ?: ""
        val encodedDeeplink = "my-events/$eventId" +
                "?flow=more-links" +
                "&f_appview=true&f_appview_version=6" +
                "&lang_code=${LocaleHelper.getLocaleForWeb(fragment.requireContext())}" +
                memberValue
        // Only the path and query are Base64-encoded. With team "abc", the result reads like host
        // + "abc/sso?deeplink=" + encoded text.
        val deeplink = baseURL + "deeplink=${encodedDeeplink.toBase64Encoded()}"
        val intent = cookieResolver.openWebWithCookie(
            fragment.requireContext(),
            TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE,
            deeplink,
            COOKIE_NAME
        )
        intentActivityResultLauncher.launch(intent)
    }

    /**
     * The result ends in "sso?", so the caller appends the first query parameter without a "?".
     */
    private fun generatedUrl(): String {
        return TmxGlobalConstants.HOST_AM_TICKETMASTER + CommonUtils.getTeamName(fragment.requireContext()) + "/sso?"
    }

    /**
     * Sets the top margin to 0 on three layers while keeping their other margins: the activity's
     * external-module container, the header card, and the first button. It assumes the fragment's
     * context is an AppCompatActivity and that the container exists there, or the cast and lookup
     * fail.
     */
    private fun setMargins(base: ModuleBase) {
        val activity = fragment.context as AppCompatActivity
        val linearLayout =
            activity.findViewById<LinearLayout>(R.id.tickets_tickets_external_module_container)
        val layoutParamsLayout = linearLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParamsLayout.setMargins(
            layoutParamsLayout.leftMargin,
            0,
            layoutParamsLayout.rightMargin,
            layoutParamsLayout.bottomMargin
        )

        val embeddedLayout = base.findViewById<CardView>(R.id.tickets_module_header)
        val layoutParams = embeddedLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            0,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )

        val btn = base.firstButton
        val btnLayoutParams = btn.layoutParams as ViewGroup.MarginLayoutParams
        btnLayoutParams.setMargins(
            btnLayoutParams.leftMargin,
            0,
            btnLayoutParams.rightMargin,
            btnLayoutParams.bottomMargin
        )
    }

    internal companion object {
        private const val COOKIE_NAME = "amsotc"
    }
}
