/*
 * Shows a web page, named by the URL in the starting intent, in a WebView under a themed toolbar.
 * onCreate reads the URL and title extras, styles the toolbar, then calls loadPage and subscribe
 * in that order. loadPage configures the WebView and exposes a script bridge. subscribe closes the
 * screen when the shared actions flow reports CloseWB.
 */
package com.dranotix.presencesdk.moreticketactions

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.dranotix.presencesdk.R
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.TMTicketsTheme
import com.dranotix.tickets.util.TMTicketsThemeUtil
import kotlinx.coroutines.launch

class MoreTicketActionsWebView : AppCompatActivity() {
    /**
     * Assigned in onCreate before loadPage runs, so loadPage and the key listener can use it.
     */
    lateinit var webView: WebView
    companion object {
        private const val TAG = "MoreTicketActionsWebView"
        const val PARAM_URL = "more_ticket_actions_webView_URL"
        const val PARAM_TITLE = "more_ticket_actions_webView_TITLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.changeStatusBarColor(window, this)
        setContentView(R.layout.presence_sdk_view_tmx_login_view)
        webView = findViewById(R.id.presence_sdk_login_webview) as WebView
        webView.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Back key jumps to the first page in the history
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    val webBackForwardList = webView.copyBackForwardList()
                    // The offset to the first history entry, counted from the last one; with 4
                    // entries this is -(4 - 1) = -3.
                    val backIndex = -(webBackForwardList.size - 1)
                    Log.d(TAG, "going back by $backIndex")
                    if (webView.canGoBackOrForward(backIndex)) {
                        webView.goBackOrForward(backIndex)
                    }
                    // The back key is consumed whenever the WebView has history, even if the jump
                    // is refused; with no history it returns false and the activity handles back
                    // itself.
                    return true
                }
                return false
            }
        })

        val extras = intent
        val webUrl = extras.getStringExtra(PARAM_URL)
        val webTitle = extras.getStringExtra(PARAM_TITLE)
        val resources: Resources = resources
        // Black on the dark theme, otherwise white; this tint is shared by the navigation icon and
        // the title text.
        val colorToUse = resources.getColor(
            if (TMTicketsThemeUtil.getTheme(this) == TMTicketsTheme.DARK) R.color.presence_sdk_tm_black
            else R.color.presence_sdk_white
        )

        val toolbar: Toolbar = findViewById(R.id.presence_sdk_login_toolbar)
        toolbar.setBackgroundColor(TMTicketsBrandingColor.getHeaderColor(this))
        val closeIcon: Drawable = resources.getDrawable(R.drawable.presence_sdk_ic_arrow_back)
        closeIcon.setColorFilter(colorToUse, PorterDuff.Mode.SRC_ATOP)
        toolbar.navigationIcon = closeIcon
        toolbar.setTitleTextColor(colorToUse)

        // A null or empty title shows the URL at first, then the page's own title once the WebView
        // reports it.
        if (TextUtils.isEmpty(webTitle)) {
            toolbar.title = webUrl
            webView.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String) {
                    toolbar.title = title
                }
            }
        } else {
            toolbar.title = webTitle
        }
        toolbar.setNavigationOnClickListener {
            finish()
        }
        setSupportActionBar(toolbar)
        loadPage(webUrl)
        subscribe()
    }

    /**
     * The home item closes the screen, the same as a click on the toolbar navigation icon.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId)
        {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A null or blank URL leaves the WebView untouched and empty.
     */
    fun loadPage(url: String?) {
        if (!url.isNullOrBlank()) {
            // Clearing history here lets the back key's jump to the first entry land on this page.
            webView.clearHistory()

            webView.webViewClient = WebViewClient()

            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

            webView.loadUrl(url)
            // Page scripts can reach MoreTicketActionsJSInterface under the name "Android", which
            // needs the JavaScript setting above.
            webView.addJavascriptInterface(MoreTicketActionsJSInterface(this), "Android")
        }
    }

    private fun subscribe() {
        // Collection runs in the activity's lifecycle scope and stops with it; only CloseWB acts,
        // and other states are ignored.
        lifecycleScope.launch {
            MoreTicketActionsFlow.moreTicketActionsState.collect { moreTicketActionsState: MoreTicketActionsState ->
                if (moreTicketActionsState == MoreTicketActionsState.CloseWB) {
                    finish()
                }
            }
        }
    }
}
