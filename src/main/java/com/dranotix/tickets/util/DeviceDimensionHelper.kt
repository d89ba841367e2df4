/*
 * Converts between dp and pixels using the context's display metrics, falling back to system
 * metrics when the context is null.
 */
package com.dranotix.tickets.util

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

object DeviceDimensionHelper {
    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context?): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context))
    }

    @JvmStatic
    fun convertPixelsToDp(px: Float, context: Context?): Float {
        val displayMetrics = getDisplayMetrics(context)
        // For example, at densityDpi 480, 300 px / 480 * 160 = 100 dp.
        return px / displayMetrics.densityDpi * DisplayMetrics.DENSITY_DEFAULT
    }

    @JvmStatic
    fun getDisplayMetrics(context: Context?): DisplayMetrics = (
            (context?.resources ?: Resources.getSystem()).displayMetrics
                ?: DisplayMetrics().apply { setToDefaults() }
            )
}
