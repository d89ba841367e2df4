/*
 * Makes an event and its tickets Parcelable so they can travel between Android components.
 * writeToParcel and Creator.createFromParcel must handle fields in the same order: id, name,
 * ticket count, then each ticket's own fields.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model

import android.os.Parcel
import android.os.Parcelable

/**
 * UI model for an Event
 */
data class EventUI(
    val id: String,
    val name: String,
    val tickets: List<TicketUI>
) : Parcelable {

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<EventUI> {
        override fun createFromParcel(parcel: Parcel) = EventUI(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            // tickets are stored as a count followed by each ticket's fields
            tickets = List(parcel.readInt()) { TicketUI.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<EventUI?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventUI> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // For two tickets this writes 2 followed by two blocks of six values each, and the count
        // tells createFromParcel how many blocks to read back.
        dest.writeInt(tickets.size)
        for (ticket in tickets) {
            ticket.writeToParcel(dest, flags)
        }
    }

}
