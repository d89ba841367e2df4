/*
 * Parses a JSON array string into a list of InvitesResponse with Gson.
 */
@file:JvmName("InvitesResponseKt")

package com.dranotix.tickets.transfer.inapp.invites.remote.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal fun String.invitesResponsefromJson(): List<InvitesResponse> {
    // TypeToken keeps the generic element type so that Gson builds InvitesResponse items.
    val invitesType = object : TypeToken<List<InvitesResponse>>() {}.type
    return Gson().fromJson(this, invitesType)
}
