package com.dranotix.presencesdk.login

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

private const val BACKEND_TYPE = "BACKEND_TYPE"

/**
 * Replaces the URL spans of this TextView with clickable spans that report the clicked URL.
 * @param onClicked called with the URL of the clicked link.
 */
internal fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {

    // Copies the text into a mutable builder so spans can be swapped, then writes it back below.
    val text = SpannableStringBuilder.valueOf(text)
    text.getSpans(0, text.length, URLSpan::class.java).forEach {
        // Each link gets a click span over the same range and its URL span is dropped, so clicks
        // go to onClicked and no browser opens. With a null callback, clicks do nothing.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClicked?.invoke(it.url)
            }
        }, text.getSpanStart(it), text.getSpanEnd(it), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text.removeSpan(it)
    }
    setText(text)
    // Without LinkMovementMethod the ClickableSpans would never receive clicks.
    movementMethod = LinkMovementMethod.getInstance()
}
