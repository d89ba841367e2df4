/*
 * Parses a JSON string into the remote event details model with Gson, passing a TypeToken to
 * supply the target type.
 */
package com.dranotix.tickets.transfer.inapp.details.remote

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dranotix.tickets.transfer.inapp.details.data.remote.EventDetailsRemoteModel

fun String.eventDetailsFromJson(): EventDetailsRemoteModel {
    return Gson().fromJson<EventDetailsRemoteModel>(
        this,
        object : TypeToken<EventDetailsRemoteModel>() {}.type
    )
}
