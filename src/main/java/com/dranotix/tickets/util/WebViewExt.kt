/*
 * Extension helpers for an activity that shows one page in a WebView under a toolbar. The activity
 * calls onCreateSimpleWebView to set the layout, then getUIComponents to collect the views,
 * setupToolbar for the title and back icon, and loadPage with a client. getProgressWebViewClient
 * gives such a client, which shows and hides the progress bar. setupHistoryNavigation makes the
 * back key rewind history, and getCookieByToken builds a cookie string from a stored access token.
 */
package com.dranotix.tickets.util

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.dranotix.tickets.R
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.toBackendName
import com.dranotix.tickets.login.TokenManager

fun AppCompatActivity.onCreateSimpleWebView() {
    CommonUtils.changeStatusBarColor(window, this)
    setContentView(R.layout.tickets_view_tmx_login_view)
}

/**
 * Must run after onCreateSimpleWebView, because these views only exist once that layout is set.
 * The text colour is black under the dark theme and white otherwise.
 */
fun AppCompatActivity.getUIComponents(): SimpleWebViewComponent {
    return SimpleWebViewComponent( findViewById(R.id.tickets_login_webview),
            findViewById(R.id.tickets_login_toolbar),
            resources.getDrawable(R.drawable.tickets_ic_arrow_back),
            resources.getColor(
                    if (TMTicketsThemeUtil.getTheme(this) == TMTicketsTheme.DARK) {
                        R.color.tickets_tm_black
                    } else {
                        R.color.tickets_white
                    }),
            findViewById(R.id.tickets_duallogin_progress)
    )
}

/**
 * With history present, the back key jumps to the first page instead of going one step back.
 * Returning true consumes the key, and false leaves it to the activity.
 */
fun WebView.setupHistoryNavigation(tag: String) {
    this.setOnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_BACK && this.canGoBack()) {
            val backForwardList: WebBackForwardList = this.copyBackForwardList()
            // Example: with 4 entries and the newest one current, the offset is -3, which reaches
            // entry 0.
            val offset = -(backForwardList.size - 1)

            // go back to the first page in the history
            Log.d(tag, "going back by $offset")
            // Guards against an offset that would move past the start of history.
            if (this.canGoBackOrForward(offset)) {
                this.goBackOrForward(offset)
            }
            true
        } else {
            false
        }
    }
}

fun AppCompatActivity.setupToolbar(toolbar:Toolbar, webView:WebView, backIcon:Drawable, textButtonColor:Int, title:String?, url:String) {
    toolbar.setBackgroundColor(TMTicketsBrandingColor.getHeaderColor(this))
    // Tints the back icon with the same colour as the title so both stand out on the branded
    // header.
    backIcon.setColorFilter(textButtonColor, PorterDuff.Mode.SRC_ATOP)
    toolbar.navigationIcon = backIcon
    toolbar.setTitleTextColor(textButtonColor)
    // Load title from activity title, fallback to web title or url
    if (title.isNullOrBlank()) {
        toolbar.title = url
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                toolbar.title = title
            }
        }
    } else {
        toolbar.title = title
    }

    // The navigation icon closes the activity; it does not step back through web history.
    toolbar.setNavigationOnClickListener { finish() }
    setSupportActionBar(toolbar)
}

fun WebView.loadPage(url: String, wvClient: WebViewClient = WebViewClient()) {
    // Clearing history first keeps back navigation from reaching a page loaded earlier. The client
    // is set before loadUrl so that it receives this load's callbacks.
    this.clearHistory()
    this.webViewClient = wvClient
    this.settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        // LOAD_DEFAULT uses the cache as HTTP headers allow, and fetches from the network
        // otherwise.
        cacheMode = WebSettings.LOAD_DEFAULT
    }
    this.loadUrl(url)
}

fun AppCompatActivity.optionsItemSelected(item: MenuItem) : Boolean {
    // The toolbar's home button finishes the activity, and other items fall through to the
    // activity's own handler.
    return if (item.itemId == android.R.id.home) {
        finish()
        true
    } else onOptionsItemSelected(item)
}

// For session cookie
fun TokenManager.getCookieByToken(cookieName: String, eventSource:EventSource): String {
    val platformSource = eventSource.toBackendName()
    val tmxToken = if(platformSource != null)
                        this.getAccessToken(platformSource)
                    else null
    // An empty string comes back when the source has no backend name, no token is stored or the
    // token is blank. Otherwise the result is "name=token;", so for example cookie "sid" with
    // token "abc" gives "sid=abc;".
    return tmxToken?.let {
               it.takeIf{ !it.isBlank() }?.let {
                   getCookieString(cookieName, it)
               }
           } ?: ""
}

private fun getCookieString(cookieName: String, value: String) : String {
    return "$cookieName=$value;"
}

fun ProgressBar.getProgressWebViewClient() : WebViewClient {
    return object: WebViewClient() {
        /**
         * Shows the bar on each page start. It is hidden again on finish, on first visible commit
         * or on an error.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (this@getProgressWebViewClient.context != null) {
                this@getProgressWebViewClient.visibility = View.VISIBLE
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgressBar()
        }

        /**
         * Only called on API 23 and later; older devices hide the bar through onPageFinished
         * alone.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            hideProgressBar()
        }

        /**
         * This overload fires for any failed resource, not only the main page, so a failing image
         * also hides the bar mid-load.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            hideProgressBar()
        }

        private fun hideProgressBar() {
            if (this@getProgressWebViewClient.context != null) {
                // INVISIBLE keeps the bar's layout space, so the page does not shift when it
                // hides.
                this@getProgressWebViewClient.visibility = View.INVISIBLE
            }
        }
    }
}
