/*
 * Extends the base entity with a test flag, a locale and a classification list, and writes its own
 * parcel layout with these extras interleaved. writeToParcel and the nested Creator must stay in
 * lockstep: three strings, three flagged booleans, three strings, two flagged lists, then the
 * share URL. As a data class it also gets equals, hashCode and copy over all twelve constructor
 * properties.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Each base property is overridden and also passed up to the base constructor, so both hold the
 * same values.
 */
data class DiscoveryAttraction(
    override val discoveryID: String? = null,
    override val hostID: String? = null,
    override val name: String? = null,
    override val isActive: Boolean? = null,
    override val isDiscoverable: Boolean? = null,
    val isTestAttraction: Boolean? = null,
    override val type: String? = null,
    val locale: String? = null,
    override val prismicImage: String? = null,
    override val imageMetadataList: List<DiscoveryImageMetadata>? = null,
    val classificationList: List<DiscoveryClassification>? = null,
    override val shareURL: String? = null
) : DiscoveryAbstractEntity(
    discoveryID,
    hostID,
    name,
    isActive,
    isDiscoverable,
    type,
    prismicImage,
    imageMetadataList,
    shareURL
), Parcelable {

    /**
     * Does not call super and writes the whole layout itself, because the extra fields sit between
     * base fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discoveryID)
        parcel.writeString(hostID)
        parcel.writeString(name)

        // A direct smart cast works here because overrides in this final class are final. Null
        // writes 0; otherwise it writes 1 and then the value.
        when (isActive) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isActive) 1 else 0)
            }
        }

        when (isDiscoverable) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isDiscoverable) 1 else 0)
            }
        }

        // Written right after isDiscoverable, so the reader's third flagged boolean fills
        // isTestAttraction.
        when (isTestAttraction) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isTestAttraction) 1 else 0)
            }
        }

        parcel.writeString(type)
        // locale sits between type and prismicImage, which matches the constructor's positional
        // order.
        parcel.writeString(locale)
        parcel.writeString(prismicImage)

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

        // Uses the same flag, count and elements layout as the image list: null gives 0, and three
        // items give 1, 3, then three parcelables.
        when (classificationList) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(classificationList.size)

                classificationList.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }

        parcel.writeString(shareURL)
    }

    class Creator : Parcelable.Creator<DiscoveryAttraction> {
        /**
         * Arguments are positional, so each read must line up with both the constructor order and
         * the write order above.
         */
        override fun createFromParcel(parcel: Parcel): DiscoveryAttraction =
            DiscoveryAttraction(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<DiscoveryImageMetadata>(size)

                    for (i in 0 until size) {
                        list.add(
                            parcel.readParcelable(DiscoveryAttraction::class.java.classLoader)!!
                        )
                    }

                    list
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    // The second flagged block. Both lists resolve element classes through this
                    // class's loader, and !! throws on a null element.
                    val size = parcel.readInt()
                    val list = ArrayList<DiscoveryClassification>(size)

                    for (i in 0 until size) {
                        list.add(
                            parcel.readParcelable(DiscoveryAttraction::class.java.classLoader)!!
                        )
                    }

                    list
                } else {
                    null
                },
                parcel.readString()
            )

        /**
         * Parcel uses this to allocate typed arrays whose slots start as null.
         */
        override fun newArray(size: Int): Array<DiscoveryAttraction?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android reads the static CREATOR of the concrete class recorded in the parcel, so this
         * one, not the base one, rebuilds attractions with all their fields.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryAttraction> = Creator()
    }
}
