/*
 * Helpers for reaching the hosting activity and for comparing strings.
 */
package com.dranotix.tickets.newarchitecture.assign.common.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

/**
 * Unwraps ContextWrapper layers one by one through baseContext, and returns null if the chain ends
 * without a ComponentActivity.
 */
fun Context.getActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * A null or blank receiver never matches, so " ".isEqualsTo(" ") is false while
 * "abc".isEqualsTo("ABC") is true.
 */
fun String?.isEqualsTo(value2: String?): Boolean {
    return !this.isNullOrBlank() && this.equals(value2, ignoreCase = true)
}
