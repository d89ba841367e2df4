/*
 * Activity that reads a required URL and an optional title from its intent, sets up the toolbar
 * and web view, and loads the page. It exposes MoreTicketActionsJSInterface to page scripts under
 * the name "Android". It then dispatches OnTransferSellArchticsClicked and collects
 * MoreTicketActionsFlow state for as long as its lifecycle scope lives, finishing on either close
 * state.
 */
package com.dranotix.tickets.util

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.moreticketactions.MoreTicketActionsEvent
import com.dranotix.tickets.moreticketactions.MoreTicketActionsFlow
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface
import com.dranotix.tickets.moreticketactions.MoreTicketActionsState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class SimpleWebView : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateSimpleWebView()
        webView = getUIComponents().webView
        webView.setupHistoryNavigation(TAG)
        // The intent must carry PARAM_URL; without it the !! operator throws while the activity is
        // being created.
        val url: String = intent.getStringExtra(PARAM_URL)!!
        val title: String? = intent.getStringExtra(PARAM_TITLE)
        val toolbar: Toolbar = getUIComponents().toolbar
        val backIcon: Drawable = getUIComponents().backIcon
        val textButtonColor: Int = getUIComponents().textButtonColor
        setupToolbar(toolbar, webView, backIcon, textButtonColor, title, url)
        webView.loadPage(url, getUIComponents().progressBar.getProgressWebViewClient())
        // Page scripts reach this interface as the global object named "Android".
        webView.addJavascriptInterface(MoreTicketActionsJSInterface(this), "Android")
        // Dispatch and subscription run as separate coroutines in lifecycleScope, so both are
        // cancelled when the activity is destroyed.
        lifecycleScope.launch {
            MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnTransferSellArchticsClicked)
        }

        subscribe()
    }


    private fun subscribe() {
        lifecycleScope.launch {
            // collectLatest cancels the handling of a state if a newer one arrives before it
            // finishes.
            MoreTicketActionsFlow.moreTicketActionsState.collectLatest { state ->
                when (state.webViewState) {
                    is MoreTicketActionsState.WebViewState.Idle -> { }
                    is MoreTicketActionsState.WebViewState.Start -> {}
                    is MoreTicketActionsState.WebViewState.StartTransferSell -> {
                        // A StartTransferSell state is answered by dispatching a page-started
                        // event back into the same flow.
                        MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnMoreTicketActionsPageStarted)
                    }
                    is MoreTicketActionsState.WebViewState.Close -> {
                        finish()
                    }
                    is MoreTicketActionsState.WebViewState.CloseWithDeeplink -> {
                        // A deeplink close only finishes this activity; no deeplink is opened
                        // here.
                        finish()
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return optionsItemSelected(item)
    }

    companion object {
        private const val TAG = "SimpleWebView"
        const val PARAM_URL = "simple_webView_URL"
        const val PARAM_TITLE = "simple_webView_TITLE"
        const val PARAM_TOKEN = "simple_webView_TOKEN"
    }
}
