/*
 * Holds the settings for opening a purchase web page for one event and carries them between
 * Android components as a Parcelable. The primary constructor takes two string maps, while the
 * secondary one fills both with empty maps. writeToParcel writes the fields in a fixed order, and
 * the nested Creator reads them back in that same order. Any field added must go in the same
 * position on both sides. CREATOR hands that Creator to the Android framework.
 */
package com.dranotix.purchase

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.discoveryapi.enums.TMMarketDomain

data class TMPurchaseWebsiteConfiguration(
        val eventId : String,
        val hostType : TMMarketDomain,
        val showNFLBranding : Boolean = false,
        val showResaleSoftLanding : Boolean = false,
        val showResaleMessageBanner : Boolean = false,
        val showInfoToolbarButton : Boolean = false,
        val showCalendarToolbarButton : Boolean = false,
        val showShareToolbarButton : Boolean = false,
        val additionalURLParameters : Map<String, String>,
        val internalTestingKeys : Map<String, String>,
        val attractionId: String? = null,
        val brandName: String? = null,
        val discreteId: String? = null,
        val cameFromCode: String? = null) : Parcelable {

    // Configuration without additional URL parameters or internal testing keys
    constructor(
            eventId : String,
            hostType : TMMarketDomain,
            showNFLBranding : Boolean = false,
            showResaleSoftLanding : Boolean = false,
            showResaleMessageBanner : Boolean = false,
            showInfoToolbarButton : Boolean = false,
            showCalendarToolbarButton : Boolean = false,
            showShareToolbarButton : Boolean = false,
            attractionId: String? = null,
            brandName: String? = null,
            discreteId: String? = null,
            cameFromCode: String? = null) : this(
        eventId,
        hostType,
        showNFLBranding,
        showResaleSoftLanding,
        showResaleMessageBanner,
        showInfoToolbarButton,
        showCalendarToolbarButton,
        showShareToolbarButton,
        emptyMap(),
        emptyMap(),
        attractionId,
        brandName,
        discreteId,
        cameFromCode
    )

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        // The enum travels as its constant name; reading uses valueOf, which throws
        // IllegalArgumentException for a name the reader's TMMarketDomain lacks.
        parcel.writeString(hostType.name)
        // Each flag is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (showNFLBranding) 1 else 0)
        parcel.writeInt(if (showResaleSoftLanding) 1 else 0)
        parcel.writeInt(if (showResaleMessageBanner) 1 else 0)
        parcel.writeInt(if (showInfoToolbarButton) 1 else 0)
        parcel.writeInt(if (showCalendarToolbarButton) 1 else 0)
        parcel.writeInt(if (showShareToolbarButton) 1 else 0)

        // The count goes first so the reader knows how many pairs follow; a two-entry map writes
        // 2, then key1, value1, key2, value2.
        parcel.writeInt(additionalURLParameters.size)
        additionalURLParameters.forEach { (t, u) ->
            parcel.writeString(t)
            parcel.writeString(u)
        }

        parcel.writeInt(internalTestingKeys.size)
        internalTestingKeys.forEach { (t, u) ->
            parcel.writeString(t)
            parcel.writeString(u)
        }

        // These nullable strings may be null; writeString accepts null and readString returns it.
        parcel.writeString(attractionId)
        parcel.writeString(brandName)
        parcel.writeString(discreteId)
        parcel.writeString(cameFromCode)
    }

    class Creator : Parcelable.Creator<TMPurchaseWebsiteConfiguration> {
        /**
         * The casts of the nullable-typed maps below to Map<String, String> are unchecked, hence
         * the suppression.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TMPurchaseWebsiteConfiguration {
            // Arguments are evaluated left to right, so the reads follow the order used in
            // writeToParcel; the !! calls throw if eventId or the domain name was null.
            return TMPurchaseWebsiteConfiguration(
                parcel.readString()!!,
                TMMarketDomain.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                mutableMapOf<String?, String?>().apply {
                    // Reads the count, then that many key/value pairs; a count of 0 leaves the map
                    // empty.
                    val additionalParametersSize = parcel.readInt()
                    (0 until additionalParametersSize).forEach {
                        put(parcel.readString(), parcel.readString())
                    }
                } as Map<String, String>,
                mutableMapOf<String?, String?>().apply {
                    val testingKeysSize = parcel.readInt()
                    (0 until testingKeysSize).forEach {
                        put(parcel.readString(), parcel.readString())
                    }
                } as Map<String, String>,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TMPurchaseWebsiteConfiguration?> {
            // The framework fills the returned array of nulls itself.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMPurchaseWebsiteConfiguration> = Creator()
    }

}
