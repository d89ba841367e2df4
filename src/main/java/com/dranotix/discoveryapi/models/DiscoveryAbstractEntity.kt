/*
 * Defines a parcelable set of nullable discovery fields that Android can pass between components.
 * writeToParcel writes the fields in a fixed order, and the nested Creator, exposed as the static
 * CREATOR, reads them back in that same order. Because of this, a field added, removed or
 * reordered must be changed on both sides together. Nullable booleans and the image list are
 * preceded by a presence flag so that null survives the round trip.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

open class DiscoveryAbstractEntity(
    open val discoveryID: String? = null,
    open val hostID: String? = null,
    open val name: String? = null,
    open val isActive: Boolean? = null,
    open val isDiscoverable: Boolean? = null,
    open val type: String? = null,
    open val prismicImage: String? = null,
    open val imageMetadataList: List<DiscoveryImageMetadata>? = null,
    open val shareURL: String? = null
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discoveryID)
        parcel.writeString(hostID)
        parcel.writeString(name)

        // Copied to a local because an open property cannot be smart cast. Null writes 0;
        // otherwise it writes 1 and then the value, so true gives 1, 1.
        val isActive = this.isActive
        when (isActive) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isActive) 1 else 0)
            }
        }

        val isDiscoverable = this.isDiscoverable
        when (isDiscoverable) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isDiscoverable) 1 else 0)
            }
        }

        parcel.writeString(type)
        parcel.writeString(prismicImage)

        val imageMetadataList = this.imageMetadataList
        // Writes the flag, the count, then each element, so two items give 1, 2, item, item and an
        // empty list gives 1, 0.
        when (imageMetadataList) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(imageMetadataList.size)

                imageMetadataList.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }

        parcel.writeString(shareURL)
    }

    class Creator : Parcelable.Creator<DiscoveryAbstractEntity> {
        override fun createFromParcel(parcel: Parcel): DiscoveryAbstractEntity {
            return DiscoveryAbstractEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // Reached only when the flag was nonzero; this count sizes the list and bounds
                    // the loop.
                    val size = parcel.readInt()
                    val list = ArrayList<DiscoveryImageMetadata>(size)

                    for (i in 0 until size) {
                        // Elements resolve through this class's loader, and !! throws if any
                        // element reads back null.
                        list.add(
                            parcel.readParcelable(DiscoveryAbstractEntity::class.java.classLoader)!!
                        )
                    }

                    list
                } else {
                    null
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DiscoveryAbstractEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryAbstractEntity> = Creator()
    }
}
