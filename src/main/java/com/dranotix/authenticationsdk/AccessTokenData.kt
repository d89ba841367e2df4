/*
 * Bundles four access token strings so they can pass between Android components as a Parcelable.
 * writeToParcel and createFromParcel work as a pair and must keep the same field order, or tokens
 * land in the wrong fields.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable

class AccessTokenData(
    val archticsAccessToken: String = "",
    val hostAccessToken: String = "",
    val sportXRAccessToken: String = "",
    val mfxAccessToken: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(archticsAccessToken)
        parcel.writeString(hostAccessToken)
        parcel.writeString(sportXRAccessToken)
        parcel.writeString(mfxAccessToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessTokenData> {
        override fun createFromParcel(parcel: Parcel): AccessTokenData {
            // The !! holds for parcels written by writeToParcel, since every field is a non-null
            // String.
            return AccessTokenData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AccessTokenData?> {
            return arrayOfNulls(size)
        }
    }

}
