/*
 * Sets up the toolbar's country flag icon and its market drop-down. The icon first shows the flag
 * for PrePurchaseSDK.currentMarketDomain. Unless hidden, a click closes an expanded bottom sheet,
 * opens TMPrePurchaseDropDown and hides the pointer layout. A pick writes the new market back to
 * PrePurchaseSDK, redraws the flag, notifies the listener and then calls the selection callback.
 */
package com.dranotix.prepurchase.internal

import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.prepurchase.R
import com.dranotix.prepurchase.listener.TMPrePurchaseCountrySelectorListener
import com.dranotix.prepurchase.listener.TMPrePurchaseDropDownClickListener
import com.dranotix.prepurchase.util.CountrySelectorUtils
import com.dranotix.prepurchase.util.TMPrePurchaseDropDown
import com.dranotix.prepurchase.viewmodel.PrePurchaseSDK
import timber.log.Timber

// Helper that wires up the toolbar's country selector icon and its drop-down menu.
internal fun setUpCountrySwitcher(
    context: Context,
    toolbar: Toolbar?,
    transparentBG: View?,
    countrySwitchBottomSheetBehavior: BottomSheetBehavior<View>?,
    bottomSheet: ConstraintLayout?,
    window: Window,
    labelAnalytics: String,
    hideCountrySelector: Boolean,
    tmPrePurchaseCountryPickerListener: TMPrePurchaseCountrySelectorListener?,
    selection: (TMMarketDomain) -> Unit
) {
    Timber.i("Starting setup: $labelAnalytics")
    // Both lookups return null when the toolbar is null, so the whole setup then does nothing.
    val ivCountrySelector: ImageView? = toolbar?.findViewById(R.id.iv_country_selector)
    val pointerLayout: View? = toolbar?.findViewById(R.id.pointer_layout)
    // The flag background is set before the hidden check, so even a hidden icon carries the
    // current market's flag.
    ivCountrySelector?.let { iv_country_selector ->
        iv_country_selector.background = CountrySelectorUtils.getCountryFlag(PrePurchaseSDK.currentMarketDomain, context)
        // Show the selector unless it is hidden
        if (!hideCountrySelector){
            iv_country_selector.visibility = View.VISIBLE
            iv_country_selector.setOnClickListener {
                // Close an expanded bottom sheet before opening the drop-down
                if(countrySwitchBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    transparentBG?.visibility = View.GONE
                    bottomSheet?.visibility = View.GONE
                    window.statusBarColor = context.resources.getColor(R.color.tm_rebrand_status_bar_color, null)
                    tmPrePurchaseCountryPickerListener?.onCountryPickerDialogDismissed()
                }

                // This runs after any dismissal callback above, so the listener sees the sheet
                // dismissed before the picker opened.
                tmPrePurchaseCountryPickerListener?.onCountryPickerOpened()
                TMPrePurchaseDropDown(
                    context,
                    object : TMPrePurchaseDropDownClickListener {
                        override fun onMenuItemClicked(item: TMMarketDomain) {
                            // The shared market is updated first, so the listener and the
                            // selection callback below both read the new value from
                            // PrePurchaseSDK.
                            PrePurchaseSDK.currentMarketDomain = item
                            iv_country_selector.background = CountrySelectorUtils.getCountryFlag(item, context)
                            tmPrePurchaseCountryPickerListener?.onMarketChange(item)
                            Timber.i("Selected Market Browsing Domain: $item")
                            // This runs last, after the flag, the shared state and the listener
                            // have all been updated.
                            selection(item)
                        }

                        override fun onMenuDismissed() {
                            Timber.i("Country Selector Menu Dismissed")
                            tmPrePurchaseCountryPickerListener?.onCountryPickerClosed()
                        }
                    }
                ).show(iv_country_selector)
                // This runs right after the menu is shown, on every click.
                pointerLayout?.visibility = View.GONE
            }
        } else {
            iv_country_selector.visibility = View.GONE
        }
    }
}
