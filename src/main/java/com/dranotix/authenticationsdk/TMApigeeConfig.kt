/*
 * Carries the remote feature configuration built from an ApigeeService.ApigeeResponse and lets it
 * cross Android Parcel boundaries. fromApigeeResponse fills each nested section through that
 * section's own factory and copies or converts the top-level values. writeToParcel emits the
 * fields in declaration order, and CREATOR.createFromParcel reads them back in exactly that order,
 * so the two must always change together. Each nullable value is preceded by a presence int, 0 for
 * null and 1 for present. base, analytics, fanEducation, gameday and the three force flags are
 * non-null and are written without such a marker.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable

import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * [TMApigeeConfig] provides you with all related Apigee configuration that you
 * may want to use in your customized UI and any other place that all or any of those
 * feature
 *
 * @param base is the top-level container for the entire configuration
 * @param modernAccounts Apply to all three modern accounts configuration.
 * @param mfaConfiguration MFA related configuration
 * @param federated federated specific configuration
 * @param sportXR specific configuration.
 * @param analytics related configuration.
 * @param fanEducation related configuration.
 * @param gameday related configuration.
 * @param launchAction if any specify type of launch action.
 * @param googleStartBindingURL the google start binding url
 * @param googleStartBindingMarket the google start binding market
 * @param createExternalGuestUser true if external guest user should be created
 * @param shouldUseICCPTicketsFetch true if ICCP Tickets fetch should be used
 * @param venueUnsuppressRuleIdentifier the venue unsuppress rule identifier
 * @param assignFlowEnabled true if the assign flow is enabled
 */
class TMApigeeConfig internal constructor(
    val base: Base,
    val modernAccounts: ModernAccounts? = null,
    val mfaConfiguration: MFAConfiguration? = null,
    val federated: Federated? = null,
    val sportXR: SportXR? = null,
    val analytics: Analytics,
    val fanEducation: FanEducation,
    val gameday: GameDay,
    val launchAction: LaunchAction? = null,
    val googleStartBindingURL: String? = null,
    val googleStartBindingMarket: String? = null,
    val createExternalGuestUser: Boolean? = null,
    val shouldUseICCPTicketsFetch: Boolean? = null,
    val venueUnsuppressRuleIdentifier: String? = null,
    val venueSuppressionRule: List<VenueSuppressionRule>? = null,
    val assignFlowEnabled: Boolean? = null,
    val isSafetixDeviceBindingEnabled: Boolean? = null,
    val isTransferEnabled: Boolean? = null,
    val upsellAddOnsEnabled: Boolean? = null,
    val forceHostWebTransfer: Boolean = false,
    val forceArchticsWebTransfer: Boolean = false,
    val forceMicroflexWebTransfer: Boolean = false
) : Parcelable {

    companion object {
        /**
         * Builds the configuration from a single response: every nested section comes from its own
         * fromApigeeResponse factory, and the response's flag values are passed through
         * toBoolean() before being stored.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): TMApigeeConfig {

            return TMApigeeConfig(
                base = Base.fromApigeeResponse(apigeeResponse),
                modernAccounts = ModernAccounts.fromApigeeResponse(apigeeResponse),
                mfaConfiguration = MFAConfiguration.fromApigeeResponse(apigeeResponse),
                federated = Federated.fromApigeeResponse(apigeeResponse),
                sportXR = SportXR.fromApigeeResponse(apigeeResponse),
                analytics = Analytics.fromApigeeResponse(apigeeResponse),
                fanEducation = FanEducation.fromApigeeResponse(apigeeResponse),
                gameday = GameDay.fromApigeeResponse(apigeeResponse),
                launchAction = LaunchAction.fromApigeeResponse(apigeeResponse),
                googleStartBindingURL = apigeeResponse.googleStartBindingURL,
                googleStartBindingMarket = apigeeResponse.googleStartBindingMarket,
                createExternalGuestUser = apigeeResponse.createExternalGuestUser.toBoolean(),
                shouldUseICCPTicketsFetch = apigeeResponse.shouldUseICCPTicketsFetch.toBoolean(),
                venueUnsuppressRuleIdentifier = apigeeResponse.venueunsupressRuleIdentifier,
                venueSuppressionRule = VenueSuppressionRule.fromApigeeResponse(apigeeResponse),
                assignFlowEnabled = apigeeResponse.assignFlowEnabled.toBoolean(),
                isSafetixDeviceBindingEnabled = apigeeResponse.isSafetixDeviceBindingFeatureEnabled.toBoolean(),
                isTransferEnabled = apigeeResponse.isTransferEnabled.toBoolean(),
                upsellAddOnsEnabled = apigeeResponse.upsellAddOnsEnabled.toBoolean(),
                forceHostWebTransfer = apigeeResponse.forceHostWebTransfer.toBoolean(),
                forceArchticsWebTransfer = apigeeResponse.forceArchticsWebTransfer.toBoolean(),
                forceMicroflexWebTransfer = apigeeResponse.forceMicroflexWebTransfer.toBoolean()
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TMApigeeConfig> = object : Parcelable.Creator<TMApigeeConfig> {
            // Arguments are positional, and each one consumes the parcel in the sequence
            // writeToParcel produced it; reading one int too many or too few shifts every later
            // field. For a nullable Boolean the first int is the presence marker and the second is
            // the value, so a stored false reads as 1 then 0, while a null is a single 0.
            override fun createFromParcel(inParcel: Parcel) = TMApigeeConfig(
                parcelableCreator<Base>().createFromParcel(inParcel),
                if (inParcel.readInt() == 0)
                    null
                else ModernAccounts.CREATOR.createFromParcel(inParcel),
                if (inParcel.readInt() == 0)
                    null
                else MFAConfiguration.CREATOR.createFromParcel(inParcel),
                if (inParcel.readInt() == 0)
                    null
                else parcelableCreator<Federated>().createFromParcel(inParcel),
                if (inParcel.readInt() == 0)
                    null
                else parcelableCreator<SportXR>().createFromParcel(inParcel),
                Analytics.CREATOR.createFromParcel(inParcel),
                parcelableCreator<FanEducation>().createFromParcel(inParcel),
                parcelableCreator<GameDay>().createFromParcel(inParcel),
                if (inParcel.readInt() == 0)
                    null
                else
                    parcelableCreator<LaunchAction>().createFromParcel(inParcel),
                inParcel.readString(),
                inParcel.readString(),
                if (inParcel.readInt() == 0) null else inParcel.readInt() != 0,
                if (inParcel.readInt() == 0) null else inParcel.readInt() != 0,
                inParcel.readString(),
                if (inParcel.readInt() == 0) {
                    null
                } else {
                    // The element count follows the presence marker. An empty list is written as 1
                    // then 0 and comes back as an empty list, not as null.
                    val size = inParcel.readInt()
                    // Array's initializer runs for indices 0 to size-1 in order, which matches the
                    // forEach order used when writing, so the rules keep their sequence.
                    Array(size) {
                        parcelableCreator<VenueSuppressionRule>().createFromParcel(inParcel)
                    }.toList()
                },
                if (inParcel.readInt() == 0) null else inParcel.readInt() != 0,
                if (inParcel.readInt() == 0) null else inParcel.readInt() != 0,
                if (inParcel.readInt() == 0) null else inParcel.readInt() != 0,
                if (inParcel.readInt() == 0) null else inParcel.readInt() != 0,
                inParcel.readInt() != 0,
                inParcel.readInt() != 0,
                inParcel.readInt() != 0
            )

            // Returns a null-filled array of the requested length for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<TMApigeeConfig?> = arrayOfNulls(size)
        }


    }
    /**
     * 0 means no special objects, such as file descriptors, are flattened into the parcel.
     */
    override fun describeContents() = 0

    /**
     * with(outParcel) makes the bare writeInt calls go to the same parcel that the explicit
     * outParcel.writeString calls use.
     */
    override fun writeToParcel(outParcel: Parcel, flags: Int) = with(outParcel) {
        // base has no presence marker because it is non-null; the reader calls the Base creator
        // directly at this position.
        base.writeToParcel(outParcel,flags)
        // Optional sections follow one pattern: a lone 0 for null, otherwise 1 followed by the
        // section's own parcel data. createFromParcel mirrors this with readInt() == 0.
        if (modernAccounts == null) writeInt(0)
        else {
            writeInt(1)
            modernAccounts.writeToParcel(outParcel, flags)
        }

        if (mfaConfiguration == null) writeInt(0)
        else {
            writeInt(1)
            mfaConfiguration.writeToParcel(outParcel, flags)
        }

        if (federated == null) writeInt(0)
        else {
            writeInt(1)
            federated.writeToParcel(outParcel, flags)
        }

        if (sportXR == null) writeInt(0)
        else {
            writeInt(1)
            sportXR.writeToParcel(outParcel, flags)
        }

        // analytics, fanEducation and gameday are non-null, so they are written without a marker
        // and in the same order the creator reads them.
        analytics.writeToParcel(outParcel, flags)
        fanEducation.writeToParcel(outParcel, flags)
        gameday.writeToParcel(outParcel, flags)

        if (launchAction == null) writeInt(0)
        else {
            writeInt(1)
            launchAction.writeToParcel(outParcel, flags)
        }
        // Parcel.writeString accepts null and readString returns it as null, so these strings need
        // no separate marker.
        outParcel.writeString(googleStartBindingURL)
        outParcel.writeString(googleStartBindingMarket)
        // Nullable Boolean encoding: 0 for null, otherwise 1 followed by 1 for true or 0 for
        // false. For example, true is written as 1, 1.
        if (createExternalGuestUser == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (createExternalGuestUser) 1 else 0)
        }
        if (shouldUseICCPTicketsFetch == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (shouldUseICCPTicketsFetch) 1 else 0)
        }

        outParcel.writeString(venueUnsuppressRuleIdentifier)
        // The list is written as a marker, then its size, then every rule in list order. The size
        // must come before the elements because the reader allocates the array from it.
        if (venueSuppressionRule == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(venueSuppressionRule.size)
            venueSuppressionRule.forEach {
                it.writeToParcel(outParcel, flags)
            }
        }
        if (assignFlowEnabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (assignFlowEnabled) 1 else 0)
        }
        if (isSafetixDeviceBindingEnabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isSafetixDeviceBindingEnabled) 1 else 0)
        }
        if (isTransferEnabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isTransferEnabled) 1 else 0)
        }
        if (upsellAddOnsEnabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (upsellAddOnsEnabled) 1 else 0)
        }
        // The force flags are non-null, so each is a single int, 1 for true and 0 for false, read
        // back with readInt() != 0.
        writeInt(if (forceHostWebTransfer) 1 else 0)
        writeInt(if (forceArchticsWebTransfer) 1 else 0)
        writeInt(if (forceMicroflexWebTransfer) 1 else 0)
    }
}
