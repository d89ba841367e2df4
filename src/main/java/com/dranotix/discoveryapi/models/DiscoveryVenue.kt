/*
 * Models a venue record with optional address, location, box-office and rule text, and lets it
 * travel through Android parcels. Nine shared fields are forwarded to DiscoveryAbstractEntity.
 * writeToParcel flattens every property in a fixed order, and Creator.createFromParcel reads them
 * back in exactly that order, so the two methods together define one wire format. Nullable
 * booleans, the distance and the image list carry an int presence marker before their value, while
 * strings and string lists rely on Parcel's own null encoding. Adding, removing or reordering a
 * property in only one of the two methods shifts every later read onto the wrong bytes.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so a venue can be built from partial data; the properties
 * marked override are passed to the superclass constructor unchanged.
 */
data class DiscoveryVenue(

        override val discoveryID: String? = null,

        override val hostID: String? = null,

        override val name: String? = null,

        override val isActive: Boolean? = null,

        override val isDiscoverable: Boolean? = null,

        val isTestVenue: Boolean? = null,

        val addressLine1: String? = null,

        val addressLine2: String? = null,

        val city: String? = null,

        val stateCode: String? = null,

        val postalCode: String? = null,

        val countryCode: String? = null,

        val countryName: String? = null,

        val latitude: String? = null,

        val longitude: String? = null,

        val timeZone: String? = null,

        val distance: Double? = null,

        override val type: String? = null,

        val marketList: List<String>? = null,

        val dmaList: List<String>? = null,

        val generalRules: String? = null,

        val childRules: String? = null,

        val parkingDetails: String? = null,

        val accessibleSeatingDetails: String? = null,

        val boxOfficeHours: String? = null,

        val boxOfficePhoneNumber: String? = null,

        val boxOfficePaymentDetails: String? = null,

        val boxOfficeWillCallDetails: String? = null,

        override val prismicImage: String? = null,

        override val imageMetadataList: List<DiscoveryImageMetadata>? = null,

        override val shareURL: String? = null

) : DiscoveryAbstractEntity(
        discoveryID = discoveryID,
        hostID = hostID,
        name = name,
        isActive = isActive,
        isDiscoverable = isDiscoverable,
        type = type,
        prismicImage = prismicImage,
        imageMetadataList = imageMetadataList,
        shareURL = shareURL
), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryVenue> = Creator()
    }

    class Creator : Parcelable.Creator<DiscoveryVenue> {
        override fun createFromParcel(parcel: Parcel): DiscoveryVenue {
            val discoveryID = parcel.readString()
            val hostId = parcel.readString()
            val name = parcel.readString()
            // Each nullable boolean takes one or two ints: a first 0 means null and nothing more
            // is read; otherwise the second int is the value, so the pair 1, 0 gives false.
            val isActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isDiscoverable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isTestVenue = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val addressLine1 = parcel.readString()
            val addressLine2 = parcel.readString()
            val city = parcel.readString()
            val stateCode = parcel.readString()
            val postalCode = parcel.readString()
            val countryCode = parcel.readString()
            val countryName = parcel.readString()
            val latitude = parcel.readString()
            val longitude = parcel.readString()
            val timeZone = parcel.readString()
            // Same marker scheme as the booleans, but with a double payload: a distance of 2.5
            // arrives as the int 1 followed by 2.5.
            val distance = if (parcel.readInt() == 0) null else parcel.readDouble()
            val type = parcel.readString()
            // A list written by writeStringList(null) comes back as null here, so the string lists
            // need no separate marker.
            val marketList = parcel.createStringArrayList()
            val dmaList = parcel.createStringArrayList()
            val generalRules = parcel.readString()
            val childRules = parcel.readString()
            val parkingDetails = parcel.readString()
            val accessibleSeatingDetails = parcel.readString()
            val boxOfficeHours = parcel.readString()
            val boxOfficePhoneNumber = parcel.readString()
            val boxOfficePaymentDetails = parcel.readString()
            val boxOfficeWillCallDetails = parcel.readString()
            val prismicImage = parcel.readString()
            // The list is stored as a marker, then a count, then that many parcelables read with
            // this class's loader; an empty list reads back as an empty list, not null.
            val imageMetadataList = if (parcel.readInt() == 0) null else {
                val imageMetadataCount = parcel.readInt()
                ArrayList<DiscoveryImageMetadata?>(imageMetadataCount).apply {
                    repeat(imageMetadataCount) {
                        add(parcel.readParcelable(DiscoveryVenue::class.java.classLoader))
                    }
                }
            }
           val  shareURL = parcel.readString()
            // The element type is nullable because readParcelable can return null, so the cast to
            // List<DiscoveryImageMetadata>? is unchecked and element nullability is not verified
            // at runtime.
            @Suppress("UNCHECKED_CAST")
            return DiscoveryVenue(discoveryID, hostId, name, isActive, isDiscoverable, isTestVenue,
                    addressLine1, addressLine2, city, stateCode, postalCode, countryCode,
                    countryName, latitude, longitude, timeZone, distance, type, marketList,
                    dmaList, generalRules, childRules, parkingDetails, accessibleSeatingDetails,
                    boxOfficeHours, boxOfficePhoneNumber, boxOfficePaymentDetails,
                    boxOfficeWillCallDetails, prismicImage,
                    imageMetadataList as List<DiscoveryImageMetadata>?, shareURL)
        }

        /**
         * Required by the Parcelable.Creator contract; the returned array is filled with nulls.
         */
        override fun newArray(size: Int): Array<DiscoveryVenue?> = arrayOfNulls(size)
    }

    // flags are handed unchanged to each nested writeParcelable call for the image metadata.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(discoveryID)
            writeString(hostID)
            writeString(name)
            // Nullable values are preceded by a 0/1 presence marker
            if (isActive == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isActive) 1 else 0)
            }
            if (isDiscoverable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isDiscoverable) 1 else 0)
            }
            if (isTestVenue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isTestVenue) 1 else 0)
            }
            writeString(addressLine1)
            writeString(addressLine2)
            writeString(city)
            writeString(stateCode)
            writeString(postalCode)
            writeString(countryCode)
            writeString(countryName)
            writeString(latitude)
            writeString(longitude)
            writeString(timeZone)
            // Written as the marker 1 followed by the double, or 0 alone when there is no
            // distance.
            if (distance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(distance)
            }
            writeString(type)
            // The string lists are written without a marker because writeStringList encodes null
            // itself.
            writeStringList(marketList)
            writeStringList(dmaList)
            writeString(generalRules)
            writeString(childRules)
            writeString(parkingDetails)
            writeString(accessibleSeatingDetails)
            writeString(boxOfficeHours)
            writeString(boxOfficePhoneNumber)
            writeString(boxOfficePaymentDetails)
            writeString(boxOfficeWillCallDetails)
            writeString(prismicImage)
            if (imageMetadataList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size is written before the elements because createFromParcel needs the count
                // to know how many parcelables to read.
                writeInt(imageMetadataList.size)
                imageMetadataList.forEach { writeParcelable(it, flags) }
            }
            writeString(shareURL)
        }
    }
}
