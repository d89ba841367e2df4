/*
 * Filled filter tab style in which each tab is inset 7 dp at top and bottom, and every bind
 * recolors the indicator card and the label from the selection state.
 */
package com.belravel.customtabs.customtabtypes

import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayout
import com.belravel.customtabs.CustomTabLayout
import com.belravel.customtabs.customtabtypes.databinding.CustomTabsFilledFilterTabBinding

class FilledFilterTab(tab: TabLayout.Tab,
                      parent: CustomTabLayout) : CustomTabBase<CustomTabsFilledFilterTabBinding>(tab, parent, CustomTabsFilledFilterTabBinding.inflate(LayoutInflater.from(parent.context)), marginTopDP = 7f, marginBottomDP = 7f) {


    override fun bind(tab: TabLayout.Tab, parent: TabLayout) {
        binding.indicator.setCardBackgroundColor(if (isSelected) indicatorColor else 0xdddddd)
        binding.text1.setTextColor(if (isSelected) selectedTabTextColor else unselectedTabTextColor)
    }

    companion object {
        fun setTabLayoutStyle(layout: TabLayout) {
            // Sets only the height of 52 and, unlike the default style, leaves the tab mode
            // unchanged.
            layout.setTabHeight(52f)
        }
    }

}
