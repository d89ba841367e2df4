/*
 * Callback for a card list host to apply title bar colors, visibility, optional bar data and
 * style.
 */
package com.belravel.nba.mobile.home.cards

import com.belravel.common.android.model.DynamicTitleBarData

interface CardListFragmentHost {
    fun applyTitlebarStyling(
        backgroundColor: Int,
        tintColor: Int,
        showTitlebar: Boolean,
        data: DynamicTitleBarData?,
        style: Style? = null
    )
}
