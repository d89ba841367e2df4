/*
 * Stores up to five optional classification levels and an optional primary flag, and writes them
 * to or rebuilds them from a Parcel. The parcel holds no field names. Each field is written as a
 * marker int, followed by its content only when the marker is 1. writeToParcel and
 * createFromParcel must therefore keep the same field order.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

@Suppress("MemberVisibilityCanBePrivate")
data class DiscoveryClassification(
    val segment: DiscoveryClassificationItem?,
    val genre: DiscoveryClassificationItem?,
    val subGenre: DiscoveryClassificationItem?,
    val type: DiscoveryClassificationItem?,
    val subType: DiscoveryClassificationItem?,
    val isPrimary: Boolean?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes marker 1 and then the item's own two strings. A null item writes only 0, so the
        // reader goes straight to the next marker.
        this.segment?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        this.genre?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        this.subGenre?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        this.type?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        this.subType?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // True becomes the ints 1, 1; false becomes 1, 0; null becomes a single 0.
        this.isPrimary?.let { item ->
            parcel.writeInt(1)
            parcel.writeInt(if (item) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DiscoveryClassification> {
        override fun newArray(size: Int): Array<DiscoveryClassification?> = arrayOfNulls(size)

        /**
         * Arguments are evaluated top to bottom, which matches the write order. Each marker
         * decides whether an item is read or left null.
         */
        override fun createFromParcel(parcel: Parcel) = DiscoveryClassification(
            if (parcel.readInt() == 0) null else DiscoveryClassificationItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DiscoveryClassificationItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DiscoveryClassificationItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DiscoveryClassificationItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DiscoveryClassificationItem.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
    }
}
