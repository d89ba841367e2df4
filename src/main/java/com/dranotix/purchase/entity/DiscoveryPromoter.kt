/*
 * Carries a promoter id, name and description, all nullable strings, through an Android Parcel.
 * writeToParcel writes them, and the Parcel constructor behind CREATOR reads them back in that
 * order.
 */
package com.dranotix.purchase.entity

import android.os.Parcel
import android.os.Parcelable

data class DiscoveryPromoter(
    val promoterId: String?,
    val name: String?,
    val description: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promoterId)
        parcel.writeString(name)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscoveryPromoter> {
        override fun createFromParcel(parcel: Parcel): DiscoveryPromoter {
            return DiscoveryPromoter(parcel)
        }

        override fun newArray(size: Int): Array<DiscoveryPromoter?> {
            return arrayOfNulls(size)
        }
    }
}
