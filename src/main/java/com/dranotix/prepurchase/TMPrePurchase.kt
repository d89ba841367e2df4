/*
 * Holds the settings for a pre-purchase screen and carries them between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must stay in lockstep, with the same
 * fields in the same order. The getPrePurchase helpers store this object and its companion
 * configurations under keys equal to each class's fully qualified name, so the receiving side must
 * read them back with those same names.
 */
package com.dranotix.prepurchase

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.foundation.entity.TMAuthenticationParams

class TMPrePurchase(
    val environment: TMEnvironment = TMEnvironment.Production,
    val useDebugAnalytics: Boolean = false,
    val dismissUponCompletion: Boolean = true,
    val brandColor: Int? = null,
    val brandToolBarActionIcon: Int? = null,
    val discoveryAPIKey: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMPrePurchase> = TMPrePurchase.Creator()
    }

    class Creator : Parcelable.Creator<TMPrePurchase> {
        override fun createFromParcel(parcel: Parcel): TMPrePurchase {
            // valueOf throws IllegalArgumentException if the written name no longer matches a
            // constant of TMEnvironment.
            val environment = TMEnvironment.valueOf(parcel.readString()!!)
            val useDebugAnalytics = parcel.readInt() != 0
            val dismissUponCompletion = parcel.readInt() != 0
            // A leading presence flag tells null apart from a real value. For example, 1 then
            // 0xFF0000 gives brandColor 0xFF0000, while a lone 0 gives null and no second int is
            // consumed.
            val brandColor: Int? = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val brandToolBarActionIcon: Int? = parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            val discoveryAPIKey = parcel.readString()!!
            return TMPrePurchase(
                environment = environment,
                useDebugAnalytics = useDebugAnalytics,
                dismissUponCompletion = dismissUponCompletion,
                brandColor = brandColor,
                brandToolBarActionIcon = brandToolBarActionIcon,
                discoveryAPIKey = discoveryAPIKey
            )
        }

        override fun newArray(size: Int): Array<TMPrePurchase?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Leaves useDebugAnalytics at false and dismissUponCompletion at true, taking the primary
     * constructor's defaults.
     */
    constructor(
        environment: TMEnvironment,
        brandColor: Int,
        brandActionIcon: Int,
        discoApiKey: String
    ) : this(
        environment = environment,
        brandColor = brandColor,
        brandToolBarActionIcon = brandActionIcon,
        discoveryAPIKey = discoApiKey
    )

    /**
     * Like the overload above, but brandToolBarActionIcon also stays null.
     */
    constructor(
        environment: TMEnvironment,
        brandColor: Int,
        discoApiKey: String
    ) : this(
        environment = environment,
        brandColor = brandColor,
        discoveryAPIKey = discoApiKey
    )

    /**
     * Each value is stored under its class's fully qualified name as the Bundle key.
     */
    fun getPrePurchaseBundle(tmPrePurchaseWebsiteConfiguration: TMPrePurchaseWebsiteConfiguration): Bundle {
        return bundleOf(TMPrePurchase::class.java.name to this, TMPrePurchaseWebsiteConfiguration::class.java.name to tmPrePurchaseWebsiteConfiguration)
    }

    fun getPrePurchaseBundle(
        tmPrePurchaseWebsiteConfiguration: TMPrePurchaseWebsiteConfiguration,
        tmAuthenticationParams: TMAuthenticationParams,
        countrySelectorConfiguration: TMPrePurchaseCountryConfiguration
    ): Bundle {
        // Uses the same key scheme as the shorter overload, adding the authentication params and
        // country configuration under their own class names.
        return bundleOf(TMPrePurchase::class.java.name to this,
            TMPrePurchaseWebsiteConfiguration::class.java.name to tmPrePurchaseWebsiteConfiguration,
            TMAuthenticationParams::class.java.name to tmAuthenticationParams,
            TMPrePurchaseCountryConfiguration::class.java.name to countrySelectorConfiguration)
    }

    /**
     * The Intent is built with no target or action, so the caller must set one before starting it.
     * It carries only this object and the website configuration.
     */
    fun getPrePurchaseIntent(tmPurchaseWebsiteConfiguration: TMPrePurchaseWebsiteConfiguration): Intent {
        return Intent().apply {
            putExtra(TMPrePurchase::class.java.name, this@TMPrePurchase)
            putExtra(TMPrePurchaseWebsiteConfiguration::class.java.name, tmPurchaseWebsiteConfiguration)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here defines the parcel format that createFromParcel reads back. A nullable
     * Int is written as 1 followed by its value, or as a single 0 when it is null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(environment.name)
            writeInt(if (useDebugAnalytics) 1 else 0)
            writeInt(if (dismissUponCompletion) 1 else 0)
            brandColor?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            brandToolBarActionIcon?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(discoveryAPIKey)
        }
    }
}
