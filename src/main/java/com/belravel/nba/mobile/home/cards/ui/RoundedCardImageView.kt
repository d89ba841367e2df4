/*
 * Shows an image with rounded corners by placing a centre-cropped ImageView inside a flat card
 * view. The card's corner radius clips the image, and it is 8dp unless setCornerRadius changes it.
 */
package com.belravel.nba.mobile.home.cards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.belravel.common.android.ui.UiUtils

/**
 * An image with rounded corners: a card view clipping the [imageView] it holds.
 */
class RoundedCardImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    val imageView: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        adjustViewBounds = true
    }

    init {
        radius = UiUtils.dpToPixels(8).toFloat()
        cardElevation = 0f
        // With overlap prevention off, the card adds no padding to keep the image away from the
        // rounded corners, so the image reaches the edges.
        preventCornerOverlap = false
        // The image fills the card's width, and with adjustViewBounds its height follows the
        // image's aspect ratio.
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setCornerRadius(radiusInDp: Int) {
        radius = UiUtils.dpToPixels(radiusInDp).toFloat()
    }
}
