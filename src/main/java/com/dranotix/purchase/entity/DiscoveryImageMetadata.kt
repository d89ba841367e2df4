/*
 * Carries image details through an Android Parcel: an address, a size, a ratio, a fallback flag
 * and a list of domains. writeToParcel and the Parcel constructor walk the fields in the same
 * order. Each nullable Int and Boolean uses a leading presence int, so writer and reader must keep
 * identical sequences.
 */
package com.dranotix.purchase.entity

import android.os.Parcel
import android.os.Parcelable

data class DiscoveryImageMetadata(
    val url: String?,
    val width: Int?,
    val height: Int?,
    val ratio: String?,
    val fallback: Boolean?,
    val domainList: List<String>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // Nullable values are written as a presence flag followed by the value itself
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        parcel.writeString(ratio)
        if (fallback == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (fallback) 1 else 0)
        }
        parcel.writeStringList(domainList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscoveryImageMetadata> {
        override fun createFromParcel(parcel: Parcel): DiscoveryImageMetadata {
            return DiscoveryImageMetadata(parcel)
        }

        override fun newArray(size: Int): Array<DiscoveryImageMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
