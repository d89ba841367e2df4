/*
 * Sets VISIBLE for true, else GONE, which frees its layout space.
 */
package com.dranotix.purchase.internal.extension

import android.view.View

internal fun View.setVisibility(isVisible: Boolean) {
    visibility = when (isVisible) {
        true -> View.VISIBLE
        false -> View.GONE
    }
}
