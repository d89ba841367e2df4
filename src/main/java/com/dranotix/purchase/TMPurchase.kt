/*
 * Carries the purchase settings (API key, environment, three behaviour flags and an optional brand
 * color) between components as a Parcelable, either inside a Bundle or as Intent extras. Both
 * packaging methods key every entry by the fully qualified class name of its type, so a reader
 * must look entries up under the same names. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in exactly the same order, or every later field is read from the wrong
 * position.
 */
package com.dranotix.purchase

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.foundation.entity.TMAuthenticationParams

class TMPurchase(
        val apiKey: String,
        val environment: TMEnvironment = TMEnvironment.Production,
        val useDebugAnalytics: Boolean = false,
        val disableUFCLoginManagement: Boolean = false,
        val dismissUponCompletion: Boolean = true,
        @ColorInt val brandColor: Int? = null
) : Parcelable {

    /**
     * Equivalent to the primary constructor with the three flags fixed at their default values
     * (false, false, true), but it requires a non-null brand color.
     */
    constructor(
            apiKey: String,
            environment: TMEnvironment,
            @ColorInt brandColor: Int
    ): this(
            apiKey,
            environment,
            false,
            false,
            true,
            brandColor
    )

    fun getPurchaseBundle(
            tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
            tmAuthenticationParams: TMAuthenticationParams,
    ): Bundle {
        // Produces a Bundle with exactly three entries: this object, the website configuration and
        // the authentication params.
        return bundleOf(
                TMPurchase::class.java.name to this,
                TMPurchaseWebsiteConfiguration::class.java.name to tmPurchaseWebsiteConfiguration,
                TMAuthenticationParams::class.java.name to tmAuthenticationParams
        )
    }

    fun getPurchaseIntent(
            tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
    ): Intent {
        // Holds only two extras, this object and the website configuration; no authentication
        // params are added here.
        return Intent().apply {
            putExtra(TMPurchase::class.java.name, this@TMPurchase)
            putExtra(TMPurchaseWebsiteConfiguration::class.java.name, tmPurchaseWebsiteConfiguration)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(apiKey)
            writeString(environment.name)
            writeInt(if (useDebugAnalytics) 1 else 0)
            writeInt(if (disableUFCLoginManagement) 1 else 0)
            // Booleans are written as ints, 1 or 0, because the reader turns any nonzero int back
            // into true.
            writeInt(if (dismissUponCompletion) 1 else 0)
            // Presence flag followed by the value; a null color writes only the flag
            if (brandColor != null) {
                // For example, a color of 0xFF2196F3 is written as the ints 1 and then 0xFF2196F3.
                writeInt(1)
                writeInt(brandColor)
            } else {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TMPurchase> {
        override fun createFromParcel(parcel: Parcel): TMPurchase {
            // readString()!! throws if a null string was stored, and valueOf throws
            // IllegalArgumentException if the stored name matches no TMEnvironment constant. The
            // color flag is read first, and the color itself is read only when the flag is
            // nonzero.
            val purchase = TMPurchase(
                    apiKey = parcel.readString()!!,
                    environment = TMEnvironment.valueOf(parcel.readString()!!),
                    useDebugAnalytics = parcel.readInt() != 0,
                    disableUFCLoginManagement = parcel.readInt() != 0,
                    dismissUponCompletion = parcel.readInt() != 0,
                    brandColor = if (parcel.readInt() != 0) parcel.readInt() else null,
            )
            return purchase
        }

        override fun newArray(size: Int): Array<TMPurchase?> {
            return arrayOfNulls(size)
        }
    }
}
