/*
 * Holds the settings for a pre-purchase website screen and lets them cross process or component
 * boundaries through a Parcel. The primary constructor takes every field, while the secondary one
 * sets showFavoriteToolbarButton to false and both maps to empty. writeToParcel and
 * CREATOR.createFromParcel must stay in step, writing and reading the same fields in the same
 * order: the entity, the host type by enum name, three flags as ints, each map as a count followed
 * by key/value pairs, then the three nullable strings.
 */
package com.dranotix.prepurchase

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryAbstractEntity

data class TMPrePurchaseWebsiteConfiguration(
    val abstractEntity: DiscoveryAbstractEntity? = null,
    val hostType: TMMarketDomain,
    val showShearchToolbarButton: Boolean = false,
    val showFavoriteToolbarButton: Boolean = false,
    val showShareToolbarButton: Boolean = false,
    val additionalURLParameters: Map<String, String>,
    val internalTestingKeys: Map<String, String>,
    val brandName: String? = null,
    val discreteId: String? = null,
    val cameFromCode: String? = null
) : Parcelable {

    /**
     * Lets callers leave out the favorite flag and both maps, which become false and empty. Its
     * search flag is named showSearchToolbarButton and comes last, while the primary constructor's
     * is showShearchToolbarButton, so named arguments decide which constructor a call reaches.
     */
    constructor(
        abstractEntity: DiscoveryAbstractEntity? = null,
        hostType: TMMarketDomain,
        showShareToolbarButton: Boolean = false,
        brandName: String? = null,
        discreteId: String? = null,
        cameFromCode: String? = null,
        showSearchToolbarButton: Boolean = false
    ) : this(
        abstractEntity = abstractEntity,
        hostType = hostType,
        showShearchToolbarButton = showSearchToolbarButton,
        showFavoriteToolbarButton = false,
        showShareToolbarButton = showShareToolbarButton,
        additionalURLParameters = emptyMap(),
        internalTestingKeys = emptyMap(),
        brandName = brandName,
        discreteId = discreteId,
        cameFromCode = cameFromCode
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null abstractEntity is written as a null marker, which readParcelable in
        // createFromParcel turns back into null.
        parcel.writeParcelable(abstractEntity, flags)
        // Stored as the enum constant's name; createFromParcel's valueOf throws if the name no
        // longer matches a constant.
        parcel.writeString(hostType.name)
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (showShearchToolbarButton) 1 else 0)
        parcel.writeInt(if (showFavoriteToolbarButton) 1 else 0)
        parcel.writeInt(if (showShareToolbarButton) 1 else 0)
        // The count comes first so the reader knows how many pairs follow, e.g. two entries write
        // 2, key1, value1, key2, value2.
        parcel.writeInt(additionalURLParameters.size)
        for ((key, value) in additionalURLParameters) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
        parcel.writeInt(internalTestingKeys.size)
        for ((key, value) in internalTestingKeys) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
        // writeString accepts null, so these nullable fields need no marker of their own.
        parcel.writeString(brandName)
        parcel.writeString(discreteId)
        parcel.writeString(cameFromCode)
    }

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TMPrePurchaseWebsiteConfiguration> {
        override fun createFromParcel(parcel: Parcel): TMPrePurchaseWebsiteConfiguration {
            val abstractEntity = parcel.readParcelable<DiscoveryAbstractEntity>(
                TMPrePurchaseWebsiteConfiguration::class.java.classLoader
            )
            // The !! holds because writeToParcel always writes a non-null enum name here.
            val hostType = TMMarketDomain.valueOf(parcel.readString()!!)
            val showShearchToolbarButton = parcel.readInt() != 0
            val showFavoriteToolbarButton = parcel.readInt() != 0
            val showShareToolbarButton = parcel.readInt() != 0
            val additionalURLParameters = mutableMapOf<String, String>().apply {
                repeat(parcel.readInt()) {
                    // Kotlin evaluates arguments left to right, so the key is read before its
                    // value, matching the write order.
                    put(parcel.readString()!!, parcel.readString()!!)
                }
            }
            val internalTestingKeys = mutableMapOf<String, String>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString()!!, parcel.readString()!!)
                }
            }
            val brandName = parcel.readString()
            val discreteId = parcel.readString()
            val cameFromCode = parcel.readString()

            return TMPrePurchaseWebsiteConfiguration(
                abstractEntity = abstractEntity,
                hostType = hostType,
                showShearchToolbarButton = showShearchToolbarButton,
                showFavoriteToolbarButton = showFavoriteToolbarButton,
                showShareToolbarButton = showShareToolbarButton,
                additionalURLParameters = additionalURLParameters,
                internalTestingKeys = internalTestingKeys,
                brandName = brandName,
                discreteId = discreteId,
                cameFromCode = cameFromCode
            )
        }

        override fun newArray(size: Int): Array<TMPrePurchaseWebsiteConfiguration?> = arrayOfNulls(size)
    }
}
