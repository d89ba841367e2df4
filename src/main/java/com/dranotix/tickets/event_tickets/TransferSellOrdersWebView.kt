/*
 * Hosts the transfer and sell orders web page, launched through intents that the companion object
 * builds, sometimes after writing a session cookie into the shared CookieManager. onCreate reads
 * the extras, sets up the toolbar and history navigation, loads the page, adds a JavaScript bridge
 * and then collects MoreTicketActionsFlow. When that shared state reports Close, the activity
 * finishes and resets the flow. A help menu item, shown only under three conditions, passes the
 * event id to the SDK's context menu listener and logs an analytics event.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.R
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.moreticketactions.MoreTicketActionsEvent
import com.dranotix.tickets.moreticketactions.MoreTicketActionsFlow
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface
import com.dranotix.tickets.moreticketactions.MoreTicketActionsState
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DeviceIdUtils
import com.dranotix.tickets.util.getCookieByToken
import com.dranotix.tickets.util.getProgressWebViewClient
import com.dranotix.tickets.util.getUIComponents
import com.dranotix.tickets.util.loadPage
import com.dranotix.tickets.util.onCreateSimpleWebView
import com.dranotix.tickets.util.optionsItemSelected
import com.dranotix.tickets.util.setupHistoryNavigation
import com.dranotix.tickets.util.setupToolbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shows the transfer/sell orders page in a web view and closes itself when the
 * page's JavaScript interface requests it.
 */
class TransferSellOrdersWebView : AppCompatActivity() {

    /**
     * Extra keys for the intent builders, read back in onCreate and onOptionsItemSelected; TAG is
     * also given to history navigation.
     */
    companion object {
        const val TAG = "TransferSellOrdersWebViewTag"
        const val PARAM_URL = "TransferSellOrdersWebViewUrl"
        const val PARAM_TITLE = "TransferSellOrdersWebViewTitle"
        const val EVENT_ID = "TransferSellOrdersWebViewEventId"

        /**
         * Builds the launch intent with only the URL and event id extras; the caller must start
         * it.
         */
        fun newInstance(
            context: Context,
            url: String,
            eventId: String
        ): Intent {
            val intent = Intent(context, TransferSellOrdersWebView::class.java)
            intent.putExtra(PARAM_URL, url)
            intent.putExtra(EVENT_ID, eventId)
            return intent
        }

        /**
         * Looks up a cookie value for cookieName and eventSource from the stored token and writes
         * it for host only when it is non-blank; the returned intent is the same as newInstance
         * would give.
         */
        fun openWebWithCookie(
            context: Context,
            host: String,
            url: String,
            cookieName: String,
            eventId: String,
            eventSource: EventSource
        ): Intent {
            val tokenManager = TokenManager.getInstance(context)
            val cookieValue = tokenManager.getCookieByToken(cookieName, eventSource)
            val cookieManager: CookieManager = CookieManager.getInstance()

            if (cookieValue.isNotBlank()) {
                cookieManager.setCookie(host, cookieValue) {
                    launchWebView(eventId, url, context)
                }
                // Flush runs as soon as setCookie is requested, not from its completion callback.
                cookieManager.flush()
            } else {
                launchWebView(eventId, url, context)
            }

            return launchWebView(eventId, url, context)
        }

        private fun launchWebView(
            eventId: String,
            url: String,
            context: Context
        ): Intent = newInstance(
            context = context,
            url = url,
            eventId = eventId
        )
    }

    /**
     * Assigned in setHelpVisibility when the menu is created; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHelpButton: MenuItem
    private val contextMenuListener by lazy { TicketsSDKSingleton.getContextMenuListener() }
    /**
     * First read after onCreateSimpleWebView has run in onCreate.
     */
    private val webView by lazy { getUIComponents().webView }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateSimpleWebView()
        webView.setupHistoryNavigation(TAG)
        val url: String? = intent.getStringExtra(PARAM_URL)
        val title: String? = intent.getStringExtra(PARAM_TITLE)
        val toolbar = getUIComponents().toolbar
        val backIcon = getUIComponents().backIcon
        val textButtonColor = getUIComponents().textButtonColor
        // Without a URL extra the screen stays empty: no page loads, no bridge is added and the
        // Close signal is never collected.
        url?.let { urlLink ->
            setupToolbar(
                toolbar = toolbar,
                webView = webView,
                backIcon = backIcon,
                textButtonColor = textButtonColor,
                title = title,
                url = urlLink
            )
            webView.loadPage(urlLink, getUIComponents().progressBar.getProgressWebViewClient())
            // Page scripts reach this bridge as the global object android.
            webView.addJavascriptInterface(MoreTicketActionsJSInterface(this@TransferSellOrdersWebView), "android")
            this.subscribe()
        }
    }

    private fun subscribe() {
        // lifecycleScope cancels this collection when the activity is destroyed; collectLatest
        // drops handling of an older state when a newer one arrives.
        lifecycleScope.launch {
            MoreTicketActionsFlow.moreTicketActionsState.collectLatest { moreTicketActionsState ->
                when (moreTicketActionsState.webViewState) {
                    MoreTicketActionsState.WebViewState.Close -> {
                        finish()
                        // Publishing NoneAction after finish moves the shared state off Close.
                        MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.NoneAction)
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tickets_menu_experience, menu)
        setHelpVisibility(menu)
        return true
    }

    private fun setHelpVisibility(menu: Menu) {
        mHelpButton = menu.findItem(R.id.action_help)
        // Visible only when checkIfTmApp passes, isFrench is false and getCanShowHelp is true.
        mHelpButton.isVisible =
            CommonUtils.checkIfTmApp(this) && !DeviceIdUtils.isFrench() && TicketsSDKSingleton.getCanShowHelp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help click is consumed even with no listener or event id, so it never reaches
        // optionsItemSelected.
        if (item.itemId == R.id.action_help) {
            if (contextMenuListener != null) {
                intent.getStringExtra(EVENT_ID)?.let {
                    // If get() yields null, help is not opened, yet the analytics event below is
                    // still sent.
                    contextMenuListener?.get()
                        ?.openHelp(this@TransferSellOrdersWebView, it)
                    UserAnalyticsDelegate.handler.sendAnalyticsEvent(
                        UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_MY_TICKETS_HELP.actionName)
                    )
                }
            }
            return true
        }
        return optionsItemSelected(item)
    }
}
