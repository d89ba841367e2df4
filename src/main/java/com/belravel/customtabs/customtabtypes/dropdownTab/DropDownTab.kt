/*
 * Presents the tab row as a single full-width dropdown spinner. Only the first tab view stays
 * visible, and the spinner inside it mirrors the layout's selected tab. Each bind hides and widens
 * the tab views, syncs the spinner, then sets the layout height. The height is a fixed 52 for text
 * tabs. For icon tabs it is computed from the selected tab's bitmap, which is loaded on a
 * background coroutine and applied on the main thread.
 */
package com.belravel.customtabs.customtabtypes.dropdownTab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.belravel.common.android.ui.UiUtils
import com.belravel.customtabs.CustomTabLayout
import com.belravel.customtabs.customtabtypes.CustomTabBase
import com.belravel.customtabs.customtabtypes.databinding.CustomTabsDropDownTabBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.max

class DropDownTab(tab: TabLayout.Tab, parent: CustomTabLayout) :
    CustomTabBase<CustomTabsDropDownTabBinding>(tab, parent, CustomTabsDropDownTabBinding.inflate(LayoutInflater.from(parent.context))) {


    companion object{
        fun setTabLayoutStyle(layout: CustomTabLayout) {
            layout.tabGravity = TabLayout.GRAVITY_FILL
            layout.tabMode = TabLayout.MODE_FIXED
            layout.setTabHeight(52f)
        }
    }

    init {
        // Resource id 0 clears the indicator drawable, because the spinner itself shows the
        // selection.
        parent.setSelectedTabIndicator(0)
        binding.spinner.tab = this
    }



    override fun bind(tab: TabLayout.Tab, parent: TabLayout) {
        resizeSpinners()
        updateSpinner()
        if(tab.position > -1 && parent is CustomTabLayout){
            // The text checked is the selected tab's, not the bound tab's, because the single
            // visible spinner shows the selected entry.
            val actualTab = parent.getTabAt(parent.selectedTabPosition)!!
            // When the text is blank and no icon exists, the height is left unchanged.
            if(actualTab.text.isNullOrBlank()) {
                if (parent.iconsProvider?.getTabIcon(
                        parent.context,
                        tab.position
                    ) != null
                ) {
                    setHeightViaLargestBitmap()
                }
            }else{
                parent.setTabHeight(52f)
            }
        }else{
            parent.setTabHeight(52f)
        }

        binding.spinner.cornerRadius = borderRadius
    }

    /**
     * The bitmap is fetched with a blocking get(), so this runs on the IO dispatcher. Only the
     * layout change is posted to Main.
     */
    private fun setHeightViaLargestBitmap() = GlobalScope.launch(Dispatchers.IO) {
        var maxHeight = UiUtils.dpToPixels(18)
        val uri = parent.iconsProvider?.getTabIcon(parent.context, parent.selectedTabPosition)
        uri?.let {
            // The height is at least 18dp. With a 60px bitmap and 18dp = 36px, maxHeight becomes
            // 60.
            maxHeight = max(
                Glide.with(parent.context)
                    .asBitmap()
                    .load(it)
                    .submit()
                    .get().height,
                maxHeight
            )
        }
        launch(Dispatchers.Main) {
            // Continuing the example at 2x density: 60 + 28 × 2 plus vertical padding gives 116px
            // before padding.
            parent.layoutParams.height =
                maxHeight + UiUtils.dpToPixels(14) * 2 + parent.paddingTop + parent.paddingBottom
            parent.layoutParams = parent.layoutParams
        }
    }

    private fun resizeSpinners() {
        // Child 0 of the TabLayout is the strip that holds the individual tab views.
        val parent = this.parent.getChildAt(0) as ViewGroup
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val linearParams = view.layoutParams as? LinearLayout.LayoutParams
            // Every tab view takes the strip's full measured width. Since only index 0 stays
            // visible, one tab spans the whole row.
            view.layoutParams?.width = parent.measuredWidth
            if (i != 0) {
                view.visibility = View.GONE
                linearParams?.let {
                    view.layoutParams = it
                }
            } else {
                view.visibility = View.VISIBLE
                linearParams?.let {
                    view.layoutParams = it
                }
            }
            binding.root.requestLayout()
        }
    }
    private fun updateSpinner(): Spinner {
        val spinner = binding.spinner
        spinner.tab = this
        // setSelection is called only on a mismatch, which avoids redundant selection changes on
        // every bind.
        if (spinner.selectedItemPosition != parent.selectedTabPosition) {
            spinner.setSelection(parent.selectedTabPosition)
        }
        return spinner
    }
}
