/*
 * Holds optional modern-accounts data for three login backends, host, mfx and archtics, where a
 * null slot means that backend is not configured. fromApigeeResponse fills each slot only when its
 * flag is set, and fromIntegratorParameters returns a new copy in which integrator-supplied map
 * values override the configured ones. For parcelling, each slot is written as a presence int
 * followed by its data, always in host, mfx, archtics order.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable

import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

class ModernAccounts(
    val host: ModernAccountsData? = null,
    val mfx: ModernAccountsData? = null,
    val archtics: ModernAccountsData? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 marks a null slot with nothing after it, and a 1 is followed by the nested data;
        // CREATOR reads the slots back in this same order.
        if (host == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested data writes its own fields inline, so its read and write sides must also
            // match for the following slots to line up.
            host.writeToParcel(out, flags)
        }
        if (mfx == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mfx.writeToParcel(out, flags)
        }
        if (archtics == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            archtics.writeToParcel(out, flags)
        }
    }

    /**
     * Works on this instance's slots without changing them; a null slot stays null even if its map
     * has entries, so host null with a non-empty hostMap still gives host null.
     */
    internal fun fromIntegratorParameters(
        hostMap: Map<String, String>,
        archticsMap: Map<String, String>,
        mfxMap: Map<String, String>
    ): ModernAccounts {
        val archticsModernAccounts = archtics?.let { createModernAccountsData(it, archticsMap) }
        val hostModernAccounts = host?.let { createModernAccountsData(it, hostMap) }
        val mfxModernAccounts = mfx?.let { createModernAccountsData(it, mfxMap) }
        // The slots are built in archtics, host, mfx order, but they must be passed in the
        // constructor's host, mfx, archtics order.
        return ModernAccounts(hostModernAccounts, mfxModernAccounts, archticsModernAccounts)
    }

    // Integrator-supplied values take precedence over the configured ones.
    private fun createModernAccountsData(
        origin: ModernAccountsData,
        data: Map<String, String>
    ): ModernAccountsData {
        // Keys absent from the map keep the configured value; destinationClientId, mfaEnabled,
        // mfaClientId, openId and consumerKey cannot be overridden this way.
        return ModernAccountsData(
            clientId = data["client_id"] ?: origin.clientId,
            destinationClientId = origin.destinationClientId,
            mfaEnabled = origin.mfaEnabled,
            mfaClientId = origin.mfaClientId,
            scope = data["scope"] ?: origin.scope,
            siteToken = data["intSiteToken"] ?: origin.siteToken,
            redirectScheme = data["redirect_uri"] ?: origin.redirectScheme,
            visualPresets = data["visualPresets"] ?: origin.visualPresets,
            integratorId = data["integratorId"] ?: origin.integratorId,
            placementId = data["placementId"] ?: origin.placementId,
            openId = origin.openId,
            consumerKey = origin.consumerKey
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModernAccounts> = object : Parcelable.Creator<ModernAccounts> {
            override fun createFromParcel(parcel: Parcel): ModernAccounts {
                // Reading a 0 means the slot was null and no data follows; any other value means
                // the nested data comes next.
                val hostModernAccounts = if (parcel.readInt() == 0)
                    null
                else
                    parcelableCreator<ModernAccountsData>().createFromParcel(parcel)
                val mfxModernAccounts = if (parcel.readInt() == 0)
                    null
                else
                    parcelableCreator<ModernAccountsData>().createFromParcel(parcel)
                val archticsModernAccounts = if (parcel.readInt() == 0)
                    null
                else
                    parcelableCreator<ModernAccountsData>().createFromParcel(parcel)

                return ModernAccounts(hostModernAccounts, mfxModernAccounts, archticsModernAccounts)
            }

            override fun newArray(size: Int): Array<ModernAccounts?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Each slot is filled only when its flag is "true" in any letter case; for example only
         * mfxLoginModernAccountsEnabled "TRUE" gives mfx data with host and archtics null. These
         * are the same three flags LoginFlow checks, so whenever LoginFlow picks ModernAccounts
         * from the same response at least one slot here is non-null.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): ModernAccounts {
            val archticsModernAccountsAccountsData = if (apigeeResponse.archticsLoginModernAccountsEnabled.toBoolean()) {
                ModernAccountsData.fromArchticsApigeeResponse(apigeeResponse)
            } else {
                null
            }

            val hostModernAccountsAccountsData = if (apigeeResponse.hostLoginModernAccountsEnabled.toBoolean()) {
                ModernAccountsData.fromHostApigeeResponse(apigeeResponse)
            } else {
                null
            }

            val mfxModernAccountsAccountsData = if (apigeeResponse.mfxLoginModernAccountsEnabled.toBoolean()) {
                ModernAccountsData.fromMfxApigeeResponse(apigeeResponse)
            } else {
                null
            }

            return ModernAccounts(
                host = hostModernAccountsAccountsData,
                mfx = mfxModernAccountsAccountsData,
                archtics = archticsModernAccountsAccountsData
            )
        }
    }
}
