/*
 * Holds one venue's identity, address, location, rules and box office text, and turns it into an
 * Android Parcel and back. writeToParcel writes the fields in a fixed order, and the CREATOR
 * companion reads them back in exactly that order. A Parcel stores no field names, so any reorder,
 * type change or new field must be made on both sides at once. Nullable Booleans, the distance and
 * the image list carry an int presence flag, while strings and string lists use the Parcel's own
 * null encoding.
 */
package com.dranotix.purchase.entity

import android.os.Parcel
import android.os.Parcelable

data class DiscoveryVenue(val discoveryID: String,
                          val hostID: String?,
                          val name: String?,
                          val isActive: Boolean?,
                          val isDiscoverable: Boolean?,
                          val isTestVenue: Boolean?,
                          val addressLine1: String?,
                          val addressLine2: String?,
                          val city: String?,
                          val stateCode: String?,
                          val postalCode: String?,
                          val countryCode: String?,
                          val countryName: String?,
                          val latitude: String?,
                          val longitude: String?,
                          val timeZone: String?,
                          val distance: Double?,
                          val type: String?,
                          val marketList: List<String>?,
                          val dmaList: List<String>?,
                          val generalRules: String?,
                          val childRules: String?,
                          val parkingDetails: String?,
                          val accessibleSeatingDetails: String?,
                          val boxOfficeHours: String?,
                          val boxOfficePhoneNumber: String?,
                          val boxOfficePaymentDetails: String?,
                          val boxOfficeWillCallDetails: String?,
                          val imageMetadataArray: List<DiscoveryImageMetadata>?) : Parcelable {

    // Zero is the Parcelable bitmask for contents with no special objects such as file
    // descriptors, since only strings, numbers and nested image records are written.
    override fun describeContents(): Int {
        return 0
    }

    // The flags are passed unchanged to each nested image record, so those records get the same
    // write context as the venue.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(discoveryID)
        out.writeString(hostID)
        out.writeString(name)
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (isActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Each nullable Boolean takes one or two ints. For example, null writes 0, false
            // writes 1 then 0, and true writes 1 then 1.
            out.writeInt(if (isActive == true) 1 else 0)
        }
        if (isDiscoverable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDiscoverable == true) 1 else 0)
        }
        if (isTestVenue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isTestVenue == true) 1 else 0)
        }
        out.writeString(addressLine1)
        out.writeString(addressLine2)
        out.writeString(city)
        out.writeString(stateCode)
        out.writeString(postalCode)
        out.writeString(countryCode)
        out.writeString(countryName)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeString(timeZone)
        // When the distance is null, only the flag is written and no double follows, so the reader
        // must check the flag before it reads a double.
        if (distance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(distance)
        }
        out.writeString(type)
        // writeStringList encodes a null list by itself, so these two lists need no presence flag.
        // createStringArrayList returns null for such a list when reading.
        out.writeStringList(marketList)
        out.writeStringList(dmaList)
        out.writeString(generalRules)
        out.writeString(childRules)
        out.writeString(parkingDetails)
        out.writeString(accessibleSeatingDetails)
        out.writeString(boxOfficeHours)
        out.writeString(boxOfficePhoneNumber)
        out.writeString(boxOfficePaymentDetails)
        out.writeString(boxOfficeWillCallDetails)
        if (imageMetadataArray == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes right after the presence flag because the reader needs it to know
            // how many image records follow. Each record writes its fields inline with no
            // separator, so DiscoveryImageMetadata's writer and creator must match each other
            // exactly.
            out.writeInt(imageMetadataArray.size)
            imageMetadataArray.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Parcelable looks
    // up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<DiscoveryVenue> {
        override fun createFromParcel(source: Parcel): DiscoveryVenue {
            // The !! throws a NullPointerException if this string reads as null. A round trip from
            // writeToParcel always supplies a non-null value, because discoveryID is non-null.
            val discoveryID = source.readString()!!
            val hostID = source.readString()
            val name = source.readString()
            // The flag int is read first, and the second int is read only when the flag is
            // nonzero. For example, reading 1 then 0 gives false, while reading 0 gives null, and
            // the next int then belongs to isDiscoverable's flag.
            val isActive = if (source.readInt() == 0) null else source.readInt() != 0
            val isDiscoverable = if (source.readInt() == 0) null else source.readInt() != 0
            val isTestVenue = if (source.readInt() == 0) null else source.readInt() != 0
            val addressLine1 = source.readString()
            val addressLine2 = source.readString()
            val city = source.readString()
            val stateCode = source.readString()
            val postalCode = source.readString()
            val countryCode = source.readString()
            val countryName = source.readString()
            val latitude = source.readString()
            val longitude = source.readString()
            val timeZone = source.readString()
            val distance = if (source.readInt() == 0) null else source.readDouble()
            val type = source.readString()
            // The nullable ArrayList type accepts the null that createStringArrayList returns for
            // a list written as null.
            val marketList : ArrayList<String>? = source.createStringArrayList()
            val dmaList : ArrayList<String>? = source.createStringArrayList()
            val generalRules = source.readString()
            val childRules = source.readString()
            val parkingDetails = source.readString()
            val accessibleSeatingDetails = source.readString()
            val boxOfficeHours = source.readString()
            val boxOfficePhoneNumber = source.readString()
            val boxOfficePaymentDetails = source.readString()
            val boxOfficeWillCallDetails = source.readString()
            // The list is created with room for the stored count. The nested records are then read
            // one after another, in the same order that writeToParcel wrote them.
            val imageMetaDataArray: ArrayList<DiscoveryImageMetadata>? =if (source.readInt() == 0) null else {
                val numberOfImageMetadata: Int = source.readInt()
                ArrayList<DiscoveryImageMetadata>(numberOfImageMetadata).apply {
                    for (imageMetadataIndex in 0 until numberOfImageMetadata) {
                        add(DiscoveryImageMetadata.CREATOR.createFromParcel(source))
                    }
                }
            }
            // The arguments are passed by position, so swapping two values of the same type would
            // still compile but would put data into the wrong properties.
            return DiscoveryVenue(
                    discoveryID,
                    hostID,
                    name,
                    isActive,
                    isDiscoverable,
                    isTestVenue,
                    addressLine1,
                    addressLine2,
                    city,
                    stateCode,
                    postalCode,
                    countryCode,
                    countryName,
                    latitude,
                    longitude,
                    timeZone,
                    distance,
                    type,
                    marketList,
                    dmaList,
                    generalRules,
                    childRules,
                    parkingDetails,
                    accessibleSeatingDetails,
                    boxOfficeHours,
                    boxOfficePhoneNumber,
                    boxOfficePaymentDetails,
                    boxOfficeWillCallDetails,
                    imageMetaDataArray)
        }

        /**
         * This is used when a Parcel rebuilds an array of venues, and it returns an array of the
         * given size holding only nulls.
         */
        override fun newArray(size: Int): Array<DiscoveryVenue?> {
            return arrayOfNulls(size)
        }
    }
}
