/*
 * Carries an optional per-market switch map and an optional global enabled flag across a Parcel.
 * Each nullable field is written as a 0/1 presence flag followed by its content, and
 * createFromParcel reads them back in the same order.
 */
package com.dranotix.prepurchase

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.discoveryapi.enums.TMMarketDomain

data class TMPrePurchaseCountryConfiguration(
    val countrySelectorMap: Map<TMMarketDomain, Boolean>? = null,
    val isCountrySelectorEnabled: Boolean? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMPrePurchaseCountryConfiguration> =
            TMPrePurchaseCountryConfiguration.Creator()
    }

    class Creator : Parcelable.Creator<TMPrePurchaseCountryConfiguration> {
        override fun createFromParcel(parcel: Parcel): TMPrePurchaseCountryConfiguration {
            // The map is read as flag, then size, then size pairs of a market name and a 0/1
            // value. A flag of 0 yields null, which stays distinct from an empty map written as
            // 1,0.
            val countrySelectorMap: Map<TMMarketDomain, Boolean>? = parcel.readInt().let {
                if (it == 0) null else {
                    val listSize = parcel.readInt()
                    // LinkedHashMap keeps the entries in the order they were written.
                    val map: MutableMap<TMMarketDomain, Boolean> = LinkedHashMap(listSize)
                    for (i in 0 until listSize) {
                        map[TMMarketDomain.valueOf(parcel.readString()!!)] = parcel.readInt() != 0
                    }
                    map
                }
            }
            // Keeps three states apart: 0 means null, while 1,0 means false and 1,1 means true.
            val isCountrySelectorEnabled: Boolean? = parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            }
            return TMPrePurchaseCountryConfiguration(
                countrySelectorMap = countrySelectorMap,
                isCountrySelectorEnabled = isCountrySelectorEnabled
            )
        }

        override fun newArray(size: Int): Array<TMPrePurchaseCountryConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            countrySelectorMap?.let {
                writeInt(1)
                writeInt(it.size)
                // Markets are stored by enum name, so renaming a TMMarketDomain constant breaks
                // reading any parcel written before the rename.
                it.entries.forEach { (key, value) ->
                    writeString(key.name)
                    writeInt(if (value) 1 else 0)
                }
            } ?: writeInt(0)
            isCountrySelectorEnabled?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }
}
