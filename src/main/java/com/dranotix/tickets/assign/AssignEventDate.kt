package com.dranotix.tickets.assign

import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model.EventDate

/**
 * Fields are copied one-to-one into the event-list date shape; the pairings must be kept in
 * step with both models.
 */
fun EventDate.mapToTmxEventDate(): TmxEventListResponseBody.EventDate {
    return TmxEventListResponseBody.EventDate(
        mIsMultiDayEvent = this.multiDay,
        mDateTime = this.datetime,
        mDate = this.date,
        mTime = this.time,
        mHasDateOverride = this.hasDateOverride,
        mHasTimeOverride = this.hasTimeOverride,
        mDuration = this.duration,
        mTimeZone = this.timezone,
        mDateTimeUtc = this.datetimeUtc,
        mDateTimeOffset = this.datetimeOffset,
        endApproximate = this.endApproximate,
    )
}
