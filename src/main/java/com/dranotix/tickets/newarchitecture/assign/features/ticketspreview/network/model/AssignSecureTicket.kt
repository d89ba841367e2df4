/*
 * Holds an assignment record that Gson builds from JSON, including optional recipient and sender
 * contact details. The record and its nested types are Java-serializable, so they can be
 * serialized as one object graph.
 */
package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Most JSON keys are snake_case, but assignType is read from the camelCase key "assignType", and
 * sender is read from "sender" by its field name.
 */
data class AssignSecureTicket(
    @JvmField @SerializedName("id") val id: String,
    @JvmField @SerializedName("status") val status: String,
    @JvmField @SerializedName("expiration_date_time") val expirationDateTime: String,
    @JvmField @SerializedName("recipient") val recipient: Recipient?,
    val sender: Sender?,
    @JvmField @SerializedName("dependent") val dependant: Boolean,
    @JvmField @SerializedName("assignType") val assignType: String?

) : Serializable {
    /**
     * The fixed serialVersionUID keeps serialized copies readable after the class changes. Java
     * serialization only finds it under this exact name, which is why the naming lint is
     * suppressed.
     */
    companion object {
        @Suppress("ConstPropertyName")
        private const val serialVersionUID = -104L
    }

    /**
     * All four contact fields are nullable.
     */
    data class Recipient(
        @JvmField @SerializedName("first_name") val firstName: String?,
        @JvmField @SerializedName("last_name") val lastName: String?,
        @JvmField @SerializedName("email") val email: String?,
        @JvmField @SerializedName("phone") val phone: String?
    ) : Serializable {
        companion object {
            @Suppress("ConstPropertyName")
            private const val serialVersionUID = -105L
        }
    }
}
