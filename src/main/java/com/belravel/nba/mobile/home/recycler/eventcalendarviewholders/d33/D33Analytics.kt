/*
 * Turns calendar-card, event-detail and action-sheet interactions into analytics actions. Each
 * public method in the nested Card, EventDetailPage and ActionSheet objects picks a fixed major
 * key and a minor value, then calls report. report fills the resource fields from the hosting
 * screen's analytics strings unless the caller passes them, logs all four values, and registers
 * the action only while AnalyticsManager has a current session.
 */
package com.belravel.nba.mobile.home.recycler.eventcalendarviewholders.d33

import android.content.Context
import android.util.Log
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.ui.menu.YinzMenuActivity
import java.util.Date

object D33Analytics {

    /**
     * Any context that is not a YinzMenuActivity, including null, reports the literal UNKNOWN;
     * getMinor below does the same for the minor string.
     */
    private fun getMajor(c: Context?) = if (c is YinzMenuActivity) c.analyticsMajorString else "UNKNOWN"
    private fun getMinor(c: Context?) = if (c is YinzMenuActivity) c.analyticsMinorString else "UNKNOWN"

    /**
     * The default arguments are evaluated on each call, so callers that pass only resourceMinor
     * still get the screen's major string; a null from either source becomes an empty string.
     */
    private fun report(c: Context?, major: String, minor: String, resourceMajor: String? = getMajor(c), resourceMinor: String? = getMinor(c)) {

        val rMajor = resourceMajor ?: ""
        val rMinor = resourceMinor ?: ""

        Log.e("D33", "report:[$major, $minor, $rMajor, $rMinor]")

        // Without a current session nothing is recorded, although the log line above has still
        // been written.
        if(AnalyticsManager.hasCurrentSession()) {
            AnalyticsManager.registerAction(AnalyticsManager.currentSession.getAction(major, minor, rMajor, rMinor))
        }
    }

    object Card {
        /**
         * Selecting a month reports two actions in order: the selection, then a view of the same
         * month.
         */
        fun monthChanged(c: Context, newMonth: Date) {
            report(c, "D33_MONTH_SELECT", newMonth.toString())
            monthViewed(c, newMonth)
        }
        fun monthViewed(c: Context, month: Date) {
            report(c, "D33_MONTH_VIEW", month.toString())
        }
        fun cardCollapsed(c: Context) {
            report(c, "D33_COLLAPSE", "")
        }
        fun cardExpanded(c: Context) {
            report(c, "D33_EXPAND", "")
        }
        fun addTocalendarTapped(c: Context) {
            report(c, "D33_ADD_TO_CALENDAR", "")
        }
    }

    object EventDetailPage {
        fun shareEventDetailClicked(c: Context, eventId: String) {
            report(c, "EVENT_DETAIL_SHARE", "", resourceMinor = eventId)
        }
        fun buttonClicked(c: Context, label: String, eventId: String) {
            report(c, "EVENT_DETAIL_BUTTON_CLICK", label, resourceMinor = eventId)
        }
    }

    object ActionSheet {
        fun addToMyEventsClicked(c: Context?, eventId: String) {
            report(c, "EVENT_ACTION_SHEET_ADD_MY_EVENT", eventId)
        }
        fun subscribeToEventClicked(c: Context?, eventId: String) {
            report(c, "EVENT_ACTION_SHEET_SUBSCRIBE", eventId)
        }
        fun shareEventClicked(c: Context, eventId: String) {
            report(c, "EVENT_ACTION_SHEET_SHARE", eventId)
        }
    }

}
