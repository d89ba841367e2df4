/*
 * Shows a backend web page inside a list item, keeping one WebView per adapter position in the map
 * from the view holder cache so the page is not reloaded on every bind. The first bind for a
 * position creates the WebView and sizes it from the card's aspect ratio. It also adds a
 * JavaScript bridge whose resize callback sets the item height, and loads the card path. Later
 * binds reuse that view. Every bind moves the WebView into this item. Attach and detach resume and
 * pause it, so they need bind to have run first.
 */
package com.belravel.nba.mobile.home.recycler

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.OneShotPreDrawListener
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.nba.mobile.accounts.YCNativeWebInterface
import com.belravel.nba.mobile.accounts.YinzWebViewClient
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import kotlin.math.roundToInt

/**
 * View holder that displays HTML card from the backend.
 *
 */
class WebCardViewHolder(view: View, viewHolderCache: ViewHolderCacheProvider, private val provider: MiscDataProvider?) : BaseViewHolder(view) {
    lateinit var ssoWebInterface: YCNativeWebInterface
    lateinit var webView: WebView
    /**
     * Keyed by adapterPosition, so a cached page belongs to a position rather than to a particular
     * card.
     */
    private val webViewCache: MutableMap<Int, WebView> = viewHolderCache.webViewMap
    private lateinit var style: Style

    override fun bind(card: ShadowCard) {
        webView = if (webViewCache[adapterPosition] != null) webViewCache[adapterPosition]!! else WebView(itemView.context)

        style = card.style

        if (webViewCache[adapterPosition] == null) {
            webViewCache[adapterPosition] = webView
            // Runs once, just before the first draw, when the width is known: a 300×150 layout on
            // a 1080 px wide view gives 0.5 × 1080 = 540 px; a height of zero or less leaves the
            // height alone.
            OneShotPreDrawListener.add(webView) {
                if (card.layout.size.height > 0) {
                    val ratio = card.layout.size.height * 1.0 / card.layout.size.width
                    webView.layoutParams?.height = (ratio * webView.width).roundToInt()
                }
            }

            webView.webViewClient = YinzWebViewClient(provider?.activityRef, webView, true)

            webView.settings.apply {
                loadWithOverviewMode = true
                useWideViewPort = true

                javaScriptEnabled = true
                setSupportZoom(false)
                displayZoomControls = false
                domStorageEnabled = true
            }

            ssoWebInterface = object : YCNativeWebInterface(provider?.activityRef, webView) {
                @android.webkit.JavascriptInterface
                override fun resize(height: Float) {
                    // Page JavaScript calls bridge methods off the UI thread, so the layout change
                    // is posted to the activity's UI thread; the height is in dp and becomes
                    // pixels, e.g. 200 × 2.75 = 550.
                    activityRef?.runOnUiThread {
                        super.resize(height)

                        //Update layout height
                        itemView.layoutParams?.apply {
                            this.height = (height * context.resources.displayMetrics.density).toInt()
                            itemView.layoutParams = this
                            container?.layoutParams = this
                            updateStyling(card.style)
                        }
                    }
                }
            }
            // Page scripts reach the bridge under this name.
            webView.addJavascriptInterface(ssoWebInterface, "YinzNativeApplication")

            var path = card.parameters.path
            if (provider?.injectedParameters != null) {
                path = ConnectionFactory.addQueryParameters(path, provider.injectedParameters)
            }
            webView.loadUrl(path)
        }

        // A view can have only one parent, so the WebView is detached from whichever item held it
        // before; addView would throw otherwise.
        webView.onResume()
        (webView.parent as? ViewGroup)?.removeAllViews()

        val viewGroup = itemView as? ViewGroup
        viewGroup?.apply {
            removeAllViews()
            addView(webView)
        }
        // Resets to wrap content so the item sizes to the WebView instead of keeping a height set
        // earlier.
        itemView.layoutParams?.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.layoutParams = this
        }
    }

    override fun onDetachedFromWindow() {
        webView.onPause()
    }

    override fun onAttachedToWindow() {
        webView.onResume()
    }

    /**
     * Colours become 0, which is transparent, unless the style enables them; the border radius is
     * kept, and style must already be set by bind.
     */
    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(
                if (style.hasCardBGColor) cardBGColor else 0,
                if (style.hasCardBorderColor) cardBorderColor else 0,
                borderRadius
        )
    }
}
