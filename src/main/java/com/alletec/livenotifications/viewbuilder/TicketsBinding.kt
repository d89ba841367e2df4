/*
 * Builds ticket-focused notification views for a live activity from the user's current seats,
 * fetched by one background request per instance. The request starts when the instance is created,
 * and every later call awaits that same Deferred result. shouldUseTickets says whether this
 * builder applies. buildExpandedView fills in team backgrounds, logos, event date texts, the
 * sponsor, one row per ticket and a click link. buildCollapsedView reuses the expanded view, hides
 * the ticket list and redraws the left background in a different shape. Team colors fall back from
 * the activity's color to a helper lookup by tricode.
 */
package com.alletec.livenotifications.viewbuilder

import android.content.Context
import android.util.Size
import android.view.View
import android.widget.RemoteViews
import com.google.gson.Gson
import com.alletec.livenotifications.GameState
import com.alletec.livenotifications.LiveActivitiesManager
import com.alletec.livenotifications.LiveActivity
import com.alletec.livenotifications.R
import com.alletec.livenotifications.serverUrl
import com.alletec.livenotifications.viewbuilder.BindingUtil.makeColoredImage
import com.alletec.livenotifications.viewbuilder.BindingUtil.setBitmapUrl
import com.alletec.livenotifications.viewbuilder.BindingUtil.setClickLink
import com.alletec.livenotifications.viewbuilder.BindingUtil.setImageUri
import com.alletec.livenotifications.viewbuilder.tickets.TicketsModel
import com.alletec.livenotifications.viewbuilder.tickets.TicketsModel.Event
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegrationManager
import com.belravel.common.android.ui.UiUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Only the context and helper of the wrapped ScoreBinding are used.
 */
class TicketsBinding(val binding: ScoreBinding) : NotificationViewBuilder {
    val cont: Context = binding.cont
    val helper: LiveActivitiesManager.LiveActivitiesHelper = binding.helper
    /**
     * Team backgrounds are sized fiftyDP * 2 by fiftyDP, so they are always twice as wide as they
     * are tall.
     */
    val fiftyDP = UiUtils.dpToPixels(50)

    /**
     * GlobalScope.async starts this request as soon as the instance is built. The Deferred keeps
     * its result, so every await shares one network call. The result is null when the response is
     * not successful.
     */
    private val tickets: Deferred<TicketsModel?> = GlobalScope.async {
        val ticket = YinzThirdPartyIntegrationManager.getAccessTicket()
        val heads: HashMap<String, String>
        // A null or blank access ticket drops the ticket header, and the request is sent with only
        // the Accept header.
        if (ticket.isNullOrBlank()) {
            heads = hashMapOf("Accept" to "application/json")
        } else {
            heads =
                hashMapOf("X-BelraVel-Ticket" to ticket, "Accept" to "application/json")
        }

        val con = ConnectionFactory.getConnection(
            cont.serverUrl(R.string.signon_server_url) + "/ticketing/seats/current",
            ConnectionFactory.RequestMethod.GET, null, heads,
            null, true, true, true, ConnectionFactory.DEFAULT_TIMEOUT, ConnectionFactory.DEFAULT_TIMEOUT
        )

        // A null result makes shouldUseTickets return false and makes buildExpandedView return the
        // bare layout.
        if (!con.successfulResponse()) return@async null

        val gson = Gson()
        // The last expression is the value of the async block: the response body decoded by Gson
        // into a TicketsModel.
        gson.fromJson(con.data.decodeToString(), TicketsModel::class.java)
    }


    /**
     * These format the event date as the weekday name, a medium-length date and a short time, in
     * the device's default locale.
     */
    private val formatOne = SimpleDateFormat("EEEE")
    private val formatTwo = DateFormat.getDateInstance(DateFormat.MEDIUM)
    private val formatThree = DateFormat.getTimeInstance(DateFormat.SHORT)

    /**
     * Given a [TicketsModel] and a [LiveActivity], find the [Event] we are tracking.
     */
    fun TicketsModel.getOurEvent(act: LiveActivity): Event? {
        // Returns the first event in list order whose eventId is among the activity's
        // ticketingEventIDs. Later matches are ignored, and no match gives null.
        for (event in events) {
            if (act.ticketingEventIDs.contains(event.eventId)) {
                return event
            }
        }
        return null
    }

    /**
     * The game state is checked before the await, so an activity that is not pregame never waits
     * on the network.
     */
    suspend fun shouldUseTickets(act: LiveActivity): Boolean {
        // only pregame
        if (act.contentState?.gameState != GameState.PRE) return false
        // wait for the tickets request
        val ticketVal = tickets.await()
        // if we dont have a model skip
        if (ticketVal == null) return false
        // find an event that matches our events
        val ourEvent = ticketVal.getOurEvent(act)
        return ourEvent != null
    }

    override suspend fun buildCollapsedView(act: LiveActivity): RemoteViews {
        // The expanded view is built first and then changed. The ticket list is hidden, and the
        // top-rounded left background is replaced with the left-rounded drawable at the same 2:1
        // size.
        val collapsedContent = buildExpandedView(act)
        collapsedContent.setViewVisibility(R.id.tickets_container, View.GONE)

        val leftColor = if (act.homeTeamOnLeft) act.homeTeamColorInt else act.awayTeamColorInt
        collapsedContent.setImageViewBitmap(
            R.id.left_team_background,
            cont.makeColoredImage(
                R.drawable.live_activities_slash_left_rounded,
                leftColor ?: helper.getPrimaryColorForTricode(
                    if (act.homeTeamOnLeft) act.homeTeamTricode else act.awayTeamTricode
                ), Size(fiftyDP * 2, fiftyDP)
            )
        )
        return collapsedContent
    }

    override suspend fun buildExpandedView(act: LiveActivity): RemoteViews {
        val rv = RemoteViews(
            cont.packageName,
            R.layout.live_activities_notification_ticket
        )

        // This local shadows the property. When the fetch failed, the layout is returned with
        // nothing set on it.
        val tickets = tickets.await()
        if (tickets == null) return rv

        val ticketsEvent = tickets.getOurEvent(act)
        val backImageSize = Size(fiftyDP * 2, fiftyDP)
        // The left side shows the home team when homeTeamOnLeft is true. If that team's color is
        // null, the helper's primary color for the same team's tricode is used.
        val leftColor = if (act.homeTeamOnLeft) act.homeTeamColorInt else act.awayTeamColorInt
        rv.setImageViewBitmap(
            R.id.left_team_background,
            cont.makeColoredImage(
                R.drawable.live_activities_slash_top_rounded,
                leftColor ?: helper.getPrimaryColorForTricode(
                    if (act.homeTeamOnLeft) act.homeTeamTricode else act.awayTeamTricode
                ), backImageSize
            )
        )


        // This mirrors the left side: the right side shows the other team, with the same tricode
        // fallback.
        val rightColor = if (act.homeTeamOnLeft) act.awayTeamColorInt else act.homeTeamColorInt
        rv.setImageViewBitmap(
            R.id.right_team_background,
            cont.makeColoredImage(
                R.drawable.live_activities_left_slash,
                rightColor ?: helper.getPrimaryColorForTricode(
                    if (act.homeTeamOnLeft) act.awayTeamTricode else act.homeTeamTricode
                ), backImageSize
            )
        )

        rv.setBitmapUrl(
            cont, R.id.left_team_foreground,
            if (act.homeTeamOnLeft) act.homeTeamImageURL else act.awayTeamImageURL
        )
        rv.setBitmapUrl(
            cont, R.id.right_team_foreground,
            if (act.homeTeamOnLeft) act.awayTeamImageURL else act.homeTeamImageURL
        )

        // The three date texts are set only when an event matched and it has an eventDateTime.
        // Otherwise the layout's defaults stay.
        if (ticketsEvent != null) {
            val date = ticketsEvent.eventDateTime
            if (date != null) {
                rv.setTextViewText(R.id.text1, formatOne.format(date))
                rv.setTextViewText(R.id.text2, formatTwo.format(date))
                rv.setTextViewText(R.id.text3, formatThree.format(date))
            }
        }

        // Sponsor
        rv.setImageUri(
            cont,
            R.id.sponsor,
            act.ticketingSponsorImageURL,
            act.ticketingSponsorDarkModeImageURL
        )
        // ticketsEvent may be null here, and setTicketsListData then hides the ticket container.
        rv.setTicketsListData( ticketsEvent, act)
        rv.setClickLink(
            cont, R.id.live_activities_notification_small,
            act.ticketingDeeplink
        )
        return rv
    }

    private fun RemoteViews.setTicketsListData(
        event: Event?,
        act: LiveActivity
    ) {

        // With no matching event there are no seats to list, so the whole container is hidden.
        if (event == null) {
            setViewVisibility(R.id.tickets_container, View.GONE)
            return
        }
        // This picks by homeGame, not by side: the home color when homeGame is true, otherwise the
        // away color. A null color falls back to the app's primary color.
        val ourColor = if (act.homeGame) {
            act.homeTeamColorInt
        } else {
            act.awayTeamColorInt
        } ?: cont.getColor(R.color.live_activities_color_primary)

        // Appends one detail row per ticket to tickets_list, in list order. Each section, row and
        // seat badge is drawn 28 by 14 dp. An empty ticket list adds no rows but leaves the
        // container visible.
        for (item in event.tickets) {
            val ticketDetails =
                RemoteViews(cont.packageName, R.layout.live_activities_notification_ticket_details)
            ticketDetails.setImageViewBitmap(
                R.id.section_background, cont.makeColoredImage(
                    R.drawable.live_activities_rounded_box,
                    ourColor, Size(UiUtils.dpToPixels(14) * 2, UiUtils.dpToPixels(14))
                )
            )
            ticketDetails.setTextViewText(R.id.section, item.section)

            ticketDetails.setImageViewBitmap(
                R.id.row_background, cont.makeColoredImage(
                    R.drawable.live_activities_rounded_box,
                    ourColor, Size(UiUtils.dpToPixels(14) * 2, UiUtils.dpToPixels(14))
                )
            )
            ticketDetails.setTextViewText(R.id.row, item.row)

            ticketDetails.setImageViewBitmap(
                R.id.seat_background, cont.makeColoredImage(
                    R.drawable.live_activities_rounded_box,
                    ourColor, Size(UiUtils.dpToPixels(14) * 2, UiUtils.dpToPixels(14))
                )
            )
            ticketDetails.setTextViewText(R.id.seat, item.seat)

            addView(R.id.tickets_list, ticketDetails)
        }
    }

    override fun isSupported(act: LiveActivity): Boolean {
        // This returns true for every activity. The only check on whether tickets apply is in
        // shouldUseTickets.
        return true
    }
}
