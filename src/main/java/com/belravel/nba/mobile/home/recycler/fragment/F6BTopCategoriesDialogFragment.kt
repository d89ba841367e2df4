/*
 * Shows every category from the arguments as a grid of toggleable icons, lets the user change
 * which ones are picked, and on accept or reset caches the new selection through the helper and
 * posts a refresh event for the card at cardPosition. newInstance packs the colors, lists and
 * flags into the arguments, and onCreate reads them back and loads the starting selection from the
 * helper's cache or, when that is empty, from five defaults. onCreateView inflates the layout and
 * binds views, and onViewCreated then builds the rows and wires every listener. The click
 * listeners all share currentSelectedCategoriesMap as the working selection, and both buttons read
 * it when they decide whether anything changed.
 */
package com.belravel.nba.mobile.home.recycler.fragment

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment

import com.squareup.picasso.Picasso
import com.belravel.common.android.bus.events.CardRefreshEvent
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.RxBus
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsManager
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsReporter
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem
import com.belravel.nba.mobile.home.recycler.utils.TopCategoriesCardOperationsHelper
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R

/**
 * Subclass of Dialog Fragment to preview/modify top categories
 */
class F6BTopCategoriesDialogFragment : DialogFragment() {

    /**
     * Sent inside CardRefreshEvent when a new selection is cached, so the event names the card
     * this dialog was opened for.
     */
    private var cardPosition: Int = 0

    /**
     * Working selection keyed by category id; taps add and remove entries, and the accept and
     * reset buttons read it.
     */
    private lateinit var currentSelectedCategoriesMap: HashMap<String, TopCategoriesCardItem>
    /**
     * Selection as it stood when the dialog opened; the accept button compares the working map
     * against it to detect a change.
     */
    private lateinit var currentSelectedCategories: ArrayList<TopCategoriesCardItem>
    /**
     * Every category offered, in the order they are laid out in the grid.
     */
    private lateinit var allCategories: ArrayList<TopCategoriesCardItem>

    /**
     * Kept from onCreateView so onViewCreated can inflate one item view per category.
     */
    private lateinit var inflater: LayoutInflater

    private var borderColor: Int = 0
    private var BGColor: Int = 0
    private var tintColor: Int = 0
    private var primaryTextColor: Int = 0
    private var secondaryTextColor: Int = 0
    private var tertiaryTextColor: Int = 0
    private var secondaryTintColor: Int = 0
    private var tertiaryTintColor: Int = 0

    // whether the category images get a color tint, defaults to true
    private var imageMaskEnabled: Boolean = true

    /**
     * Null or empty leaves the title text that comes from the layout.
     */
    private var headerTitle: String? = ""

    private lateinit var fragmentContainer: ViewGroup
    private lateinit var title: FontTextView

    private lateinit var categoriesContainer: ViewGroup

    private lateinit var resetButton: ViewGroup
    private lateinit var acceptButton: ViewGroup
    private lateinit var resetButtonText: FontTextView
    private lateinit var acceptButtonText: FontTextView

    private lateinit var helper: TopCategoriesCardOperationsHelper
    private lateinit var reporter: RedesignAnalyticsReporter
    /**
     * Copied into helper.internalName before the cached selection is read.
     */
    private var internalName: String = ""

    /**
     * Every field is set inside arguments?.let, so the fragment must be created through
     * newInstance; without arguments the lateinit fields stay unset and the later view setup fails
     * on first access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            helper = TopCategoriesCardOperationsHelper(context)
            reporter = RedesignAnalyticsManager
            // The cast fails if the list is missing from the arguments.
            allCategories = it.getParcelableArrayList<TopCategoriesCardItem>(
                KEY_ALL_CATEGORIES) as ArrayList<TopCategoriesCardItem>

            borderColor = it.getInt(KEY_BORDER_COLOR)
            BGColor = it.getInt(KEY_BG_COLOR)
            tintColor = it.getInt(KEY_TINT_COLOR)
            primaryTextColor = it.getInt(KEY_PRIMARY_TEXT_COLOR)
            secondaryTextColor = it.getInt(KEY_SECONDARY_TEXT_COLOR)
            tertiaryTextColor = it.getInt(KEY_TERTIARY_TEXT_COLOR)
            secondaryTintColor = it.getInt(KEY_SECONDARY_TINT_COLOR)
            tertiaryTintColor = it.getInt(KEY_TERTIARY_TINT_COLOR)

            cardPosition = it.getInt(KEY_CARD_POSITION)

            // getBoolean returns false for an absent key, which replaces the field's true default.
            imageMaskEnabled = it.getBoolean(KEY_IMAGE_MASK_ENABLED)

            // A missing string becomes the literal text "null" through toString on a null value.
            internalName = it.getString(KEY_INTERNAL_NAME).toString()
            helper.internalName = internalName

            headerTitle = it.getString(KEY_HEADER_TITLE)

            // A non-empty cache wins; with an empty cache the helper builds a default selection of
            // 5 from allCategories.
            currentSelectedCategories = if (helper.getCachedUserSelectedCategories().size > 0) {
                DLog.v(TAG,
                    "Cached category selections available for this user")
                helper.getCachedUserSelectedCategories()
            } else {
                DLog.v(TAG,
                    "Cached category selections not available for this user, showing default categories")
                helper.getDefaultNCategories(allCategories, 5)
            }

            helper.internalName = internalName
            // The map lets the grid and the listeners look up and toggle selections by
            // category.id.
            currentSelectedCategoriesMap = helper.constructMapFromList(
                currentSelectedCategories)

        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Drops the title bar and clears the window background so only the layout's own drawn
        // background shows.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                android.graphics.Color.TRANSPARENT))
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
        val root = inflater.inflate(R.layout.top_categories_dialog_fragment,
            container,
            false)

        fragmentContainer = root.findViewById(R.id.top_categories_dialog_fragment)
        title = root.findViewById(R.id.top_categories_dialog_fragment_header)
        title.setTextColor(primaryTextColor)
        categoriesContainer = root.findViewById(
            R.id.top_categories_dialog_fragment_categories_container)
        // The header from the arguments overrides the layout text only when it has content.
        if (!headerTitle.isNullOrEmpty()) title.text = headerTitle

        resetButton = root.findViewById(
            R.id.top_categories_dialog_fragment_default_button)
        acceptButton = root.findViewById(
            R.id.top_categories_dialog_fragment_accept_button)

        resetButtonText = root.findViewById(
            R.id.top_categories_dialog_fragment_default_button_text)
        acceptButtonText = root.findViewById(
            R.id.top_categories_dialog_fragment_accept_button_text)

        this.inflater = inflater

        return root
    }

    /**
     * populate the categoriesContainer with the items which we can pick from
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outlined rectangle in tertiaryTintColor, 2 thick with square corners.
        fragmentContainer.background = GradientDrawable().getStyledRectangleDrawable(
            tertiaryTintColor,
            tertiaryTintColor,
            2, // thickness of the outline
            0 // radius
        )
        // Clearing first keeps a rebuilt view from adding a second copy of every item.
        categoriesContainer.removeAllViews()
        // Counts items so that a new horizontal row starts at indexes 0, 5, 10 and so on; 12
        // categories give rows of 5, 5 and 2.
        var index = 0
        // Always assigned on the first pass (index 0) before any item is added to it.
        lateinit var categoryItemsRow: LinearLayout
        for (category in allCategories) {
            // start a new row every 5 items
            if (index % 5 == 0) {
                categoryItemsRow = LinearLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        bottomMargin = UiUtils.dpToPixels(10)
                    }
                    orientation = LinearLayout.HORIZONTAL
                }
                categoriesContainer.addView(categoryItemsRow)
            }

            // Passing the container gives the item proper layout params, while attachToRoot false
            // lets it be added to the current row instead.
            val categoryItem = inflater.inflate(R.layout.card_f6_category_item,
                categoriesContainer,
                false) as ConstraintLayout

            val icon = categoryItem.findViewById<ImageView>(
                R.id.card_top_5_menu_item_icon)

            val categoryTitle = categoryItem.findViewById<FontTextView>(
                R.id.card_top_5_menu_item_name)
            categoryTitle.text = category.title

            // Items with a blank URL keep an empty icon; the URL is trimmed before loading.
            if (!category.imageURL.isNullOrBlank()) {
                Picasso.get().load(category.imageURL.trim()).into(icon)
            }

            // initialize state of item before click
            if (currentSelectedCategoriesMap.containsKey(category.id)) {
                categoryTitle.setTextColor(tintColor)
                if (imageMaskEnabled) {
                    ImageViewCompat.setImageTintList(icon,
                        ColorStateList.valueOf(tertiaryTintColor))
                }
                icon.background = GradientDrawable().getStyledRectangleDrawable(
                    tintColor,
                    tintColor,
                    0,
                    50 // radius
                )
                categoryItem.tag = true
            } else {
                categoryTitle.setTextColor(primaryTextColor)
                if (imageMaskEnabled) {
                    ImageViewCompat.setImageTintList(icon,
                        ColorStateList.valueOf(primaryTextColor))
                }
                icon.background = GradientDrawable().getStyledRectangleDrawable(
                    secondaryTextColor,
                    secondaryTextColor,
                    0,
                    50 // radius
                )
                categoryItem.tag = false
            }

            // Describes the state at build time, picked or not, followed by the title.
            setAccessibilityText(categoryItem, categoryItem.tag as Boolean,
                category.title)

            // A picked item can always be unpicked, while picking one more is allowed only while
            // the map holds fewer than top_five_max_count entries. For example, if that count were
            // 5 and five were picked, a sixth tap only shows the error popup and leaves the item
            // and the map unchanged.
            categoryItem.setOnClickListener {
                val pickedStatus = it.tag as Boolean
                // if this is picked
                if (pickedStatus) {
                    categoryTitle.setTextColor(primaryTextColor)
                    if (imageMaskEnabled) {
                        ImageViewCompat.setImageTintList(icon,
                            ColorStateList.valueOf(primaryTextColor))
                    }
                    icon.background = GradientDrawable().getStyledRectangleDrawable(
                        secondaryTextColor,
                        secondaryTextColor,
                        0,
                        50 // radius
                    )
                    it.tag = false
                    // Dropping the entry from the map frees room for another pick.
                    currentSelectedCategoriesMap.remove(category.id)
                } else {
                    // user trying to pick a new category to add
                    if (currentSelectedCategoriesMap.size < this.resources.getInteger(
                            R.integer.top_five_max_count)) {
                        categoryTitle.setTextColor(tintColor)
                        if (imageMaskEnabled) {
                            ImageViewCompat.setImageTintList(icon,
                                ColorStateList.valueOf(tertiaryTintColor))
                        }
                        icon.background = GradientDrawable().getStyledRectangleDrawable(
                            tintColor,
                            tintColor,
                            0,
                            50 // radius
                        )
                        it.tag = true
                        // Keeps the working selection in step with the tag just flipped.
                        currentSelectedCategoriesMap[category.id] = category
                    } else {
                        throwErrorPopup()
                    }
                }
            }
            categoryItemsRow.addView(categoryItem)
            index++
        }

        resetButtonText.setTextColor(tertiaryTextColor)
        acceptButtonText.setTextColor(tertiaryTintColor)

        acceptButton.setOnClickListener {
            // HashMap values come in hash order, so this list is not in the order the user picked.
            val currUserCategories = ArrayList(
                currentSelectedCategoriesMap.values)
            // When the working selection matches the opening one, the tap does nothing and the
            // dialog stays open.
            if (!helper.areEqual(currentSelectedCategories,
                    currUserCategories,
                    F6BTopCategoriesDialogFragmentOnViewCreatedClosure3x1)) {
                // Only a count within top_five_min_count and top_five_max_count, inclusive, is
                // saved; any other count shows the error popup and keeps the dialog open.
                if (currUserCategories.size >= this.resources.getInteger(
                        R.integer.top_five_min_count) &&
                    currUserCategories.size <= this.resources.getInteger(
                        R.integer.top_five_max_count)) {
                    reporter.reportCurrSelectedCategories(currUserCategories,
                        Config.APP_ID)
                    // The cache is written before the refresh event is posted.
                    helper.cacheUserSelectedCategories(currUserCategories)
                    RxBus.getInstance().post(CardRefreshEvent(cardPosition))
                    this.dismiss()
                } else {
                    throwErrorPopup()
                }
            }
        }

        // Restores the helper's five defaults; the report, cache write and refresh event happen
        // only when the working selection differs from those defaults, but the dialog closes
        // either way.
        resetButton.setOnClickListener {
            val currUserCategories = ArrayList(currentSelectedCategoriesMap.values)
            // The defaults are rebuilt on every call to getDefaultNCategories rather than kept in
            // a variable.
            if (!helper.areEqual(helper.getDefaultNCategories(allCategories,
                    5),
                    currUserCategories,
                    F6BTopCategoriesDialogFragmentOnViewCreatedClosure4x1)) {
                reporter.reportCurrSelectedCategories(helper.getDefaultNCategories(
                    allCategories,
                    5),
                    Config.APP_ID)
                helper.cacheUserSelectedCategories(helper.getDefaultNCategories(
                    allCategories,
                    5))
                RxBus.getInstance().post(CardRefreshEvent(cardPosition))
            }

            this.dismiss()
        }

        // Outlined reset button next to a filled accept button in tintColor.
        resetButton.background = GradientDrawable().getStyledRectangleDrawable(
            tertiaryTintColor,
            tertiaryTextColor,
            2,
            0
        )

        acceptButton.background = GradientDrawable().getStyledRectangleDrawable(
            tintColor,
            tintColor,
            0,
            0
        )
    }

    /**
     * Set the accessibility text for the category items
     * @param view - category item view
     * @param selected - bool available to let us know the selected state
     * @param categoryTitle - category we're setting the text for
     */
    fun setAccessibilityText(view: View, selected: Boolean,
                             categoryTitle: String?) {
        // The result is the selected or unselected label, a space, then the title. If the fragment
        // has no context, the safe calls yield null and the text starts with "null "; a null title
        // is also written as "null".
        var altText = ""
        if (selected) {
            altText += this.context?.resources?.getString(
                R.string.top_cat_dialog_frag_sel_string) + " " + categoryTitle
        } else {
            altText +=
                this.context?.resources?.getString(
                    R.string.top_cat_dialog_frag_unsel_string) + " " + categoryTitle
        }
        view.contentDescription = altText
    }

    /**
     * Displays a popup if the user tries to add too many categories/not enough
     */
    private fun throwErrorPopup() {
        // Built on the hosting activity; when activity is null, runOnUiThread is never reached and
        // nothing is shown.
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(resources.getString(R.string.top_category_error_title))
        builder.setMessage(resources.getString(R.string.top_category_error_message))
        builder.setPositiveButton(resources.getString(R.string.top_category_error_button_text)) { dialog, _ ->
            dialog.cancel()
        }
        // Posting to the UI thread and catching BadTokenException keeps a popup raised after the
        // window is gone from crashing; other exceptions are only logged.
        activity?.runOnUiThread {
            try {
                builder.create().show()
            } catch (e: WindowManager.BadTokenException) {
                // window token is no longer valid, ignore
            } catch (e: Exception) {
                DLog.v("CAUGHT EXCEPTION THROWING POPUP")
            }
        }
    }

    /**
     * Each key is written by newInstance and read back in onCreate under the same constant, so a
     * renamed key must change in both places.
     */
    companion object {

        /**
         * Log tag for the cache messages in onCreate.
         */
        private const val TAG = "Top Categories popup"
        private const val KEY_ALL_CATEGORIES = "all categories"
        private const val KEY_CURRENT_SELECTED_CATEGORIES = "currently selected categories"
        private const val KEY_BORDER_COLOR = "border_color"
        private const val KEY_BG_COLOR = "BG_color"
        private const val KEY_TINT_COLOR = "tint_color"
        private const val KEY_PRIMARY_TEXT_COLOR = "primary_text_color"
        private const val KEY_SECONDARY_TEXT_COLOR = "secondary_text_color"
        private const val KEY_TERTIARY_TEXT_COLOR = "tertiary_text_color"
        private const val KEY_SECONDARY_TINT_COLOR = "secondary_tint_color"
        private const val KEY_TERTIARY_TINT_COLOR = "tertiary_tint_color"
        private const val KEY_HEADER_TITLE = "header title"
        private const val KEY_CARD_POSITION = "card position"
        private const val KEY_IMAGE_MASK_ENABLED = "imageMaskEnabled"
        private const val KEY_INTERNAL_NAME = "internalName"

        /**
         * Packs every argument into the fragment's Bundle for onCreate to read; callers should use
         * this rather than the constructor so the arguments exist.
         */
        @JvmStatic
        @Suppress("LongParameterList")
        fun newInstance(
            allCategories: ArrayList<TopCategoriesCardItem>,
            currentSelectedCategories: ArrayList<TopCategoriesCardItem>,
            borderColor: Int,
            backgroundColor: Int,
            tintColor: Int,
            primaryTextColor: Int,
            secondaryTextColor: Int,
            secondaryTintColor: Int,
            tertiaryTintColor: Int,
            tertiaryTextColor: Int,
            cardPosition: Int,
            headerTitle: String,
            imageMaskEnabled: Boolean,
            internalName: String) = F6BTopCategoriesDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(KEY_ALL_CATEGORIES, allCategories)
                putParcelableArrayList(KEY_CURRENT_SELECTED_CATEGORIES,
                    currentSelectedCategories)

                putInt(KEY_BG_COLOR, backgroundColor)
                putInt(KEY_BORDER_COLOR, borderColor)
                putInt(KEY_TINT_COLOR, tintColor)
                putInt(KEY_PRIMARY_TEXT_COLOR, primaryTextColor)
                putInt(KEY_SECONDARY_TEXT_COLOR, secondaryTextColor)
                putInt(KEY_SECONDARY_TINT_COLOR, secondaryTintColor)
                putInt(KEY_TERTIARY_TINT_COLOR, tertiaryTintColor)

                putInt(KEY_CARD_POSITION, cardPosition)
                putInt(KEY_TERTIARY_TEXT_COLOR, tertiaryTextColor)

                putBoolean(KEY_IMAGE_MASK_ENABLED, imageMaskEnabled)

                putString(KEY_INTERNAL_NAME, internalName)

                putString(KEY_HEADER_TITLE, headerTitle)
            }
        }
    }
}
