/*
 * Parcelable ticket shown in the assign flow. Each field is written in declaration order, and
 * createFromParcel reads them back in that same order. Statuses travel as enum names and booleans
 * travel as ints. The status and isScanned fields are mutable, so they can change after the ticket
 * is created.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * UI model for a Ticket
 */
data class TicketUI(
    val id: String,
    val title: String,
    val transferStatus: Status,
    var status: Status,
    var isScanned: Boolean = false,
    val isArchtics: Boolean
) : Parcelable {

    enum class Status { AVAILABLE, INELIGIBLE }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TicketUI> {

        override fun createFromParcel(parcel: Parcel) = TicketUI(
            id = parcel.readString()!!,
            title = parcel.readString()!!,
            transferStatus = Status.valueOf(parcel.readString()!!),
            status = Status.valueOf(parcel.readString()!!),
            isScanned = parcel.readInt() != 0,
            isArchtics = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<TicketUI?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketUI> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(transferStatus.name)
        parcel.writeString(status.name)
        // Booleans are stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isScanned) 1 else 0)
        parcel.writeInt(if (isArchtics) 1 else 0)
    }
}
