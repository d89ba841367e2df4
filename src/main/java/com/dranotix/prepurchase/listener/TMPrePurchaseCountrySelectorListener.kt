package com.dranotix.prepurchase.listener

import com.dranotix.discoveryapi.enums.TMMarketDomain

/**
 * Reports the country selector: the drop-down opened or closed, the dialog dismissed and the
 * market chosen.
 */
interface TMPrePurchaseCountrySelectorListener {
    fun onCountryPickerOpened()

    fun onCountryPickerClosed()

    fun onCountryPickerDialogDismissed()

    fun onMarketChange(marketDomain: TMMarketDomain)
}
