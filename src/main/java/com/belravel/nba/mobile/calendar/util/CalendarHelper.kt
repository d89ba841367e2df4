/*
 * Opens the device calendar app's insert screen through an ACTION_INSERT intent, prefilled with a
 * title, a start time and an optional description and end time. The user then confirms the event
 * there.
 */
package com.belravel.nba.mobile.calendar.util

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import org.json.JSONException

class CalendarHelper {

    companion object {
        @JvmStatic
        fun addEventToCalendar(context: Context, title: String, description: String?, startTime: Long, endTime: Long?) {
            try {
                val intent = Intent(Intent.ACTION_INSERT).apply {
                    // This MIME type targets a single calendar event item, so a calendar app
                    // handles the intent.
                    type = "vnd.android.cursor.item/event"
                    putExtra(CalendarContract.Events.TITLE, title)
                    // A null description or end time leaves that extra out and lets the calendar
                    // app fill in its own default. Times are epoch milliseconds.
                    description?.let{putExtra(CalendarContract.Events.DESCRIPTION, it)}
                    putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
                    endTime?.let{putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it)}
                }
                context.startActivity(intent)
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }
        }
    }
}
