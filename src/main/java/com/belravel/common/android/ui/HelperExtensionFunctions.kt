/*
 * Helpers for Android views, drawables and text formatting, each a standalone top-level or
 * extension function with no shared state. The drawable builders change the receiver
 * GradientDrawable in place and return that same instance, so calls can be chained. Dp values are
 * turned into pixels by UiUtils.dpToPixels. A border colour with zero alpha gives a stroke width
 * of 0, whatever width is passed.
 */
package com.belravel.common.android.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.icu.text.MessageFormat
import android.view.View
import java.util.Locale

/**
 * All the helping functions and extension functions
 * */


//Android View
fun View.show() {
    // VISIBLE shows the view and gives it space in layout again.
    this.visibility = View.VISIBLE
}

/**
 * GONE hides the view and removes its space from layout, unlike makeInvisible.
 */
fun View.hide() {
    this.visibility = View.GONE
}

/**
 * INVISIBLE hides the view but keeps its space in layout.
 */
fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

fun GradientDrawable.getStyledRectangleDrawable(
    fillColor: Int,
    borderColor: Int,
    borderWidthInDp: Int,
    cornerRadiusInDp: Int
): GradientDrawable {
    this.shape = GradientDrawable.RECTANGLE
    val cornerRadiusInPixels = UiUtils.dpToPixels(cornerRadiusInDp).toFloat()
    // cornerRadii takes eight values, an x and y radius for each of the four corners, so filling
    // all eight gives every corner the same rounding.
    this.cornerRadii = FloatArray(8) { cornerRadiusInPixels }
    val borderWidth =
        if (Color.alpha(borderColor) > 0) UiUtils.dpToPixels(borderWidthInDp) else 0
    this.setStroke(borderWidth, borderColor)
    this.setColor(fillColor)
    return this
}

fun GradientDrawable.getStyledRectangleDrawable(
    fillColor: Int = Color.TRANSPARENT,
    borderColor: Int = Color.TRANSPARENT,
    borderWidthInDp: Int = 0,
    topLeftRadiusInDp: Int = 0,
    topRightRadiusInDp: Int = 0,
    bottomRightRadiusInDp: Int = 0,
    bottomLeftRadiusInDp: Int = 0
): GradientDrawable {
    this.shape = GradientDrawable.RECTANGLE
    val topLeftRadiusInPixels = UiUtils.dpToPixels(topLeftRadiusInDp)
    val topRightRadiusInPixels = UiUtils.dpToPixels(topRightRadiusInDp)
    val bottomRightRadiusInPixels = UiUtils.dpToPixels(bottomRightRadiusInDp)
    val bottomLeftRadiusInPixels = UiUtils.dpToPixels(bottomLeftRadiusInDp)
    // Pairs run clockwise from top-left: top-left, top-right, bottom-right, bottom-left, each as x
    // then y, so each corner stays circular.
    this.cornerRadii = floatArrayOf(
        topLeftRadiusInPixels.toFloat(),
        topLeftRadiusInPixels.toFloat(),
        topRightRadiusInPixels.toFloat(),
        topRightRadiusInPixels.toFloat(),
        bottomRightRadiusInPixels.toFloat(),
        bottomRightRadiusInPixels.toFloat(),
        bottomLeftRadiusInPixels.toFloat(),
        bottomLeftRadiusInPixels.toFloat()
    )
    val borderWidth =
        if (Color.alpha(borderColor) > 0) UiUtils.dpToPixels(borderWidthInDp) else 0
    this.setStroke(borderWidth, borderColor)
    this.setColor(fillColor)
    return this
}

fun GradientDrawable.getStyledCircleDrawable(
    fillColor: Int = Color.TRANSPARENT,
    borderColor: Int = Color.TRANSPARENT,
    borderWidthInDp: Int = 0
): GradientDrawable {
    // The radii passed below are the result of converting 0 dp.
    this.shape = GradientDrawable.OVAL
    val cornerRadiusInPixels = UiUtils.dpToPixels(0).toFloat()
    this.cornerRadii = FloatArray(8) { cornerRadiusInPixels }
    val borderWidth =
        if (Color.alpha(borderColor) > 0) UiUtils.dpToPixels(borderWidthInDp) else 0
    this.setStroke(borderWidth, borderColor)
    this.setColor(fillColor)
    return this
}


// Other
inline fun <T : Any> T?.whenNotNullUse(callback: (T) -> Unit) =
    this?.also(callback)

/**
 * Only the first character is upper-cased with the default locale, and the rest is left unchanged,
 * so "hello world" becomes "Hello world" and an empty string is returned as is.
 */
fun String.toTitleCase(): String {
    var toRet = this
    if (this.isNotEmpty()) {
        toRet =
            this.substring(0, 1).uppercase(Locale.getDefault()) + this.substring(1)
    }

    return toRet
}

/**
 * Pads with zeroes up to the digit count of maxNumberLimit, so 7 with 100 gives "007", while a
 * number already that long is unchanged. A null limit becomes "null", four characters long, so 7
 * gives "0007".
 */
fun Int.addLeadingZeroes(maxNumberLimit: Int?): String {
    val maxNumberLength = maxNumberLimit.toString().length
    var toRetNumber = this.toString()
    while (toRetNumber.length < maxNumberLength) {
        toRetNumber = "0$toRetNumber"
    }
    return toRetNumber
}

fun String.toNumberOrdinal(): String {
    val ordinalFormatter = MessageFormat("{0,ordinal}", Locale.getDefault())
    // Only non-empty strings of ASCII digits are formatted, and anything else is returned
    // untouched. The ordinal suffix comes from the default locale and is upper-cased, so "3" in
    // English gives "3RD".
    return if (this.isNotBlank() && this.checkIfContainsOnlyNumbers()) {
        ordinalFormatter.format(arrayOf(this.toInt())).uppercase(Locale.ROOT)
    } else {
        this
    }
}

/**
 * Unlike the String overload, there is no input check here, so any Int, negative ones included,
 * goes to the formatter.
 */
fun Int.toNumberOrdinal(): String {
    val ordinalFormatter = MessageFormat("{0,ordinal}", Locale.getDefault())
    return ordinalFormatter.format(arrayOf(this)).uppercase(Locale.ROOT)
}

fun String.checkIfContainsOnlyNumbers(): Boolean {
    // The + needs at least one digit, so an empty string gives false, and signs, spaces and
    // decimal points also fail.
    return this.matches("[0-9]+".toRegex())
}
