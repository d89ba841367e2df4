/*
 * Flattens a named date span into an Android Parcel and rebuilds it through CREATOR; the span has
 * nullable strings and a nullable TBD flag. The constructor reads the fields in the same order
 * writeToParcel writes them, so a field that is added or moved must change in both places.
 */
package com.dranotix.purchase.entity

import android.os.Parcel
import android.os.Parcelable

data class DiscoveryDateRange(
    val name: String?,
    val startDate: String?,
    val endDate: String?,
    val dateTBD: Boolean?,
    val url: String?,
    val description: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // A nullable value is written as a presence flag followed by the value itself
        parcel.writeInt(if (dateTBD == null) 0 else 1)
        dateTBD?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(url)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscoveryDateRange> {
        override fun createFromParcel(parcel: Parcel): DiscoveryDateRange {
            return DiscoveryDateRange(parcel)
        }

        override fun newArray(size: Int): Array<DiscoveryDateRange?> {
            return arrayOfNulls(size)
        }
    }
}
