/*
 * Holds sender contact details. The first and last names come from snake_case keys and are
 * non-null, while email and phone may be null.
 */
package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sender(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    val email: String?,
    val phone: String?
) : Serializable {
    companion object {
        @Suppress("ConstPropertyName")
        private const val serialVersionUID = -7L
    }
}
