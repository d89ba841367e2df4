/*
 * Renders a tab whose content is an image from the layout's icons provider instead of text. The
 * constructor inflates the binding and restyles the parent layout with a drawable selector
 * indicator at the bottom and a wrap-content height. Each bind asks Glide for the tab's bitmap.
 * When the bitmap is ready, the callback sizes the tab to it and grows the parent's height, then
 * reapplies the stretch-or-scroll mode. A custom indicator view is shown only while the tab is
 * unselected.
 */
package com.belravel.customtabs.customtabtypes

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.belravel.common.android.ui.UiUtils
import com.belravel.customtabs.CustomTabLayout
import com.belravel.customtabs.customtabtypes.databinding.CustomTabsRoundedImagesTabBinding

/** Tab that is fully defined by an image, rather than text **/
class RoundedImagesTab(tab: TabLayout.Tab, parent: CustomTabLayout) :
    CustomTabBase<CustomTabsRoundedImagesTabBinding>(tab, parent, CustomTabsRoundedImagesTabBinding.inflate(LayoutInflater.from(parent.context))){

        init {
            // WRAP_CONTENT is negative (-2), so the height check in bind's bitmap callback always
            // passes the first time and replaces it with a fixed pixel height.
            parent.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            parent.setSelectedTabIndicator(AppCompatResources.getDrawable(
                parent.context,
                R.drawable.custom_tabs_rounded_images_selector
            ))
            parent.setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_BOTTOM)
            parent.isTabIndicatorFullWidth = true
        }

    companion object {
        fun setTabLayoutStyle(layout: CustomTabLayout) {
            layout.setTabStretchOrScroll()
        }
    }

    override fun bind(tab: TabLayout.Tab, parent: TabLayout) {

        // A detached tab has position -1, and only a CustomTabLayout exposes iconsProvider, so
        // either case skips the image load.
        if (tab.position > -1 && parent is CustomTabLayout) {
            val iconUri = parent.iconsProvider?.getTabIcon(parent.context, tab.position)
            iconUri?.let {
                Glide.with(parent.context)
                    .asBitmap()
                    .load(it)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            binding.imageIcon.minimumWidth = resource.width
                            binding.imageIcon.minimumHeight = resource.height
                            binding.root.minimumWidth = resource.width
                            binding.root.minimumHeight = resource.height
                            // The parent only grows, never shrinks, so it fits the tallest bitmap
                            // plus a 20dp margin: a 100px bitmap at 2x density sets height 100 +
                            // 40 = 140.
                            if (parent.layoutParams.height < resource.height + UiUtils.dpToPixels(
                                    20
                                )
                            ) {
                                parent.layoutParams.height =
                                    resource.height + UiUtils.dpToPixels(20)
                                // Reassigning the same params object makes the view request a new
                                // layout, so the changed height takes effect.
                                parent.layoutParams = parent.layoutParams
                            }
                            parent.setTabStretchOrScroll()
                        }
                    })

            }
        }

        loadIcon(binding.imageIcon)
        binding.indicatorcustom.setBackgroundColor(this.getUnselectedIndicatorColor())
        // The indicator is inverted: it is visible on unselected tabs and hidden on the selected
        // one.
        if(!this.isSelected) {
            binding.indicatorcustom.visibility = View.VISIBLE

        }else {
            binding.indicatorcustom.visibility = View.INVISIBLE
        }
    }
}
