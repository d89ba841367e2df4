/*
 * Carries a nullable id and name across an Android Parcel: writeToParcel writes the two strings,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.dranotix.purchase.entity

import android.os.Parcel
import android.os.Parcelable

data class DiscoveryClassificationItem(
    val classificationId: String?,
    val name: String?
) : Parcelable {

    /**
     * The read order must match writeToParcel, and a string written as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classificationId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscoveryClassificationItem> {
        override fun createFromParcel(parcel: Parcel): DiscoveryClassificationItem {
            return DiscoveryClassificationItem(parcel)
        }

        override fun newArray(size: Int): Array<DiscoveryClassificationItem?> {
            return arrayOfNulls(size)
        }
    }
}
