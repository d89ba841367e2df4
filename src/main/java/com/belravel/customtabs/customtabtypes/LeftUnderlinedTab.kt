/*
 * Left-aligned underlined tab style that uses two indicators. The layout's own selected-tab
 * indicator, set up in each tab's init, marks the selected tab, while a card inside each tab,
 * drawn in the unselected indicator color, marks the others. Each tab construction reapplies the
 * same layout settings, so the values stay the same however many tabs exist.
 */
package com.belravel.customtabs.customtabtypes

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.belravel.common.android.ui.UiUtils
import com.belravel.customtabs.CustomTabLayout
import com.belravel.customtabs.customtabtypes.databinding.CustomTabsLeftAlignedUnderlinedBinding

class LeftUnderlinedTab(tab: TabLayout.Tab,
                        parent: CustomTabLayout) : CustomTabBase<CustomTabsLeftAlignedUnderlinedBinding>(tab, parent, CustomTabsLeftAlignedUnderlinedBinding.inflate(LayoutInflater.from(parent.context))) {

    init {
        parent.setSelectedTabIndicator(R.drawable.custom_tabs_left_underlined_selector)
        parent.setSelectedTabIndicatorGravity(Gravity.LEFT)
        parent.setSelectedTabIndicatorHeight(UiUtils.dpToPixels(10))
        parent.setTabIndicatorFullWidth(false)
        parent.setTabMode(TabLayout.MODE_SCROLLABLE)

        // Colors the label at construction so it is right before the first bind.
        binding.text1.setTextColor(if (isSelected) selectedTabTextColor else unselectedTabTextColor)
    }

    override fun bind(tab: TabLayout.Tab, parent: TabLayout) {
        binding.text1.setTextColor(if (isSelected) selectedTabTextColor else unselectedTabTextColor)
        // The card is hidden on the selected tab, which the layout's indicator already marks, and
        // also whenever the unselected color is 0.
        if (isSelected || getUnselectedIndicatorColor() == 0) {
            binding.indicatorcustom.visibility = View.INVISIBLE
        } else {
            binding.indicatorcustom.setCardBackgroundColor(getUnselectedIndicatorColor())
            binding.indicatorcustom.visibility = View.VISIBLE
        }
    }

    companion object {
        fun setTabLayoutStyle(layout: TabLayout) {
            layout.setTabHeight(52f)
            layout.setTabLeftAligned()
        }
    }

}
