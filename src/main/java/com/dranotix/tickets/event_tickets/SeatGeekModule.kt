/*
 * Builds a module card with a SeatGeek banner image and a sell button that opens the SeatGeek sell
 * page from inside context.isDeviceConnected. makeUrl builds the address. openWeb returns a
 * deferred action that uses a cookie web view when cookieData is set and a plain web view intent
 * otherwise.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotix.tickets.R
import com.dranotix.tickets.common.isDeviceConnected
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.util.CookieResolver
import com.dranotix.tickets.util.TmxWebUriHelper

class SeatGeekModule(
    private val context: Context,
    private val eventId: String?,
    private val cookieData: CookieData? = null,
    private val eventSource: EventSource?,
) {

    fun build() = ModuleBase(context).apply {
        setHeader(ImageView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.seatgeek)
        })

        setLeftButtonText(context.getString(R.string.tickets_sell_with_seatgeek))
        setLeftClickListener {
            context.isDeviceConnected {
                // openWeb returns a function, so the trailing () runs it.
                openWeb(makeUrl())()
            }
        }
    }

    fun makeUrl() = StringBuilder("https://seatgeek.com/sell").apply {
        eventId
            ?.takeIf { it.isNotBlank() }
            ?.let { append("?event=${it}") }
    }.toString()

    /**
     * Nothing opens until the returned lambda is invoked.
     */
    fun openWeb(url: String) = when {
        cookieData != null -> {
            { CookieResolver().openWebWithCookie(context, cookieData.host, url, cookieData.cookieName, eventSource) }
        }

        else -> {
            { context.startActivity(TmxWebUriHelper.openWebUriWebView(context, url)) }
        }
    }

    /**
     * Host and cookie name handed to CookieResolver when opening with a cookie.
     */
    data class CookieData(
        val host: String,
        val cookieName: String
    )
}
