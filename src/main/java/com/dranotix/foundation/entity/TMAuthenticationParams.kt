/*
 * Carries the settings for an authentication session and turns them into an Android Parcel and
 * back again. writeToParcel writes the fields in declaration order, and Creator.createFromParcel
 * reads them back in that same order, so the two must always be changed together. Each nullable
 * colour, boolean and map field is preceded by a presence int: 0 means null and nothing else
 * follows, while 1 means the value follows.
 */
package com.dranotix.foundation.entity

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion

/**
 * Only apiKey, clientName and region are required; every other field defaults to null, and that
 * null survives parcelling instead of being replaced by a default.
 */
data class TMAuthenticationParams(
    val apiKey: String,
    val clientName: String,
    val region: TMXDeploymentRegion,
    val environment: TMXDeploymentEnvironment? = null,
    val darkColors: TMAuthenticationColors? = null,
    val lightColors: TMAuthenticationColors? = null,
    val quickLogin: Boolean? = null,
    val autoQuickLogin: Boolean? = null,
    val hostModernLoginParameters: Map<String, String>? = null,
    val archticsModernLoginParameters: Map<String, String>? = null,
    val forceNewSession: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMAuthenticationParams> = Creator()
    }

    class Creator : Parcelable.Creator<TMAuthenticationParams> {

        override fun createFromParcel(parcel: Parcel): TMAuthenticationParams {
            // Arguments are read by position, one step for each write in writeToParcel; reading
            // one value too many or too few shifts every later field.
            return TMAuthenticationParams(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readParcelable(TMAuthenticationParams::class.java.classLoader) as TMXDeploymentRegion,
                parcel.readParcelable(TMAuthenticationParams::class.java.classLoader) as TMXDeploymentEnvironment?,
                if (parcel.readInt() == 0) null else TMAuthenticationColors.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else TMAuthenticationColors.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The map is sized to the stored count, and LinkedHashMap keeps the entries in
                    // the order they were written.
                    val map = LinkedHashMap<String, String>(size)
                    for (i in 0 until size) {
                        // Each pair is read key first, then value; a null string read here throws
                        // on the !! operator.
                        map[parcel.readString()!!] = parcel.readString()!!
                    }
                    map
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val map = LinkedHashMap<String, String>(size)
                    for (i in 0 until size) {
                        map[parcel.readString()!!] = parcel.readString()!!
                    }
                    map
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TMAuthenticationParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    /**
     * For example, quickLogin = false writes 1 then 0, true writes 1 then 1, and null writes a
     * single 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(apiKey)
        out.writeString(clientName)
        out.writeParcelable(region, flags)
        out.writeParcelable(environment, flags)
        // After the flag, the colours write themselves through
        // TMAuthenticationColors.writeToParcel, and createFromParcel reads them back through
        // TMAuthenticationColors.CREATOR.
        darkColors?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        lightColors?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        quickLogin?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        autoQuickLogin?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        hostModernLoginParameters?.let {
            out.writeInt(1)
            // The entry count comes before the pairs so the reader knows how many key and value
            // strings to consume; an empty map writes 1 then 0.
            out.writeInt(it.size)
            it.forEach { entry ->
                out.writeString(entry.key)
                out.writeString(entry.value)
            }
        } ?: out.writeInt(0)
        archticsModernLoginParameters?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { entry ->
                out.writeString(entry.key)
                out.writeString(entry.value)
            }
        } ?: out.writeInt(0)
        // forceNewSession is the last field written, so it must stay the last one read in
        // createFromParcel.
        forceNewSession?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
    }

}
