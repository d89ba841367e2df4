/*
 * Holds a named date range: start and end strings, a to-be-determined flag, a link and a
 * description. It writes these to a Parcel in declaration order, and the creator reads them back
 * in that order. The constructor is internal, so code outside the module cannot call it directly.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

@Suppress("MemberVisibilityCanBePrivate")
data class DiscoveryDateRange internal constructor(
    val name: String?,
    val startDate: String?,
    val endDate: String?,
    val dateTBD: Boolean?,
    val url: String?,
    val description: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.startDate)
        parcel.writeString(this.endDate)
        // The inner call writes marker 1 and the outer call writes the value. So true gives 1, 1,
        // false gives 1, 0 and null gives a single 0, which createFromParcel reads back as a
        // marker and then a value.
        parcel.writeInt(this.dateTBD?.let { item ->
            parcel.writeInt(1)
            if (item) 1 else 0
        } ?: 0)
        parcel.writeString(this.url)
        parcel.writeString(this.description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DiscoveryDateRange> {
        override fun createFromParcel(parcel: Parcel): DiscoveryDateRange {
            return DiscoveryDateRange(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DiscoveryDateRange?> {
            return arrayOfNulls(size)
        }
    }
}
