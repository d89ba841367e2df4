/*
 * Base for custom tab views. It sets a data-binding layout as a tab's custom view and gives
 * subclasses the owning layout's colors, selection state and corner radius to use in bind.
 * Construction sets the view, binds once, sets the height and margins, flattens a surrounding app
 * bar and clears ripples and the tab background. The companion adds TabLayout extensions for
 * height, gravity and mode. It also holds one shared layout listener: after a layout change it
 * measures every custom tab view and chooses stretched fixed tabs when they fit the width, or
 * left-aligned scrolling tabs when they do not.
 */
package com.belravel.customtabs.customtabtypes

import android.app.Activity
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.belravel.customtabs.CustomTabLayout

abstract class CustomTabBase<T : ViewDataBinding> (
    val tab: TabLayout.Tab,
    val parent: CustomTabLayout,
    val binding: T,
    marginTopDP:Float = 0f,
    marginBottomDP:Float = 0f
) {

    companion object {
        fun TabLayout.setTabHeight(height:Float = ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()) {
            // The height is given in dp and converted to pixels; a negative size marker such as
            // the default WRAP_CONTENT (-2) is kept as it is.
            layoutParams.height = if (height < 0) height.toInt() else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.resources.displayMetrics).toInt()
            // Assigning the params back makes the view apply the changed height.
            layoutParams = layoutParams
        }

        fun CustomTabLayout.setTabStretchOrScroll() {
            // All layouts share one listener instance, and the setter ignores an identical
            // reassignment.
            layoutChangeListener = stretchLayoutChangeListener

            requestLayout()
        }

        //todo: there are other variants of tab sizing that we could use
        fun TabLayout.setTabStretch() {
            // Changed only when different, because the layout listener calls this after layout
            // changes.
            if (tabGravity != TabLayout.GRAVITY_FILL) {
                tabGravity = TabLayout.GRAVITY_FILL
            }
            if (tabMode != TabLayout.MODE_FIXED) {
                tabMode = TabLayout.MODE_FIXED
            }
        }

        //todo: there are other variants of tab sizing that we could use
        fun TabLayout.setTabLeftAligned() {
            if (tabGravity != TabLayout.GRAVITY_START) {
                tabGravity = TabLayout.GRAVITY_START
            }
            if (tabMode != TabLayout.MODE_SCROLLABLE) {
                tabMode = TabLayout.MODE_SCROLLABLE
            }
        }

        fun TabLayout.disableRipple() {
            tabRippleColor = null
        }

        private val stretchLayoutChangeListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                @Suppress("NAME_SHADOWING")
                val v = v as? CustomTabLayout ?: return

                // Before the layout is measured, the screen width is used instead, which requires
                // the context to be an Activity.
                val parentWidth = if (v.measuredWidth > 0) {
                    v.measuredWidth
                } else {
                    val activity = v.context as Activity
                    val displayMetrics = DisplayMetrics()
                    activity.windowManager.defaultDisplay.getMetrics( displayMetrics)
                    displayMetrics.widthPixels
                }

                (v.getChildAt(0) as ViewGroup).apply {
                    // The group is the layout's first child, the strip that holds one view per
                    // tab.
                    val group = this
                    (0 until childCount).mapNotNull { getChildAt(it) as TabLayout.TabView }
                        .mapNotNull { it.tab?.customView }
                        .apply {
                            // Each custom view is measured at its minimum width with no limit, and
                            // at exactly the larger of its minimum height and the strip height.
                            // The widest result wins, or 0 when there are no custom views.
                            val tabWidth = map { it.apply {
                                measure(
                                    View.MeasureSpec.makeMeasureSpec(minimumWidth, View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(if (minimumHeight > group.measuredHeight) minimumHeight else group.measuredHeight, View.MeasureSpec.EXACTLY)
                                ) }.measuredWidth }.maxOrNull() ?: 0

                            // For example, a widest tab of 120px across 3 strip children needs
                            // 360px. In a 320px layout the tabs scroll left-aligned; in a 400px
                            // layout they stretch. The count includes strip children without a
                            // custom view.
                            if (tabWidth * group.childCount > parentWidth) {
                                v.setTabLeftAligned()
                            }
                            else {
                                v.setTabStretch()
                            }
                        }
                }
            }
        }
    }

    init {
        // Set before the first refresh, so bind already works with the attached view.
        tab.customView = binding.root
        refresh()
        // Height and margins are applied only when the root already has layout params, and margins
        // only when those params support them.
        binding.root.layoutParams?.also { layoutParams ->
            val resources = binding.root.context.resources
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                // Margins are given in dp. For example, 4dp at a density of 2.0 becomes 8px.
                topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginTopDP, resources.displayMetrics).toInt()
                bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginBottomDP, resources.displayMetrics).toInt()
            }
        }

        attemptToRemoveDropShadow()

        parent.disableRipple()

        // Removes the tab's own background so that only the custom view draws.
        tab.view.background = null
    }

    val backgroundColor get() = parent.backgroundColor

    val unselectedTabTextColor get() = parent.unselectedTextColor
    val selectedTabTextColor get() = parent.selectedTextColor

    /**
     * When nothing is selected (position -1), the first tab counts as selected.
     */
    val isSelected get() =  tab.isSelected || parent.selectedTabPosition == tab.position || (parent.selectedTabPosition == -1 && tab.position == 0)
    val indicatorColor get() = if (isSelected) parent.indicatorColor else Color.TRANSPARENT
    /**
     * Uses the default when there is no provider or the provider returns null.
     */
    fun getUnselectedIndicatorColor(defaultColor: Int = Color.TRANSPARENT) = parent.getUnselectedIndicatorColor() ?: defaultColor

    val borderRadius get() = parent.getBorderRadius()

    private fun attemptToRemoveDropShadow() {
        (parent.parent as? AppBarLayout)?.run {
            elevation = 0f
            stateListAnimator = null
        }
    }

    fun refresh() = bind(tab, parent)

    protected fun loadIcon(image: ImageView) {
        // Only tabs with a valid position load an icon, and the image is loaded through Glide.
        if (tab.position > -1) {
            if (parent is CustomTabLayout) {
                parent.iconsProvider?.getTabIcon(parent.context, tab.position)?.also {
                    Glide.with(parent.context).load(it).into(image)
                }
            }
        }
    }

    /**
     * Called by every refresh. Subclasses read the colors and selection state above to style the
     * bound view.
     */
    protected abstract fun bind(tab: TabLayout.Tab, parent: TabLayout)
}
