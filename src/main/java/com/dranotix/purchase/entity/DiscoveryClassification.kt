/*
 * Serializes a classification record of five optional hierarchy items plus an optional primary
 * marker into an Android Parcel and back. Each field is prefixed by an int flag, 0 for null and 1
 * for present. Present items are delegated to DiscoveryClassificationItem's own writeToParcel and
 * CREATOR, and the Boolean is followed by a 0 or 1 value. The reader consumes fields in exactly
 * the write order, so both methods must change together, and because DiscoveryAttraction writes
 * lists of these records inline, this layout also shapes its parcel.
 */
package com.dranotix.purchase.entity

import android.os.Parcel
import android.os.Parcelable

data class DiscoveryClassification(
        val segment: DiscoveryClassificationItem?,
        val genre: DiscoveryClassificationItem?,
        val subGenre: DiscoveryClassificationItem?,
        val type: DiscoveryClassificationItem?,
        val subType: DiscoveryClassificationItem?,
        val isPrimary: Boolean?
): Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Fields go out as segment, genre, subGenre, type, subType, isPrimary, and
         * createFromParcel depends on this exact sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A record with segment null and genre present starts with 0, then 1 followed
                // directly by the genre item's own fields.
                if (segment == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        segment.writeToParcel(parcel, flags)
                }

                if (genre == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        genre.writeToParcel(parcel, flags)
                }

                if (subGenre == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        subGenre.writeToParcel(parcel, flags)
                }

                if (type == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        type.writeToParcel(parcel, flags)
                }

                if (subType == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        subType.writeToParcel(parcel, flags)
                }

                // Unlike the items, the Boolean is stored as a second int rather than as a nested
                // object.
                if (isPrimary == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (isPrimary) 1 else 0)
                }
        }

        companion object CREATOR : Parcelable.Creator<DiscoveryClassification> {
                override fun createFromParcel(parcel: Parcel): DiscoveryClassification {
                        // Only 0 means absent; any other flag makes the reader parse an item from
                        // the data that follows.
                        val segment = when(parcel.readInt()) {
                                0 -> null
                                else -> DiscoveryClassificationItem.CREATOR.createFromParcel(parcel)
                        }

                        val genre = when(parcel.readInt()) {
                                0 -> null
                                else -> DiscoveryClassificationItem.CREATOR.createFromParcel(parcel)
                        }

                        val subGenre = when(parcel.readInt()) {
                                0 -> null
                                else -> DiscoveryClassificationItem.CREATOR.createFromParcel(parcel)
                        }

                        val type = when(parcel.readInt()) {
                                0 -> null
                                else -> DiscoveryClassificationItem.CREATOR.createFromParcel(parcel)
                        }

                        val subType = when(parcel.readInt()) {
                                0 -> null
                                else -> DiscoveryClassificationItem.CREATOR.createFromParcel(parcel)
                        }

                        // isPrimary written as false reads as flag 1 then 0, giving false rather
                        // than null.
                        val isPrimary = when(parcel.readInt()) {
                                0 -> null
                                else -> parcel.readInt() != 0
                        }

                        return DiscoveryClassification(segment, genre, subGenre, type, subType, isPrimary)
                }

                /**
                 * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
                 */
                override fun newArray(size: Int): Array<DiscoveryClassification?> {
                        return arrayOfNulls(size)
                }
        }
}
