/*
 * Shows a bottom sheet with a grid of roster players, where the user picks favorite players up to
 * a fixed maximum. newInstance packs the colors, texts and player list into the arguments bundle.
 * onCreate unpacks them and seeds two ID lists from the stored favorites. If the player list is
 * empty, onCreate starts a roster download and the grid is built when the response arrives;
 * otherwise onViewCreated builds it at once. Taps edit the working ID list, and the accept button
 * reports and resolves an action URL only when the selection changed, then dismisses; dismissal
 * notifies the host activity and cancels any pending download.
 */
package com.belravel.nba.mobile.home.recycler.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.network.RxAsyncNetworkTask
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.makeInvisible
import com.belravel.common.android.ui.show
import com.belravel.common.android.ui.UiUtils
import com.belravel.common.android.ui.fonts.AutoResizeFontTextView
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.menu.YinzMenuActivity
import com.belravel.common.android.ui.menu.YinzToolbar
import com.belravel.common.android.util.DLog
import com.belravel.common.android.xml.NodeFactory
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsManager
import com.belravel.nba.mobile.analytics.cardsredesign.RedesignAnalyticsReporter
import com.belravel.nba.mobile.home.recycler.utils.RosterListFavoritingHelper
import com.belravel.nba.mobile.personalization.FavoritePlayersSingleton
import com.belravel.nba.mobile.personalization.interfaces.RosterListDialogClosedListener
import com.belravel.nba.mobile.roster.data.SortRosterData
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobile.statistics.data.StatsPlayerWrapper
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R

import de.hdodenhof.circleimageview.CircleImageView

import java.io.IOException

import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Bottom sheet that lets the user pick favorite players from the roster.
 */
class RosterListDialogFragment : BottomSheetDialogFragment() {

    /**
     * Lazy, so it is first read in setupRosterItems, after onCreate has set primaryTextColor.
     * Bundle.getInt returns 0 for a missing key, so the fallback applies only when arguments is
     * null; newInstance always writes this key.
     */
    private val titlebarTextColor by lazy { arguments?.getInt(KEY_TITLEBAR_TEXT_COLOR) ?: primaryTextColor }
    /**
     * Works like titlebarTextColor: it falls back to tintColor only when there is no arguments
     * bundle at all.
     */
    private val titlebarBackgroundColor by lazy { arguments?.getInt(KEY_TITLEBAR_BACKGROUND) ?: tintColor }
    /**
     * This one passes primaryTextColor as the getInt default, so a bundle without the key also
     * falls back to it.
     */
    private val primaryTintTextColor by lazy { arguments?.getInt(KEY_primaryTintTextColor, primaryTextColor) ?: primaryTextColor }

    /**
     * Packed ARGB color ints copied from the arguments in onCreate; each stays 0 until then.
     */
    private var borderColor: Int = 0
    private var BGColor: Int = 0
    private var tintColor: Int = 0
    private var primaryTextColor: Int = 0
    private var secondaryTextColor: Int = 0
    private var tertiaryTextColor: Int = 0
    private var secondaryTintColor: Int = 0
    private var tertiaryTintColor: Int = 0
    /**
     * Used when accept is pressed, to compare the starting selection with the edited one.
     */
    private lateinit var helper: RosterListFavoritingHelper
    private lateinit var header: FontTextView
    private lateinit var title: FontTextView
    private lateinit var description: FontTextView
    /**
     * Players shown in the grid, in display order. It comes from the bundle's wrapper and, when
     * that is empty, the roster download appends to it.
     */
    private lateinit var allCategories: ArrayList<StatisticsPlayer>
    /**
     * Player IDs that were favorites when the sheet opened. Nothing changes it after onCreate, and
     * it is the baseline the accept button compares against.
     */
    private lateinit var currentSelectedCategories: ArrayList<String>
    /**
     * Working selection edited by taps; it starts as a copy of currentSelectedCategories.
     */
    private lateinit var newlySelectedCategories : ArrayList<String>
    private lateinit var acceptButton: FontTextView
    private lateinit var categoriesContainer: GridLayout
    /**
     * Kept from onCreateView because setupRosterItems may run later, from the network callback.
     */
    private lateinit var inflater: LayoutInflater
    private lateinit var fragmentContainer: ViewGroup
    private lateinit var reporter: RedesignAnalyticsReporter
    private var secondaryTintTextColor: Int = 0
    private var cardPosition: Int = 0

    /**
     * Held so onDismiss can cancel a download that is still running.
     */
    private var rosterNetworkTask: RxAsyncNetworkTask? = null
    private var imageMaskEnabled: Boolean = true
    private var internalName: String = ""
    private var headerTitle: String = ""
    private var contentTitle: String = ""
    private var contentDescription: String = ""


    /**
     * Every field is filled from arguments before super.onCreate. If arguments is null, none of
     * the lateinit fields are set.
     */
    @SuppressLint("LongLogTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let { bundle ->

            helper = RosterListFavoritingHelper(requireContext())

            // The reporter is the RedesignAnalyticsManager object itself.
            reporter = RedesignAnalyticsManager

            // The cast needs KEY_ALL_CATEGORIES to hold a StatsPlayerWrapper, which newInstance
            // always stores. An empty list starts the download here, before the color fields below
            // are read.
            allCategories = (bundle.getSerializable(KEY_ALL_CATEGORIES) as StatsPlayerWrapper).statisticsPlayers
            if (allCategories.size == 0) getRosterList()

            borderColor = bundle.getInt(KEY_BORDER_COLOR)
            BGColor = bundle.getInt(KEY_BG_COLOR)
            tintColor = bundle.getInt(KEY_TINT_COLOR)
            primaryTextColor = bundle.getInt(KEY_PRIMARY_TEXT_COLOR)
            secondaryTextColor = bundle.getInt(KEY_SECONDARY_TEXT_COLOR)
            tertiaryTextColor = bundle.getInt(KEY_TERTIARY_TEXT_COLOR)
            secondaryTintColor = bundle.getInt(KEY_SECONDARY_TINT_COLOR)
            tertiaryTintColor = bundle.getInt(KEY_TERTIARY_TINT_COLOR)
            cardPosition  = bundle.getInt(KEY_CARD_POSITION)
            imageMaskEnabled = bundle.getBoolean(KEY_IMAGE_MASK_ENABLED)
            // toString on a nullable String turns a missing value into the text "null", not an
            // empty string. newInstance always supplies these strings.
            internalName = (bundle.getString(KEY_INTERNAL_NAME)).toString()
            currentSelectedCategories = arrayListOf()
            newlySelectedCategories = arrayListOf()
            secondaryTintTextColor = bundle.getInt(KEY_SECONDARY_TINT_TEXT_COLOR)

            headerTitle = (bundle.getString(KEY_HEADER_TITLE)).toString()
            contentTitle = (bundle.getString(KEY_CONTENT_TITLE)).toString()
            contentDescription = (bundle.getString(KEY_CONTENT_DESCRIPTION)).toString()
            // The stored favorites are only loaded when FavoritePlayersSingleton allows adding a
            // favorite; otherwise both lists start empty.
            if (FavoritePlayersSingleton.canAddFavoritePlayer(requireContext())) {
                DLog.v(TAG, "Cached category selections available for this user")
                val previousSelectedCategories = FavoritePlayersSingleton.getPrefsFavoritePlayerIds(requireContext())
                // Example: stored IDs a, b, c with a roster holding a and c gives both lists [a,
                // c]. While the roster is still empty (download pending), no filtering happens and
                // every stored ID is kept.
                previousSelectedCategories?.forEach { categoryId ->
                    // Filter out anything in previous configs that isn't currently part of the "all categories' list"
                    if (allCategories.size > 0 && allCategories.find { item -> item.id == categoryId } == null) return@forEach
                    currentSelectedCategories.add(categoryId)
                    newlySelectedCategories.add(categoryId)
                }
            }
        }
        // Called last, after all fields are set from the bundle.
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.roster_list_dialog_fragment, container, false)

        fragmentContainer = rootView.findViewById(R.id.roster_list_dialog_fragment)
        val scrollView: NestedScrollView = rootView.findViewById(R.id.roster_scrollview)

        // With no players yet, the container is stretched and the scroll view fixed at 550dp tall,
        // so the sheet has room while the download runs.
        if (allCategories.size == 0) {
            fragmentContainer.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            scrollView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtils.dpToPixels(550))
        }
        // The BGColor rectangle drawable becomes the sheet's visible background.
        val modalDrawable = GradientDrawable().getStyledRectangleDrawable(BGColor, 0, 0, 10)
        fragmentContainer.background = modalDrawable

        header = rootView.findViewById(R.id.roster_list_header_text)

        title = rootView.findViewById(R.id.roster_list_dialog_fragment_title)

        description = rootView.findViewById(R.id.roster_list_dialog_fragment_description)

        categoriesContainer = rootView.findViewById(R.id.roster_list_dialog_fragment_categories_container)

        acceptButton = rootView.findViewById(R.id.card_button)

        // Saved for setupRosterItems, which inflates one item layout per player.
        this.inflater = inflater

        // The window has no title, a transparent background so only the container's drawable
        // shows, and full-screen size.
        dialog?.apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        }
        return rootView

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The grid is built here only when players are already known; otherwise the download
        // callback builds it.
        if (allCategories.size != 0) setupRosterItems()
    }

    // When dismissed, notify the hosting activity and cancel any pending roster request
    override fun onDismiss(dialog: DialogInterface) {
        // The host is notified only if it implements RosterListDialogClosedListener.
        if (activity != null && activity is RosterListDialogClosedListener) {
            (activity as RosterListDialogClosedListener).handleDialogClose(dialog)
        }
        // Cancelling stops the download callback from touching this fragment's views after it is
        // gone.
        rosterNetworkTask?.cancel()
    }

    /**
     * Shows a one-button error alert. It is used for a failed download, a parse error, an empty
     * player list and a tap past the maximum selection count. Showing goes through runOnUiThread
     * so that network callbacks can call it.
     */
    private fun throwErrorPopup() {
        // throw popup with error message
        val errorBuilder = AlertDialog.Builder(activity as Context)
        errorBuilder.apply {
            setTitle(resources.getString(R.string.top_category_error_title))
            setMessage(resources.getString(R.string.card_f43_error_message))
            setPositiveButton(
                resources.getString(R.string.top_category_error_button_text)
            ) { dialogInterface, _ ->
                dialogInterface.cancel()
            }
        }
        activity?.runOnUiThread {
            try {
                // A BadTokenException, raised when the window can no longer host a dialog, is
                // swallowed so the app keeps running.
                errorBuilder.create().show()
            } catch (e: WindowManager.BadTokenException) {
                //can't show error popup because I need to be attached to an activity
            } catch (e: Exception) {
                DLog.v("CAUGHT EXCEPTION THROWING POPUP")
            }
        }
    }

    private fun getRosterList() {
        // The base URL plus the sort-roster path, with the default query parameters appended,
        // fetched with a plain GET.
        val url = ConnectionFactory.addQueryParameters(Config.getBaseUrl() + getString(R.string.LOADING_PATH_SORT_ROSTER), ConnectionFactory.DEFAULT_PARAMETERS)

        val req: Request = Request.Builder()
            .url(url)
            .build()

        rosterNetworkTask = RxAsyncNetworkTask(req).execute(object : RxAsyncNetworkTask.Callback{
            override fun onResponse(response: Response) {
                // A response that is not successful takes no action at all: no popup and no grid.
                if (response.isSuccessful) {
                    try {
                        val responseBody: ResponseBody = response.body!!
                        // The body text is parsed into a node tree by NodeFactory and then wrapped
                        // as SortRosterData.
                        var rosterNode = NodeFactory.nodeFromString(responseBody.string())

                        val data = SortRosterData(rosterNode)
                        // order counts sections, not players. Example: sections of 3 and 2 players
                        // give sectionOrder 0, 0, 0, 1, 1, and allCategories grows by 5.
                        var order = 0
                        for (section in data.sections) {
                            for (player in section.players) {
                                player.sectionOrder = order
                                allCategories.add(player)

                                player.setHeader(false)
                            }
                            order++
                        }
                        // Builds the grid from the newly added players. If the response held none,
                        // this ends in the error popup.
                        setupRosterItems()
                    } catch (e: IOException) {
                        throwErrorPopup()
                        DLog.v("CAUGHT PARSING ROSTER DATA")
                        e.printStackTrace()
                    }
                }
            }
            override fun onFailure(e: IOException?) {
                throwErrorPopup()
                DLog.v("CAUGHT FETCHING ROSTER DATA FROM SERVER")
                e?.printStackTrace()
            }
        })
    }

    /**
     * Applies the colors and texts, then rebuilds the grid from allCategories and
     * newlySelectedCategories. It also wires the accept button.
     */
    private fun setupRosterItems() {
        header.setTextColor(titlebarTextColor)
        header.backgroundTintList = ColorStateList.valueOf(titlebarBackgroundColor)
        // A blank header, title or description falls back to the default string resources.
        val popupHeader = headerTitle.ifBlank {
            resources.getString(R.string.card_f43_popup_header)
        }
        header.text = popupHeader

        title.setTextColor(primaryTextColor)
        val popupTitle = contentTitle.ifBlank {
            resources.getString(R.string.card_f43_popup_title)
        }
        title.text = popupTitle

        description.setTextColor(secondaryTextColor)
        val popupDescription = contentDescription.ifBlank {
            resources.getString(R.string.card_f43_popup_description)
        }
        description.text = popupDescription

        // Clearing first means a second call rebuilds the grid instead of adding duplicate items.
        categoriesContainer.removeAllViews()

        if (allCategories.size != 0) {
            // Items fill rows of four in list order. Example: 10 players give rows of 4, 4 and 2.
            categoriesContainer.columnCount = 4
            allCategories.forEach { player ->

                val categoryItem: ConstraintLayout
                val categoryItemContainer =
                    inflater.inflate(R.layout.card_f43_roster_item, categoriesContainer, false)
                categoryItem = categoryItemContainer as ConstraintLayout

                val headshot =
                    categoryItem.findViewById<CircleImageView>(R.id.card_roster_menu_item_icon)
                val removeButton =
                    categoryItem.findViewById<ImageView>(R.id.card_roster_menu_item_favorite)
                val label =
                    categoryItem.findViewById<AutoResizeFontTextView>(R.id.card_roster_item_name)


                label.show()
                label.text = player.lastName
                label.setAllCaps(true)
                // The headshot is loaded only for a non-blank URL, with surrounding whitespace
                // trimmed.
                if (!player.imageUrl.isBlank()) {
                    Picasso.get().load(player.imageUrl.trim())
                        .into(headshot)
                }
                label.setTextColor(primaryTextColor)

                // The starting look comes from the working selection. The item's tag stores the
                // selected flag, which the click listener reads and flips.
                if (newlySelectedCategories.contains(player.id)) {
                    // With masking on, the headshot is tinted with BGColor when selected and
                    // primaryTextColor when not.
                    if (imageMaskEnabled) {
                        ImageViewCompat.setImageTintList(
                            headshot,
                            ColorStateList.valueOf(BGColor)
                        )
                    }
                    headshot.background = resources.getDrawable(R.drawable.f43_selected)
                    headshot.background.setTint(secondaryTintTextColor)
                    removeButton.show()
                    removeButton.background.setTint(secondaryTintColor)
                    categoryItem.tag = true
                } else {
                    if (imageMaskEnabled) {
                        ImageViewCompat.setImageTintList(
                            headshot,
                            ColorStateList.valueOf(primaryTextColor)
                        )
                    }
                    headshot.background = resources.getDrawable(R.drawable.f43_unselected)
                    headshot.background.setTint(tertiaryTintColor)
                    removeButton.makeInvisible()
                    categoryItem.tag = false
                }
                categoryItem.let {
                    it.setOnClickListener { view: View ->
                        val isSelected = it.tag as Boolean
                        if (isSelected) {
                            if (imageMaskEnabled) {
                                ImageViewCompat.setImageTintList(
                                    headshot,
                                    ColorStateList.valueOf(primaryTextColor)
                                )
                            }
                            headshot.background = resources.getDrawable(R.drawable.f43_unselected)
                            headshot.background.setTint(tertiaryTintColor)
                            removeButton.makeInvisible()
                            view.tag = false
                            // Removes the player's ID, so the accept comparison sees the change.
                            newlySelectedCategories.remove(player.id)
                        } else if (newlySelectedCategories.size < resources.getInteger(
                                R.integer.fav_player_max_count
                            )
                        ) {
                            if (imageMaskEnabled) {
                                ImageViewCompat.setImageTintList(
                                    headshot,
                                    ColorStateList.valueOf(BGColor)
                                )
                            }
                            headshot.background = resources.getDrawable(R.drawable.f43_selected)
                            headshot.background.setTint(secondaryTintTextColor)
                            removeButton.show()
                            removeButton.background.setTint(secondaryTintColor)
                            view.tag = true
                            newlySelectedCategories.add(player.id)
                        } else {
                            throwErrorPopup()
                        }
                    }
                }

                // A column weight of 1 makes the four columns share the width equally.
                val params = GridLayout.LayoutParams()
                params.columnSpec = GridLayout.spec(
                    GridLayout.UNDEFINED,
                    1f
                )
                categoryItem.layoutParams = params

                categoriesContainer.addView(categoryItem)
            }

            acceptButton.setTextColor(primaryTintTextColor)

            acceptButton.setOnClickListener {
                // The helper compares the two lists using plain ID equality. When nothing changed,
                // the sheet just dismisses with no report or action.
                if (!helper.areEqual(currentSelectedCategories, newlySelectedCategories) { first, second -> first == second }) {
                    // Do not update the list if too many players ended up selected
                    if (newlySelectedCategories.size <= requireContext().resources.getInteger(R.integer.fav_player_max_count)
                        ) {
                        reporter.reportCurrSelectedCategories(newlySelectedCategories, Config.APP_ID)
                        val favPlayerUrl =
                            "yc://action/FAV_PLAYERS?ids=" + TextUtils.join(",", newlySelectedCategories) + "&cardPosition=" + cardPosition
                        // The resolver receives the action URL together with the fragment's
                        // context.
                        YCUrlResolver.get().resolveUrl(favPlayerUrl, context)
                    }
                }
                // Runs on every accept press, whether or not anything was saved.
                dismiss()
            }

            // The accept button is filled and outlined with tintColor.
            acceptButton.background = GradientDrawable().getStyledRectangleDrawable(tintColor, tintColor, 0, 19)

        } else {
            // Reached when the download returned no players, so the user sees the error popup
            // instead of an empty grid.
            throwErrorPopup()
        }
    }

    companion object {
        private const val TAG = "Top Categories popup"

        /**
         * Bundle keys shared by newInstance, which writes them, and onCreate plus the lazy colors,
         * which read them back.
         */
        private const val KEY_ALL_CATEGORIES = "all categories"
        private const val KEY_CURRENT_SELECTED_CATEGORIES = "currently selected categories"

        private const val KEY_BORDER_COLOR = "border_color"
        private const val KEY_BG_COLOR = "BG_color"
        private const val KEY_PRIMARY_TEXT_COLOR = "primary_text_color"
        private const val KEY_SECONDARY_TEXT_COLOR = "secondary_text_color"
        private const val KEY_TERTIARY_TEXT_COLOR = "tertiary_text_color"
        private const val KEY_TINT_COLOR = "tint_color"
        private const val KEY_SECONDARY_TINT_COLOR = "secondary_tint_color"
        private const val KEY_TERTIARY_TINT_COLOR = "tertiary_tint_color"

        private const val KEY_CARD_POSITION = "card position"
        private const val KEY_IMAGE_MASK_ENABLED = "imageMaskEnabled"
        private const val KEY_INTERNAL_NAME = "internalName"

        private const val KEY_SECONDARY_TINT_TEXT_COLOR = "secondary tint text color"
        private const val KEY_TITLEBAR_TEXT_COLOR = "TITLEBAR TEXT COLOR"
        private const val KEY_TITLEBAR_BACKGROUND = "TITLEBAR BACKGROUND COLOR"
        private const val KEY_primaryTintTextColor = "primary tint text color"

        private const val KEY_HEADER_TITLE = "Header Title"
        private const val KEY_CONTENT_TITLE = "Content Title"
        private const val KEY_CONTENT_DESCRIPTION = "Content Description"


        /**
         * Builds the fragment and its arguments bundle. The titlebar colors come from the host's
         * toolbar when the host is a YinzMenuActivity; otherwise they use primaryTextColor and
         * tintColor.
         */
        @JvmStatic
        /**
            create a new dialog instance with all of its arguments
         **/
        fun newInstance(
            allCategories: ArrayList<StatisticsPlayer>,
            currentSelectedCategories: ArrayList<StatisticsPlayer>,
            borderColor: Int,
            backgroundColor: Int,
            tintColor: Int,
            primaryTextColor: Int,
            secondaryTextColor: Int,
            secondaryTintColor: Int,
            tertiaryTintColor: Int,
            tertiaryTextColor: Int,
            cardPosition: Int,
            imageMaskEnabled: Boolean,
            internalName: String,
            act: Activity?,
            primaryTintTextColor: Int,
            secondaryTintTextColor: Int,
            headerTitle: String,
            title: String,
            description: String
        ): RosterListDialogFragment {

            val titlebarTextColor: Int
            val titlebarBackgroundColor: Int

            if (act is YinzMenuActivity) {
                val titlebar: YinzToolbar? = act.titlebar
                val titlebarCheck = titlebar?.background
                // Only a solid ColorDrawable toolbar background gives its color; any other
                // drawable, or no toolbar, falls back to tintColor.
                titlebarBackgroundColor = if (titlebarCheck is ColorDrawable) {
                    titlebarCheck.color
                } else {
                    tintColor
                }
                // With no toolbar, the text color falls back to primaryTextColor.
                titlebarTextColor = titlebar?.titleTextColor ?: primaryTextColor
            } else {
                titlebarTextColor = primaryTextColor
                titlebarBackgroundColor = tintColor
            }

            return RosterListDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_ALL_CATEGORIES, StatsPlayerWrapper(allCategories))
                    putSerializable(
                        KEY_CURRENT_SELECTED_CATEGORIES, StatsPlayerWrapper(currentSelectedCategories)
                    )

                    this.putInt(KEY_BG_COLOR, backgroundColor)
                    this.putInt(KEY_BORDER_COLOR, borderColor)
                    this.putInt(KEY_TINT_COLOR, tintColor)
                    this.putInt(KEY_PRIMARY_TEXT_COLOR, primaryTextColor)
                    this.putInt(KEY_SECONDARY_TEXT_COLOR, secondaryTextColor)
                    this.putInt(KEY_SECONDARY_TINT_COLOR, secondaryTintColor)
                    this.putInt(KEY_TERTIARY_TINT_COLOR, tertiaryTintColor)
                    this.putInt(KEY_CARD_POSITION, cardPosition)

                    this.putInt(KEY_TERTIARY_TEXT_COLOR, tertiaryTextColor)
                    this.putBoolean(KEY_IMAGE_MASK_ENABLED, imageMaskEnabled)
                    this.putString(KEY_INTERNAL_NAME, internalName)
                    this.putInt(KEY_TITLEBAR_BACKGROUND, titlebarBackgroundColor)
                    this.putInt(KEY_TITLEBAR_TEXT_COLOR, titlebarTextColor)
                    this.putInt(KEY_primaryTintTextColor, primaryTintTextColor)
                    this.putInt(KEY_SECONDARY_TINT_TEXT_COLOR, secondaryTintTextColor)
                    this.putString(KEY_HEADER_TITLE, headerTitle)
                    this.putString(KEY_CONTENT_TITLE, title)
                    this.putString(KEY_CONTENT_DESCRIPTION, description)
                }
                // Set style for the dialog fragment
                setStyle(STYLE_NORMAL, (R.style.CustomBottomSheetDialog))
            }
        }
    }
}
