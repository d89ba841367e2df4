package com.dranotix.authenticationsdk

import android.os.Parcelable

/**
 * The CREATOR of a @Parcelize class (generated as a static field, which Kotlin code can't name).
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T : Parcelable> parcelableCreator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
