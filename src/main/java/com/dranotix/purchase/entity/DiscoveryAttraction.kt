/*
 * Lets an attraction record cross Android Parcel boundaries by writing its fields in a fixed order
 * and reading them back in that same order. Nullable Booleans and lists are preceded by an int
 * presence flag, 0 for null and 1 otherwise, so the reader knows whether a value follows. Nested
 * image metadata and classification entries are written by their own writeToParcel and rebuilt by
 * their CREATOR objects, so those types must keep matching layouts. Any change to field order or
 * encoding has to be made in writeToParcel and createFromParcel together.
 */
package com.dranotix.purchase.entity

import android.os.Parcel
import android.os.Parcelable

data class DiscoveryAttraction(
        val discoveryID: String,
        val hostID: String?,
        val name: String?,
        val isActive: Boolean?,
        val isDiscoverable: Boolean?,
        val isTestAttraction: Boolean?,
        val type: String?,
        val locale: String?,
        val imageMetadataList: List<DiscoveryImageMetadata>?,
        val classificationList: List<DiscoveryClassification>?
): Parcelable {
        /**
         * Returns 0 to report that no file descriptors or other special objects are written into
         * the parcel.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * The parcel holds no field names, so this write order is the read order in
         * createFromParcel, and a single mismatch shifts every later value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(discoveryID)
                parcel.writeString(hostID)
                parcel.writeString(name)

                // A nullable Boolean takes a flag and then a value: true writes 1 then 1, false
                // writes 1 then 0, and null writes only 0.
                if (isActive == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (isActive) 1 else 0)
                }

                if (isDiscoverable == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (isDiscoverable) 1 else 0)
                }

                if (isTestAttraction == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (isTestAttraction) 1 else 0)
                }

                parcel.writeString(type)
                parcel.writeString(locale)

                // A list is written as flag, count, then each element, so an empty list writes 1
                // then 0 and stays distinct from null, which writes only 0.
                if (imageMetadataList == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(imageMetadataList.size)
                        // Elements are written inline with no per-element null marker, which fits
                        // the list type allowing only non-null elements.
                        imageMetadataList.forEach {
                                it.writeToParcel(parcel, flags)
                        }
                }

                if (classificationList == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(classificationList.size)
                        classificationList.forEach {
                                it.writeToParcel(parcel, flags)
                        }
                }
        }

        /**
         * The companion is named CREATOR so it is exposed as the static CREATOR field that the
         * Parcelable contract looks up.
         */
        companion object CREATOR : Parcelable.Creator<DiscoveryAttraction> {
                override fun createFromParcel(parcel: Parcel): DiscoveryAttraction {
                        // writeToParcel always writes discoveryID as a non-null string, so this
                        // assertion holds for parcels it produced; a null read here throws
                        // NullPointerException.
                        val discoveryID = parcel.readString()!!
                        val hostID = parcel.readString()

                        val name= parcel.readString()

                        // Any nonzero flag counts as present, though writeToParcel only writes 1;
                        // the int after it is the value, and nonzero means true.
                        val isActive = when(parcel.readInt()) {
                                0 -> null
                                else -> parcel.readInt() != 0
                        }

                        val isDiscoverable = when(parcel.readInt()) {
                                0 -> null
                                else -> parcel.readInt() != 0
                        }

                        val isTestAttraction = when(parcel.readInt()) {
                                0 -> null
                                else -> parcel.readInt() != 0
                        }

                        val type = parcel.readString()
                        val locale = parcel.readString()

                        val imageMetadataList = when(parcel.readInt()) {
                                0 -> null
                                else -> {
                                        // The array size comes from the count int, and the
                                        // initializer runs in index order, so elements come back
                                        // in the order they were written.
                                        val imageMetadataListArray = Array(parcel.readInt()) {
                                                DiscoveryImageMetadata.CREATOR.createFromParcel(parcel)
                                        }
                                        imageMetadataListArray.toList()
                                }
                        }

                        val classificationList = when(parcel.readInt()) {
                                0 -> null
                                else -> {
                                        val classificationListArray = Array(parcel.readInt()) {
                                                DiscoveryClassification.CREATOR.createFromParcel(parcel)
                                        }
                                        classificationListArray.toList()
                                }
                        }

                        return DiscoveryAttraction(
                                discoveryID,
                                hostID,
                                name,
                                isActive,
                                isDiscoverable,
                                isTestAttraction,
                                type,
                                locale,
                                imageMetadataList,
                                classificationList
                        )
                }

                /**
                 * Supplies a typed array of nulls of the requested size for parcel code that reads
                 * arrays of this type.
                 */
                override fun newArray(size: Int): Array<DiscoveryAttraction?> {
                        return arrayOfNulls(size)
                }
        }
}
