/*
 * Carries the analytics switch, a batch size and a batch time in seconds, with the 300-second
 * default taken from 5 * 60. It is parcelled as three ints in a fixed order, or built from an
 * Apigee response.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable

import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

class Analytics internal constructor(
    val enabled: Boolean = false,
    val batchSize: Int = 30,
    val batchTime: Int = 5 * 60 // (5 minutes)
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel gets enabled as the int 1 or 0, and createFromParcel reads any nonzero value back
        // as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(batchSize)
        parcel.writeInt(batchTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Analytics> = object : Parcelable.Creator<Analytics> {
            override fun createFromParcel(parcel: Parcel): Analytics {
                return Analytics(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Analytics?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only the enabled flag and the batch size come from the response, so batchTime always
         * keeps its 300-second default here; if the flag is a String, toBoolean is true only for
         * "true" in any letter case.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): Analytics {
            return Analytics(
                apigeeResponse.analyticsEnabled.toBoolean(),
                apigeeResponse.analyticsBatchSize
            )
        }
    }
}
