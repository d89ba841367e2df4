/*
 * Enumerates the tab styles and, for each, picks the class that builds one tab view and the
 * companion routine that configures the whole layout for that style. Both when blocks list every
 * constant without an else, so a new constant will not compile until it has a branch in each.
 */
package com.belravel.customtabs.customtabtypes

import androidx.databinding.ViewDataBinding
import com.google.android.material.tabs.TabLayout
import com.belravel.customtabs.CustomTabLayout
import com.belravel.customtabs.customtabtypes.dropdownTab.DropDownTab

enum class CustomTabTypes {

    FILLED_FILTER, LEFT_UNDERLINED, PILL, ROUNDED_IMAGES, DEFAULT_TAB, DROP_DOWN;

    /**
     * Each call builds a new tab view, and the chosen class inflates its own binding in its
     * constructor.
     */
    internal fun getView(tab: TabLayout.Tab, parent: CustomTabLayout): CustomTabBase<out ViewDataBinding> {
        return when (this) {
            FILLED_FILTER -> FilledFilterTab(tab, parent)
            LEFT_UNDERLINED -> LeftUnderlinedTab(tab, parent)
            PILL -> PillTab(tab, parent)
            ROUNDED_IMAGES -> RoundedImagesTab(tab, parent)
            DROP_DOWN -> DropDownTab(tab, parent)
            DEFAULT_TAB -> DefaultTab(tab, parent)
        }
    }

    internal fun setStyle(parent: CustomTabLayout) {
        when (this) {
            FILLED_FILTER -> FilledFilterTab.setTabLayoutStyle(parent)
            LEFT_UNDERLINED -> LeftUnderlinedTab.setTabLayoutStyle(parent)
            PILL -> PillTab.setTabLayoutStyle(parent)
            ROUNDED_IMAGES -> RoundedImagesTab.setTabLayoutStyle(parent)
            DROP_DOWN -> DropDownTab.setTabLayoutStyle(parent)
            DEFAULT_TAB -> DefaultTab.setTabLayoutStyle(parent)
        }
    }

}
