/*
 * Holds the UI state of a ticket assignment that is in progress, and hand-writes Android
 * Parcelable support so the state can be passed in a Parcel. AssignInProgressUI holds an optional
 * operation, the owner's ticket, the owner's dependant tickets and the assignees. Each AssigneeUI
 * nests an optional ContactUI, its selected ticket, a status and its own operation. Each
 * writeToParcel writes fields in a fixed order, and the matching CREATOR must read them back in
 * exactly that order, or every later read is misaligned. Each nullable field is preceded by an int
 * flag (0 for null, 1 for present), and each list adds a size count after the flag.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model

import android.os.Parcel
import android.os.Parcelable

data class AssignInProgressUI(
    val assignOperation: AssignOperationUI? = null,
    val ownerTicket: TicketUI? = null,
    val ownerDependantTickets: List<TicketUI>? = null,
    val assignees: List<AssigneeUI>? = null
) : Parcelable {
    /**
     * Neither field is nullable, so the reader asserts each readString result with !! and must
     * read id before url, matching the write order.
     */
    data class AssignOperationUI constructor(
        val id: String,
        val url: String
    ) : Parcelable {
        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(id)
                writeString(url)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AssignOperationUI> = object : Parcelable.Creator<AssignOperationUI> {
                override fun createFromParcel(parcel: Parcel): AssignOperationUI = with(parcel) {
                    AssignOperationUI(readString()!!, readString()!!)
                }

                override fun newArray(size: Int): Array<AssignOperationUI?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * status is the only mutable field here. Because it is a var, an assignee can move from
     * PENDING to ACCEPTED in place without being copied.
     */
    data class AssigneeUI constructor(
        val contact: ContactUI? = null,
        val selectedTicket: TicketUI,
        var status: Status = Status.PENDING,
        val dependantTickets: List<TicketUI>? = null,
        val assignOperation: AssignOperationUI? = null
    ) : Parcelable {
        enum class Status {
            ACCEPTED, PENDING
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // The flag lets the reader tell a missing contact from a present one before it
                // tries to decode contact fields.
                if (contact == null) writeInt(0) else {
                    writeInt(1)
                    contact.writeToParcel(this, flags)
                }
                // selectedTicket is non-null, so it is written with no flag and the reader decodes
                // it directly.
                selectedTicket.writeToParcel(this, flags)
                // The enum is stored by name and restored with valueOf, which throws if the stored
                // name is not a current constant.
                writeString(status.name)
                // Lists use the layout flag, size, then elements. Two tickets are written as 1, 2,
                // ticket, ticket, and an empty list as 1, 0, so null and empty lists stay distinct
                // after a round trip.
                if (dependantTickets == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(dependantTickets.size)
                    for (dependantTicket in dependantTickets) {
                        dependantTicket.writeToParcel(this, flags)
                    }
                }
                if (assignOperation == null) writeInt(0) else {
                    writeInt(1)
                    assignOperation.writeToParcel(this, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AssigneeUI> = object : Parcelable.Creator<AssigneeUI> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    // Kotlin evaluates constructor arguments left to right, which keeps these
                    // reads in the same order as the writes above.
                    AssigneeUI(
                        if (readInt() == 0) null else ContactUI.CREATOR.createFromParcel(this),
                        TicketUI.CREATOR.createFromParcel(this),
                        Status.valueOf(readString()!!),
                        if (readInt() == 0) null else {
                            arrayListOf<TicketUI>().apply {
                                repeat(readInt()) {
                                    // Inside apply, this is the ArrayList, so this@with is needed
                                    // to pass the parcel itself.
                                    add(TicketUI.CREATOR.createFromParcel(this@with))
                                }
                            }
                        },
                        if (readInt() == 0) null else AssignOperationUI.CREATOR.createFromParcel(this)
                    )
                }

                override fun newArray(size: Int): Array<AssigneeUI?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ContactUI constructor(
        val firstName: String,
        val lastName: String,
        val info: String,
        val type: Type
    ) : Parcelable {
        /**
         * Like Status, Type is written as its name and read back with valueOf.
         */
        enum class Type {
            MAIL, PHONE
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is first name, last name, info, type, and the CREATOR below reads the strings
         * in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(firstName)
                writeString(lastName)
                writeString(info)
                writeString(type.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContactUI> = object : Parcelable.Creator<ContactUI> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    ContactUI(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        Type.valueOf(readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<ContactUI?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The four sections are written as operation, owner ticket, owner dependant tickets, then
     * assignees. Each assignee writes its own nested flags inside the list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (assignOperation == null) writeInt(0) else {
                writeInt(1)
                assignOperation.writeToParcel(this, flags)
            }
            if (ownerTicket == null) writeInt(0) else {
                writeInt(1)
                ownerTicket.writeToParcel(this, flags)
            }
            if (ownerDependantTickets == null) writeInt(0) else {
                writeInt(1)
                writeInt(ownerDependantTickets.size)
                for (ticket in ownerDependantTickets) {
                    ticket.writeToParcel(this, flags)
                }
            }
            if (assignees == null) writeInt(0) else {
                writeInt(1)
                writeInt(assignees.size)
                for (assignee in assignees) {
                    assignee.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssignInProgressUI> = object : Parcelable.Creator<AssignInProgressUI> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The reads mirror writeToParcel section by section. Every readInt flag is taken
                // before the value it guards, and each list's count is read right after its flag.
                AssignInProgressUI(
                    if (readInt() == 0) null else AssignOperationUI.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else TicketUI.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else {
                        arrayListOf<TicketUI>().apply {
                            repeat(readInt()) {
                                add(TicketUI.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (readInt() == 0) null else {
                        arrayListOf<AssigneeUI>().apply {
                            repeat(readInt()) {
                                add(AssigneeUI.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            // newArray returns a null-filled array of the requested size, as the
            // Parcelable.Creator contract expects for typed array creation.
            override fun newArray(size: Int): Array<AssignInProgressUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
