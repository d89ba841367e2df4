/*
 * Pill toggle tab style built from three layered drawables: an opening cap, a center body and a
 * closing cap, each recolored on bind through multiply color filters. The first tab's opening cap
 * and the last tab's closing cap are colored as borders, and the selector layers carry the
 * indicator color only on the selected tab. Building a tab while the layout is empty starts a
 * bounce animation, limited by a counter kept in shared preferences.
 */
package com.belravel.customtabs.customtabtypes

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.BounceInterpolator
import com.google.android.material.tabs.TabLayout
import com.belravel.customtabs.CustomTabLayout
import com.belravel.customtabs.customtabtypes.databinding.CustomTabsPillToggleTabBinding

class PillTab(tab: TabLayout.Tab, parent: CustomTabLayout) : CustomTabBase<CustomTabsPillToggleTabBinding>(tab, parent, CustomTabsPillToggleTabBinding.inflate(LayoutInflater.from(parent.context))) {

    init {
        // Clears the layout's own indicator, because selection is drawn by the pill's selector
        // layers.
        parent.setSelectedTabIndicator(0)
        // Only a tab built while the layout has no tabs starts the bounce.
        if(parent.tabCount == 0){
            animateBounce()
        }
    }

    private fun animateBounce() {

        val sharedPreferences = parent.context.getSharedPreferences("pillTab", Context.MODE_PRIVATE)
        val animationsCount = sharedPreferences.getInt("pillTabAnimationCount", 0)
        // Counts 0, 1 and 2 pass and count 3 returns, so the bounce plays at most three times
        // while the stored preferences last.
        if(animationsCount > 2){
            return
        }
        val dp = 30f
        val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                parent.context.resources.displayMetrics
        )

        // Moves the layout's first child 30 dp left and back over 1.7 s with a bounce, after a 1.2
        // s delay; at density 2 that is 60 px.
        val animation = ObjectAnimator.ofFloat(parent.getChildAt(0), "translationX", 0f, -px, 0f)
        animation.setDuration(1700)
        animation.setInterpolator(BounceInterpolator())
        animation.setStartDelay(1200)
        animation.start()

        parent.context.getSharedPreferences("pillTab",Context.MODE_PRIVATE).edit().putInt("pillTabAnimationCount", animationsCount + 1).apply()
    }

    override fun bind(tab: TabLayout.Tab, parent: TabLayout) {

        binding.tab = tab
        binding.customTab = this
        val rd = binding.centerPill.background
        if (rd is LayerDrawable) {
            val background = rd.findDrawableByLayerId(R.id.background)
            // Multiplying by color 0 zeroes alpha, so the center background layer stays hidden
            // while the foreground takes the unselected color.
            setColorFilterMultiply(background,0)
            val fg = rd.findDrawableByLayerId(R.id.foreground)
            setColorFilterMultiply(fg, getUnselectedIndicatorColor())
            val selector = rd.findDrawableByLayerId(R.id.selector)
            setColorFilterMultiply(selector, if (tab.isSelected) indicatorColor else getUnselectedIndicatorColor())
        }
        binding.centerPill.invalidate()

        val startPill = binding.openingPill.drawable
        if (startPill is LayerDrawable) {
            colorizeRoundedDrawabled(startPill, this, tab.position == 0, tab.isSelected)
        }
        binding.openingPill.invalidate()

        val endPill = binding.closingPill.drawable
        if (endPill is LayerDrawable) {
            colorizeRoundedDrawabled(endPill, this, tab.position == parent.tabCount - 1, tab.isSelected)
        }
        binding.closingPill.invalidate()

    }

    private fun setColorFilterMultiply(drawable: Drawable, color: Int) {
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    private fun colorizeRoundedDrawabled(drawable: LayerDrawable, tab: PillTab, imBorder: Boolean, imSelected: Boolean) {
        val background = drawable.findDrawableByLayerId(R.id.background)
        // Border caps hide the background and tint the foreground, and inner caps do the reverse,
        // so only one of the two layers shows.
        setColorFilterMultiply(background, if (imBorder) 0 else tab.getUnselectedIndicatorColor())
        val fg = drawable.findDrawableByLayerId(R.id.foreground)
        setColorFilterMultiply(fg, if (imBorder) tab.getUnselectedIndicatorColor() else 0)
        val selector = drawable.findDrawableByLayerId(R.id.selector)
        setColorFilterMultiply(selector, if(imSelected) tab.indicatorColor else 0)
    }

    companion object {

        fun setTabLayoutStyle(layout: CustomTabLayout) {
            layout.setTabHeight(48f)
            layout.setTabStretchOrScroll()
            // Removes padding from the layout's first child, the same view the bounce moves.
            layout.getChildAt(0)?.setPadding(0, 0, 0, 0)
        }
    }
}
