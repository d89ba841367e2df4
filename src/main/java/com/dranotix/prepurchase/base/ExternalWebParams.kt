/*
 * Wraps an external page URL with a brand name and colour so the trio can be passed between
 * Android components inside a Parcel.
 */
package com.dranotix.prepurchase.base

import android.os.Parcel
import android.os.Parcelable

data class ExternalWebParams(val externalURL: String, val brandName: String, val brandColor: Int) : Parcelable {

    /**
     * Fields are written as URL, name, colour, and createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(externalURL)
        parcel.writeString(brandName)
        parcel.writeInt(brandColor)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val toCompare = other as? ExternalWebParams ?: return false
        return this.externalURL == toCompare.externalURL && this.brandName == toCompare.brandName && this.brandColor == toCompare.brandColor
    }

    class Creator : Parcelable.Creator<ExternalWebParams> {
        override fun createFromParcel(parcel: Parcel): ExternalWebParams {
            // The !! makes unparcelling throw if either string comes back null.
            return ExternalWebParams(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ExternalWebParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalWebParams> = Creator()
    }
}
