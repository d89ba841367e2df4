/*
 * Holds a Material palette as ARGB ints plus a light flag, so it can be passed as a Parcelable. A
 * Parcel is read in sequence with no field names. The private parcel constructor and writeToParcel
 * must therefore handle the same thirteen values in the same order.
 */
package com.dranotix.foundation.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class TMAuthenticationColors(
    @ColorInt val primary: Int,
    @ColorInt val primaryVariant: Int,
    @ColorInt val secondary: Int,
    @ColorInt val secondaryVariant: Int,
    @ColorInt val background: Int,
    @ColorInt val surface: Int,
    @ColorInt val error: Int,

    @ColorInt val onPrimary: Int,
    @ColorInt val onSecondary: Int,
    @ColorInt val onBackground: Int,
    @ColorInt val onSurface: Int,
    @ColorInt val onError: Int,

    val isLight: Boolean
) : Parcelable {

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Any added field must be
     * written and read at the same position on both sides.
     */
    private constructor(parcel: Parcel) : this(
        primary = parcel.readInt(),
        primaryVariant = parcel.readInt(),
        secondary = parcel.readInt(),
        secondaryVariant = parcel.readInt(),
        background = parcel.readInt(),
        surface = parcel.readInt(),
        error = parcel.readInt(),

        onPrimary = parcel.readInt(),
        onSecondary = parcel.readInt(),
        onBackground = parcel.readInt(),
        onSurface = parcel.readInt(),
        onError = parcel.readInt(),

        isLight = parcel.readInt() != 0
    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(primary)
        parcel.writeInt(primaryVariant)
        parcel.writeInt(secondary)
        parcel.writeInt(secondaryVariant)
        parcel.writeInt(background)
        parcel.writeInt(surface)
        parcel.writeInt(error)

        parcel.writeInt(onPrimary)
        parcel.writeInt(onSecondary)
        parcel.writeInt(onBackground)
        parcel.writeInt(onSurface)
        parcel.writeInt(onError)

        // The flag is sent as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isLight) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TMAuthenticationColors> {
            override fun createFromParcel(parcel: Parcel): TMAuthenticationColors = TMAuthenticationColors(parcel)

            override fun newArray(size: Int): Array<TMAuthenticationColors?> = arrayOfNulls(size)
        }
    }
}
