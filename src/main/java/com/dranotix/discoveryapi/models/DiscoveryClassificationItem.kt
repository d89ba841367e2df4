/*
 * Holds an optional id and name for one classification level. It writes them to a Parcel as two
 * strings and reads them back in the same order, and a null string comes back as null.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

data class DiscoveryClassificationItem(

    val classificationId: String?,

    val name: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.classificationId)
        parcel.writeString(this.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DiscoveryClassificationItem> {
        override fun newArray(size: Int): Array<DiscoveryClassificationItem?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel) =
            DiscoveryClassificationItem(classificationId = parcel.readString(), name = parcel.readString())

    }
}
