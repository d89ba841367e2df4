/*
 * Converts the remote event details model into the data model. Most fields pass straight through,
 * while the nested image and venue objects become a nullable URL and name. The model gets both a
 * context-formatted date and the raw date.
 */
package com.dranotix.tickets.transfer.inapp.details.remote

import android.content.Context
import com.dranotix.tickets.transfer.inapp.details.data.model.EventDetailsDataModel
import com.dranotix.tickets.transfer.inapp.details.data.remote.EventDetailsRemoteModel
import com.dranotix.tickets.util.DateUtil

fun EventDetailsRemoteModel.mapToData(context: Context): EventDetailsDataModel {
    return EventDetailsDataModel(
        name,
        eventImage?.eventImageUrl,
        streamingEvent,
        ticketCount,
        transferCount,
        transferCompleteCount,
        transferSentCount,
        resaleCount,
        resaleSoldCount,
        DateUtil.getFormattedDate(context, eventDate),
        venue?.venueName,
        tickets,
        eventDate
    )
}
