/*
 * Hosts a web page, taking its URL and toolbar title from the launching intent, and exposes a
 * MoreTicketActionsJSInterface bridge to page scripts under the name "Android". After setup, it
 * observes the shared MoreTicketActionsFlow state for as long as the activity's lifecycle scope
 * lasts. It finishes itself when that state reports Close or CloseWithDeeplink.
 */
package com.dranotix.tickets.moreticketactions

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.dranotix.tickets.util.getProgressWebViewClient
import com.dranotix.tickets.util.getUIComponents
import com.dranotix.tickets.util.loadPage
import com.dranotix.tickets.util.onCreateSimpleWebView
import com.dranotix.tickets.util.optionsItemSelected
import com.dranotix.tickets.util.setupHistoryNavigation
import com.dranotix.tickets.util.setupToolbar

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MoreTicketActionsWebView : AppCompatActivity() {

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateSimpleWebView()
        // webView is assigned here, before any later step in onCreate reads it.
        webView = getUIComponents().webView
        webView.setupHistoryNavigation(TAG)

        val uri = intent.getStringExtra(PARAM_URL)
        val navBarTitle = intent.getStringExtra(PARAM_TITLE)
        setupToolbar(getUIComponents().toolbar, webView, getUIComponents().backIcon,
                getUIComponents().textButtonColor,
                navBarTitle,
                uri!!)
        webView.loadPage(uri, getUIComponents().progressBar.getProgressWebViewClient())

        webView.addJavascriptInterface(MoreTicketActionsJSInterface(this), "Android")

        subscribe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            optionsItemSelected(item)

    // Closes the screen once the shared state asks for it
    private fun subscribe() {
        lifecycleScope.launch {
            // collectLatest drops work on an older state when a newer one arrives, and
            // lifecycleScope stops collection when the activity is destroyed.
            MoreTicketActionsFlow.moreTicketActionsState.collectLatest { value ->
                when (value.webViewState) {
                    MoreTicketActionsState.WebViewState.Close -> {
                        finish()
                    }
                    is MoreTicketActionsState.WebViewState.CloseWithDeeplink -> {
                        // The deeplink payload is not read here, so both close states end the
                        // screen the same way.
                        finish()
                    }
                    else -> {
                        // Lint warning no-else-clause
                    }
                }
            }
        }
    }

    /**
     * Callers must put the page URL under PARAM_URL and may put a title under PARAM_TITLE.
     */
    companion object {
        private const val TAG = "MoreTicketActionsWebView"
        const val PARAM_URL = "more_ticket_actions_webView_URL"
        const val PARAM_TITLE = "more_ticket_actions_webView_TITLE"
    }
}
