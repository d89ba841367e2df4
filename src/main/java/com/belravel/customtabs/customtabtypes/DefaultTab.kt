/*
 * Plain tab style whose layout is driven by data binding: bind passes the platform tab and this
 * wrapper to the binding, and the companion sets a height of 48 with stretch-or-scroll mode.
 */
package com.belravel.customtabs.customtabtypes

import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayout
import com.belravel.customtabs.CustomTabLayout
import com.belravel.customtabs.customtabtypes.databinding.CustomTabsDefaultTabBinding

class DefaultTab(
    tab: TabLayout.Tab,
    parent: CustomTabLayout
) : CustomTabBase<CustomTabsDefaultTabBinding>(tab, parent, CustomTabsDefaultTabBinding.inflate(LayoutInflater.from(parent.context))) {


    override fun bind(tab: TabLayout.Tab, parent: TabLayout) {
        binding.tab = tab
        binding.customTab = this
    }

    companion object {
        fun setTabLayoutStyle(parent: CustomTabLayout) {
            parent.setTabHeight(48f)
            parent.setTabStretchOrScroll()
        }
    }
}
