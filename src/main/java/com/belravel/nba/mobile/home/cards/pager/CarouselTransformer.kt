package com.belravel.nba.mobile.home.cards.pager

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * The magnification effect of a card carousel: the centred page shows at full size and the pages
 * beside it shrink and fade as they move off centre.
 */
class CarouselTransformer(private val context: Context) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val viewPager = page.parent as? ViewPager
        // With side padding the centred page sits at an offset; correct for it.
        val offset = if (viewPager != null && viewPager.measuredWidth > 0) {
            viewPager.paddingLeft.toFloat() / (viewPager.measuredWidth - viewPager.paddingLeft - viewPager.paddingRight).coerceAtLeast(1)
        } else 0f
        val distance = abs(position - offset).coerceAtMost(1f)
        val scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - distance)
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - distance)
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.6f
    }
}
