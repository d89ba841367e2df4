/*
 * Holds an optional order together with its tickets and moves both across Android Parcels. The
 * parcel constructor must read back exactly what writeToParcel writes, in the same order: a
 * presence flag, the order's own data, the ticket count, then each ticket as a Serializable.
 */
package com.dranotix.tickets.event_tickets

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.tickets.TicketsModuleDelegate

data class OrderData(
    val order: Order?,
    val tickets: List<TmxEventTicketsResponseBody.EventTicket>
) : Parcelable {

    /**
     * A missing order yields empty-string ids and a null encoded id and location, so the two id
     * fields are never null.
     */
    fun toOrderInfo() = TicketsModuleDelegate.OrderInfo(
        order?.orderId ?: "",
        order?.displayOrderId ?: "",
        order?.encodedOrderId,
        order?.latLng
    )

    fun toPresenceTickets() = tickets.map { it.copy() }


    /**
     * A flag of 0 means no order data follows, so reading goes straight to the ticket count.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Order.createFromParcel(parcel),
        arrayListOf<TmxEventTicketsResponseBody.EventTicket>().also { list ->
            parcel.readInt().also { repeat(it) { list.add(parcel.readSerializable() as TmxEventTicketsResponseBody.EventTicket) } }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            order.writeToParcel(dest, flags)
        }
        // The count comes before the tickets so the reader knows how many readSerializable calls
        // to make.
        dest.writeInt(tickets.size)
        tickets.forEach { dest.writeSerializable(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderData> {

            override fun createFromParcel(source: Parcel) = OrderData(source)

            override fun newArray(size: Int) = arrayOfNulls<OrderData>(size)
        }
    }
}
