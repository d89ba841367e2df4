/*
 * Moves a price span with a nullable type, bounds and currency through an Android Parcel. Each
 * Double bound is preceded by a presence int. The Parcel constructor reads the fields in the exact
 * order writeToParcel writes them.
 */
package com.dranotix.purchase.entity

import android.os.Parcel
import android.os.Parcelable

data class DiscoveryPriceRange(
    val type: String?,
    val minimum: Double?,
    val maximum: Double?,
    val currency: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Nullable values are written as a presence flag followed by the value itself
        if (minimum != null) {
            parcel.writeInt(1)
            parcel.writeDouble(minimum)
        } else {
            parcel.writeInt(0)
        }
        if (maximum != null) {
            parcel.writeInt(1)
            parcel.writeDouble(maximum)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscoveryPriceRange> {
        override fun createFromParcel(parcel: Parcel): DiscoveryPriceRange {
            return DiscoveryPriceRange(parcel)
        }

        override fun newArray(size: Int): Array<DiscoveryPriceRange?> {
            return arrayOfNulls(size)
        }
    }
}
