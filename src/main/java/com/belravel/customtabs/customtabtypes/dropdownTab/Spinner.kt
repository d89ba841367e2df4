/*
 * A dropdown that lists every tab of the layout owning the assigned tab, drawing each row as a
 * tinted card with text, an optional icon and an arrow or check mark. Setting `tab` refreshes the
 * adapter, whose count and rows all read from that tab's parent layout, so nothing shows until a
 * tab with a parent is set. Picking a row selects the tab at the same index in the layout. Opening
 * the dropdown flips the arrow, and regaining window focus turns it back.
 */
package com.belravel.customtabs.customtabtypes.dropdownTab

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatSpinner

import com.bumptech.glide.Glide
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.customtabs.CardCornerRadius
import com.belravel.customtabs.CustomTabLayout
import com.belravel.customtabs.customtabtypes.CustomTabBase
import com.belravel.customtabs.customtabtypes.R

class Spinner(c: Context, attr: AttributeSet) : AppCompatSpinner(c, attr) {

    /**
     * Count and every row come from this tab's parent, so assigning a tab makes the adapter
     * re-read them.
     */
    internal var tab: CustomTabBase<*>? = null
        set(value) {
            field = value
            spinnerAdapter.notifyDataSetChanged()
        }

    internal var cornerRadius = CardCornerRadius.LOW
    private val layoutIdRegular = R.layout.custom_tabs_drop_down_spinner_item
    private val layoutIdNoText = R.layout.custom_tabs_drop_down_spinner_item_no_text

    val tabLayout: CustomTabLayout?
        get() = tab?.parent

    /**
     * getCount returns 0 while tabLayout is null, so the `!!` calls on tabLayout below are only
     * reached once a tab with a parent is set.
     */
    private val spinnerAdapter = object : BaseAdapter() {
        override fun getCount() = tabLayout?.tabCount ?: 0
        override fun getItem(position: Int) = tabLayout!!.getTabAt(position)
        override fun getItemId(position: Int) = position.toLong()

        // Builds on getView, then reshapes the card so the open list reads as one card: only the
        // first row rounds its top corners and only the last row its bottom ones. With 3 tabs, row
        // 0 gets rounded top corners, row 2 rounded bottom corners and row 1 none; with a single
        // tab, both apply.
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v = getView(position, convertView, parent)
            val cardView = v.findViewById<View>(android.R.id.background)
            val curveTopCorners =
                if (position == 0) UiUtils.dpToPixels(cornerRadius.radiusInDp).toFloat()
                else 0f
            val curveBottomCorners =
                if (position == count - 1) UiUtils.dpToPixels(cornerRadius.radiusInDp).toFloat()
                else 0f
            (cardView.background as GradientDrawable).setCornerRadii(
                floatArrayOf(
                    curveTopCorners, curveTopCorners, curveTopCorners, curveTopCorners,
                    curveBottomCorners, curveBottomCorners, curveBottomCorners, curveBottomCorners
                )
            )

            // Swaps getView's expand arrow for a check mark on the selected row and clears the
            // image (resource 0) on the others.
            val image = v.findViewById<ImageView>(android.R.id.icon2)
            image.setImageResource(if (position == selectedItemPosition) R.drawable.custom_tabs_dropdown_check else 0)
            tabLayout?.let {
                // Rows are kept at least as tall as the measured tab layout.
                v.minimumHeight = it.measuredHeight
            }
            return v.findViewById<View>(android.R.id.background)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v = convertView ?: run {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                // The no-text layout is picked only when inflating; a recycled convertView keeps
                // whichever variant it was first built with.
                val layoutId = if (tabLayout!!.getTabAt(position)?.text.isNullOrBlank()) layoutIdNoText else layoutIdRegular
                inflater.inflate(layoutId, parent, false)
            }
            v.findViewById<FontTextView>(android.R.id.text1)?.let { text ->
                text.text = tabLayout!!.getTabAt(position)?.text ?: ""
                tab?.let {
                    text.setTextColor(if (position == selectedItemPosition) it.selectedTabTextColor else it.unselectedTabTextColor)
                }
            }
            // The layout's icons provider supplies an icon per position; a null icon hides the
            // image view.
            val icon = tabLayout!!.iconsProvider!!.getTabIcon(context, position)
            v.findViewById<ImageView>(android.R.id.icon).let {  image ->
                Glide.with(parent.context).load(icon).into(image)
                image.visibility = if (icon == null) View.GONE else View.VISIBLE
            }


            v.findViewById<View>(android.R.id.background).let { cardView ->
                (cardView.background as GradientDrawable).cornerRadius = UiUtils.dpToPixels(cornerRadius.radiusInDp).toFloat()
                // The selected row uses the layout's indicator colour; other rows use the
                // unselected indicator colour, or white when that is null.
                cardView.backgroundTintList = ColorStateList.valueOf(
                    if (position == selectedItemPosition) tabLayout!!.indicatorColor
                    else tabLayout!!.getUnselectedIndicatorColor() ?: Color.WHITE
                )
            }

            // The closed spinner shows an expand arrow tinted with the tab's selected text colour.
            v.findViewById<ImageView>(android.R.id.icon2).let { image ->
                image.setImageResource(R.drawable.custom_tabs_dropdown_expand_more)
                tab?.let {
                    image.imageTintList = ColorStateList.valueOf(it.selectedTabTextColor)
                }
            }
            return v.findViewById<View>(android.R.id.background)
        }
    }

    /**
     * Turns the arrow upside down as the dropdown opens.
     */
    override fun performClick(): Boolean {
        findViewById<View>(android.R.id.icon2)?.let { image ->
            image.rotation = 180f
        }
        return super.performClick()
    }


    /**
     * Regaining window focus resets the arrow that performClick rotated.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            findViewById<View>(android.R.id.icon2)?.let { image ->
                image.rotation = 0f
            }
        }
    }

    init {
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // Adapter positions match tab indices, so the tab at the picked position is
                // selected.
                tabLayout?.selectTab(tabLayout!!.getTabAt(position), false)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

        adapter = spinnerAdapter
    }
}
