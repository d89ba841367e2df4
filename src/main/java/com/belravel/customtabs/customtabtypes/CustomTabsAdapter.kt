/*
 * Reads tab styling from XML nodes and uses it to answer the icon provider's questions. The style
 * node supplies colors, corner radius and tab type for the whole set, while the nodes the subclass
 * returns per position supply icons. Missing or malformed text gives null or a fixed default
 * instead of an exception.
 */
package com.belravel.customtabs.customtabtypes

import android.content.Context
import android.graphics.Color
import android.net.Uri
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.xml.Node
import com.belravel.customtabs.CardCornerRadius
import com.belravel.customtabs.CustomTabsIconProvider

abstract class CustomTabsAdapter(val fm: FragmentManager) : FragmentStatePagerAdapter(fm), CustomTabsIconProvider {

    abstract val styleNode: Node

    // Override to provide nodes to the adapter for icons and title text config
    abstract fun getTabNode(position: Int): Node?

    override fun getTabIcon(c: Context, position: Int): Uri? {
        // Negative positions skip the node lookup, and a missing node, a missing ImageURL child or
        // blank text all give null.
        return if (position > -1) {
            getTabNode(position)?.getTextForChild("ImageURL")?.takeIf { it.isNotBlank() }?.toUri()
        } else null

    }

    override fun getUnselectedTabIndicatorColor(c: Context): Int? {
        return styleNode.getTextForChild("InactiveTabIndicatorColor")
            ?.takeIf { it.isNotBlank() }
            ?.let {
                // Color.parseColor throws on text it cannot read, such as "blue-ish", and that
                // case becomes null instead of a crash.
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    // Bad data
                    null
                }
            }
    }

    override fun getPageBackgroundTint(c: Context, position: Int): Int {
        return UiUtils.colorFromHex(c, styleNode.getTextForChild("BackgroundColor"), android.R.color.transparent)
    }

    override fun getBorderRadius(): CardCornerRadius {
        return styleNode.getTextForChild("BorderRadius")
            ?.let {
                try {
                    // valueOf needs the exact constant name, so "LOW" matches but "low" throws and
                    // falls back to LOW, as does a missing child.
                    CardCornerRadius.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            }
            ?: CardCornerRadius.LOW
    }

    /**
     * The result ignores position, so every tab shares one style. Matching is case-sensitive, so
     * "pill" maps to DEFAULT_TAB.
     */
    override fun getType(position: Int): CustomTabTypes {
        return styleNode.getTextForChild("TabStyle")?.let {
            when (it) {
                "Pill" -> CustomTabTypes.PILL
                "Image" -> CustomTabTypes.ROUNDED_IMAGES
                "Modern" -> CustomTabTypes.LEFT_UNDERLINED
                "Dropdown" -> CustomTabTypes.DROP_DOWN
                else -> CustomTabTypes.DEFAULT_TAB
            }
        } ?: CustomTabTypes.DEFAULT_TAB
    }

}
