/*
 * Extends the Material tab layout so that each new tab gets a custom view object built by an icon
 * provider. When no provider is set, the view pager's adapter is used if it implements the
 * provider interface. The layout stores the custom tab objects it creates and asks every one of
 * them to refresh when the selection, the indicator color or the text colors change. The tabs then
 * read their colors and corner radius back from this layout. Because the adapter fallback needs
 * the pager, setupWithViewPager stores the pager before the base class creates the tabs.
 */
package com.belravel.customtabs

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.belravel.customtabs.customtabtypes.CustomTabBase
import com.belravel.customtabs.customtabtypes.R

class CustomTabLayout(c: Context, attr: AttributeSet) : TabLayout(c, attr) {

    // Falls back to the view pager's adapter while no provider is set
    var iconsProvider: CustomTabsIconProvider? = null
        get() {
            if (field == null) {
                // The lookup is stored only when the adapter is a provider. Otherwise every read
                // tries again, so a pager set later is still found.
                field = viewPager?.adapter?.run { this as? CustomTabsIconProvider }
            }
            return field
        }

    private var viewPager: ViewPager? = null
    private val tabs = mutableListOf<CustomTabBase<*>>()

    var indicatorColor: Int = Color.TRANSPARENT
        private set
    var backgroundColor: Int = Color.TRANSPARENT
        private set

    var unselectedTextColor: Int = ContextCompat.getColor(context, R.color.cards_secondary_text_color)
    var selectedTextColor: Int = ContextCompat.getColor(context, R.color.cards_tint_primary_color)

    init {
        setTabRippleColorResource(android.R.color.transparent)
        stateListAnimator = null

        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                // Every custom tab rebinds, so the tab that just lost the selection also redraws
                // through its own selection check.
                tabs?.forEach { it.refresh() }
            }

            override fun onTabUnselected(tab: Tab) = Unit

            override fun onTabReselected(tab: Tab) = onTabSelected(tab)
        })

        // Goes through the override below, so the initial colors are both stored here and passed
        // to the base class.
        setTabTextColors(unselectedTextColor, selectedTextColor)
    }

    fun getUnselectedIndicatorColor() = iconsProvider?.run { getUnselectedTabIndicatorColor(context) }

    fun getBorderRadius() = iconsProvider?.getBorderRadius() ?: CardCornerRadius.LOW


    override fun setSelectedTabIndicatorColor(color: Int) {
        indicatorColor = color
        // If the base constructor calls this override before this class's fields are assigned, the
        // list is still null, and the safe call allows for that.
        tabs?.forEach { it.refresh() }
        super.setSelectedTabIndicatorColor(color)
    }

    override fun setTabTextColors(normalColor: Int, selectedColor: Int) {
        super.setTabTextColors(normalColor, selectedColor)
        unselectedTextColor = normalColor
        selectedTextColor = selectedColor

        tabs?.forEach { it.refresh() }
    }

    override fun setBackgroundColor(color: Int) {
        if (background != null) {
            // An existing background drawable is tinted rather than replaced, so its shape is
            // kept.
            background.setTint(color)
        } else {
            super.setBackgroundColor(color)
        }

        backgroundColor = color
    }

    internal var layoutChangeListener: OnLayoutChangeListener? = null
        set(value) {
            // Assigning the same listener again does nothing, so it is never registered twice.
            if (field == value) {
                return
            }

            field?.also {
                removeOnLayoutChangeListener(it)
            }

            addOnLayoutChangeListener(value)
            field = value
        }

    override fun removeTab(tab: Tab) {
        super.removeTab(tab)

        // Drops the matching custom tab object so that it is no longer refreshed.
        tabs?.find { it.tab == tab }?.run {
            tabs.remove(this)
        }

        tab.icon
    }

    override fun setupWithViewPager(viewPager: ViewPager?, autoRefresh: Boolean) {
        // Stored before the base call, which creates the tabs, so the provider fallback can
        // already reach the adapter.
        this.viewPager = viewPager
        // The style comes from the type for position 0, so that type sets the look of the whole
        // layout.
        iconsProvider?.getType(0)?.setStyle(this)
        super.setupWithViewPager(viewPager, autoRefresh)
    }

    override fun addTab(tab: Tab, position: Int, selected: Boolean) {
        super.addTab(tab, position, selected)
        iconsProvider?.getType(0)?.setStyle(this)
    }

    override fun newTab(): Tab {
        return super.newTab()
            .also { makeCustomTab(it)?.also { tabs?.add(it) } }
    }

    internal fun makeCustomTab(tab: Tab): CustomTabBase<out ViewDataBinding>? {
        // Returns null when there is no provider or the provider has no type for this position.
        return iconsProvider?.getType(tab.position)?.run { getView(tab, this@CustomTabLayout) }
    }


}
