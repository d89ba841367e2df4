/*
 * Carries MFA and modern-accounts settings taken from the configuration response and lets them
 * travel through an Android Parcel. fromApigeeResponse copies string fields as they are and turns
 * the string flags into booleans. writeToParcel and CREATOR must agree on one fixed order: a
 * string, three flags as ints, three strings, then one flag as an int.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable

import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

class MFAConfiguration(val language: String? = null,
                       val mfaHostEnabled: Boolean = false,
                       val mfaArchticsEnabled: Boolean = false,
                       val mfaMicroflexEnabled: Boolean = false,
                       val mfaAndroidClientId: String? = null,
                       val modernAccountsIntSiteToken: String? = null,
                       val modernAccountsVisualPresets: String? = null,
                       val mfaBarcodeEnabled: Boolean = false): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(language)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (mfaHostEnabled) 1 else 0)
        out.writeInt(if (mfaArchticsEnabled) 1 else 0)
        out.writeInt(if (mfaMicroflexEnabled) 1 else 0)
        out.writeString(mfaAndroidClientId)
        out.writeString(modernAccountsIntSiteToken)
        out.writeString(modernAccountsVisualPresets)
        // The barcode flag is written last, after the three strings, and createFromParcel must
        // read it in that same final position.
        out.writeInt(if (mfaBarcodeEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFAConfiguration> = object : Parcelable.Creator<MFAConfiguration> {
            override fun createFromParcel(parcel: Parcel): MFAConfiguration {
                // Arguments are read by position in exactly the order writeToParcel wrote them;
                // reordering either side silently swaps values, for example the host and archtics
                // flags.
                return MFAConfiguration(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<MFAConfiguration?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only flag text equal to "true" in any letter case enables a feature, so "1" gives false;
         * language is taken from the response's locale.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): MFAConfiguration {
            return MFAConfiguration(
                language = apigeeResponse.locale,
                mfaHostEnabled = apigeeResponse.mfaHostEnabled.toBoolean(),
                mfaArchticsEnabled = apigeeResponse.mfaArchticsEnabled.toBoolean(),
                mfaMicroflexEnabled = apigeeResponse.mfaMicroflexEnabled.toBoolean(),
                mfaAndroidClientId = apigeeResponse.mfaAndroidClientId,
                modernAccountsIntSiteToken = apigeeResponse.modernAccountsIntSiteToken,
                modernAccountsVisualPresets = apigeeResponse.modernAccountsVisualPresets,
                mfaBarcodeEnabled = apigeeResponse.mfaBarcodeEnabled.toBoolean()
            )
        }
    }
}
