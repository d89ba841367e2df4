/*
 * Holds one drop-down entry that pairs a country label with an integer icon and a market domain.
 * It implements Parcelable by hand, writing the domain as its enum name.
 */
package com.dranotix.prepurchase.data

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.discoveryapi.enums.TMMarketDomain

data class TMPrePurchaseDropDownItem(
    val country: String,
    val icon: Int,
    val marketDomain: TMMarketDomain
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.country)
        dest.writeInt(this.icon)
        dest.writeString(this.marketDomain.name)
    }

    companion object CREATOR : Parcelable.Creator<TMPrePurchaseDropDownItem> {
        override fun createFromParcel(source: Parcel): TMPrePurchaseDropDownItem {
            // Reads the fields in the same order that writeToParcel writes them. The domain is
            // rebuilt by enum name, so valueOf throws if a written name no longer matches a
            // constant.
            return TMPrePurchaseDropDownItem(
                source.readString()!!,
                source.readInt(),
                TMMarketDomain.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<TMPrePurchaseDropDownItem?> {
            return arrayOfNulls(size)
        }
    }
}
