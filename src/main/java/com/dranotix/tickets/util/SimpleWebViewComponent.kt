/*
 * Bundles a web view with its toolbar, back icon, text button color and progress bar so they can
 * be passed around as one value.
 */
package com.dranotix.tickets.util

import android.graphics.drawable.Drawable
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar

data class SimpleWebViewComponent(
        val webView: WebView,
        val toolbar: Toolbar,
        val backIcon: Drawable,
        @ColorInt val textButtonColor: Int,
        val progressBar: ProgressBar
)
