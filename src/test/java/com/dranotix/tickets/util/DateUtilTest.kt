/*
 * Checks the event date text DateUtil.getFormattedDate builds from an EventDate, once with a
 * context and once without: a time override is shown as a 12-hour time, and a multi-day event puts
 * its end time after the " - " separator.
 */
package com.dranotix.tickets.util

import android.app.Application
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.EventDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The event date line the ticket screens show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateUtilTest {

    @Test
    fun timeOverrideShowsItsTime() {
        val date = EventDate(mDate = "2027-01-20", mHasTimeOverride = true, mTimeOverrideText = "19:30:00", mTimeZone = "America/Chicago")
        val text = DateUtil.getFormattedDate(RuntimeEnvironment.getApplication(), date)
        // The override 19:30:00 must read as 7:30, which passes with or without an AM/PM suffix
        // after it.
        assertTrue(text, text.contains("7:30"))
    }

    @Test
    fun multiDayEndTimeFollowsTheEndDate() {
        val date = EventDate(mIsMultiDayEvent = true, mDate = "2027-01-20", mTime = "19:00:00",
            mEndDate = "2027-01-22", mEndTime = "21:00:00", mTimeZone = "America/Chicago")
        val text = DateUtil.getFormattedDate(date)
        // With mTime 19:00:00 and mEndTime 21:00:00, only the part after the separator may hold
        // 9:00, so the end time belongs to the end date's side.
        assertTrue(text, text.substringAfter(" - ").contains("9:00") && !text.substringBefore(" - ").contains("9:00"))
    }
}
