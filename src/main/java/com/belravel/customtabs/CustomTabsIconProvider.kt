package com.belravel.customtabs

import android.content.Context
import android.net.Uri
import com.belravel.customtabs.customtabtypes.CustomTabTypes

/**
 * Supplies a CustomTabLayout's look: each tab's icon and style, and the colours and corner radius
 * shared by all tabs. The view pager's adapter (CustomTabsAdapter) is the usual provider.
 */
interface CustomTabsIconProvider {

    fun getTabIcon(c: Context, position: Int): Uri?

    fun getUnselectedTabIndicatorColor(c: Context): Int?

    fun getPageBackgroundTint(c: Context, position: Int): Int

    fun getBorderRadius(): CardCornerRadius

    fun getType(position: Int): CustomTabTypes
}
