/*
 * Represents which login flow the SDK uses as a closed set of singleton objects, each of which can
 * be sent through an Android Parcel. The companion's fromApigeeResponse picks one flow from a
 * configuration response by checking, in order, the SportXR consumer key and then three
 * modern-accounts flags. Each object writes a single int and its CREATOR reads that int back and
 * returns the same singleton, so identity comparisons still hold after unparcelling.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable

import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

sealed class LoginFlow : Parcelable {
    object Federated : LoginFlow() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int is only a placeholder, and which object comes back is decided by the CREATOR
            // Android picks, not by this value; createFromParcel must read exactly one int to keep
            // the parcel position in step.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Federated> = object : Parcelable.Creator<Federated> {
            override fun createFromParcel(parcel: Parcel): Federated {
                // Reads and discards the placeholder int so any values written after this object
                // are read from the right position.
                parcel.readInt()
                return Federated
            }

            override fun newArray(size: Int): Array<Federated?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ModernAccounts : LoginFlow() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ModernAccounts> = object : Parcelable.Creator<ModernAccounts> {
            override fun createFromParcel(parcel: Parcel): ModernAccounts {
                parcel.readInt()
                return ModernAccounts
            }

            override fun newArray(size: Int): Array<ModernAccounts?> {
                return arrayOfNulls(size)
            }
        }
    }

    object MicroFlex : LoginFlow() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MicroFlex> = object : Parcelable.Creator<MicroFlex> {
            override fun createFromParcel(parcel: Parcel): MicroFlex {
                parcel.readInt()
                return MicroFlex
            }

            override fun newArray(size: Int): Array<MicroFlex?> {
                return arrayOfNulls(size)
            }
        }
    }

    object SportXR : LoginFlow() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SportXR> = object : Parcelable.Creator<SportXR> {
            override fun createFromParcel(parcel: Parcel): SportXR {
                parcel.readInt()
                return SportXR
            }

            override fun newArray(size: Int): Array<SportXR?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): LoginFlow {
            return when {
                // Checked first, so a non-blank SportXR key wins even when modern-accounts flags
                // are on; for example key "abc" with hostLoginModernAccountsEnabled "true" gives
                // SportXR.
                !apigeeResponse.sportXRConsumerKey.isNullOrBlank() -> SportXR
                // String toBoolean is true only for the text "true" in any letter case, so values
                // such as "1" or "yes" count as false and fall through to Federated.
                apigeeResponse.hostLoginModernAccountsEnabled.toBoolean() ||
                    apigeeResponse.archticsLoginModernAccountsEnabled.toBoolean() ||
                    apigeeResponse.mfxLoginModernAccountsEnabled.toBoolean() -> ModernAccounts
                else -> Federated
            }
        }
    }
}
