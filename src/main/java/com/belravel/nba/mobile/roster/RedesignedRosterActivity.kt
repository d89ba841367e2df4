/*
 * Shows a team roster as a horizontal carousel of player cards, with a dropdown that filters the
 * cards by position. onCreate copies intent extras into the menu base class's fields, builds the
 * layout and launches a main-scope coroutine that fetches RosterData and passes it to
 * populateViews. populateViews fills the card adapter, keeps the full player list and the filter
 * set, and wires the tap handlers. Choosing a dropdown entry rebuilds the adapter through
 * updatePlayerList. The isFilterCategorisDropdownVisible flag is shared by the header, the
 * background and every card, so any tap while the dropdown is open only closes it.
 */
package com.belravel.nba.mobile.roster

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.squareup.picasso.Picasso
import com.belravel.common.android.network.CoroutineNetworkingManager
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.menu.YinzMenuActivity
import com.belravel.common.android.ui.getStyledRectangleDrawable
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView
import com.belravel.nba.mobile.home.cards.ui.WrapContentViewPager
import com.belravel.nba.mobile.home.data.RosterData
import com.belravel.nba.mobile.roster.adapter.RedesignViewPagerAdapter
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer
import com.belravel.nba.mobile.statistics.player.PlayerActivity
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Delegating CoroutineScope to MainScope makes the launch in onCreate run on the main dispatcher,
 * so populateViews can touch views directly.
 */
class RedesignedRosterActivity : YinzMenuActivity(), CoroutineScope by MainScope() {
    private lateinit var rosterCarousel: WrapContentViewPager
    private lateinit var selectedCategoryContainer: ViewGroup
    private lateinit var selectedCategory: FontTextView
    private lateinit var dropdownIcon: ImageView
    private lateinit var filterCategoriesDropdownContainer: ViewGroup
    private lateinit var parentContainer: ViewGroup

    private lateinit var inflater: LayoutInflater
    /**
     * mutableSetOf keeps insertion order and drops duplicates, so the "all" entry added first
     * stays at the top of the dropdown.
     */
    private val filterCategories = mutableSetOf<String>()
    /**
     * Must be changed together with every show or hide call, because the tap handlers read it to
     * decide whether a tap closes the dropdown or acts.
     */
    private var isFilterCategorisDropdownVisible = false
    private lateinit var context: Context
    private lateinit var adapter: RedesignViewPagerAdapter
    /**
     * Starts as the "all" key and is matched case-insensitively against each player's positionLong
     * in updatePlayerList.
     */
    private lateinit var selectedFilterCategory: String
    /**
     * Unfiltered player list from the last fetch. Each filter pass rebuilds the carousel from it,
     * so a narrow filter never loses players.
     */
    private lateinit var mPlayersList: ArrayList<StatisticsPlayer>

    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent.hasExtra("YinzMenuActivity title param")) {
            mTitle = intent.getStringExtra("YinzMenuActivity title param")
        }
        if (intent.hasExtra("YinzMenuActivity major res param")) {
            analyticsMajorRes = intent.getStringExtra("YinzMenuActivity major res param")
        }
        if (intent.hasExtra("YinzMenuActivity minor res param")) {
            analyticsMinorRes = intent.getStringExtra("YinzMenuActivity minor res param")
        }
        if (intent.hasExtra("YinzMenuActivity path param")) {
            path = intent.getStringExtra("YinzMenuActivity path param")
        }
        if (intent.hasExtra("YinzMenuActivity id param")) {
            id = intent.getStringExtra("YinzMenuActivity id param")
        }
        if (intent.hasExtra("YinzMenuActivity url param")) {
            url = intent.getStringExtra("YinzMenuActivity url param")
        }
        // TextUtils.isEmpty treats both null and "" as empty, so a missing or empty extra falls
        // back to the roster-specific analytics strings.
        if (TextUtils.isEmpty(analyticsMajorRes)) {
            analyticsMajorRes = getResources().getString(R.string.analytics_res_major_redesign_roster)
        }
        if (TextUtils.isEmpty(analyticsMinorRes)) {
            analyticsMinorRes = getResources().getString(R.string.analytics_res_minor_redesign_roster)
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_roster_carousel)
        // Assigned before setUpTitleBar, which reads context for the title colour; moving this
        // line after that call would throw on the uninitialised lateinit.
        context = this
        selectedFilterCategory = resources.getString(R.string.card_stats_all_key_upper)
        setUpTitleBar()
        inflater = LayoutInflater.from(context)

        selectedCategoryContainer = findViewById(R.id.roster_carousel_selected_category_container)
        selectedCategory = findViewById(R.id.roster_carousel_selected_category)
        dropdownIcon = findViewById(R.id.roster_carousel_dropdown_icon)
        rosterCarousel = findViewById(R.id.roster_carousel)
        filterCategoriesDropdownContainer =
            findViewById(R.id.roster_carousel_filter_dropdown_container)
        parentContainer = findViewById(R.id.roster_carousel_parent_container)

        launch {
            // This local url shadows the activity's url property; the request always goes to
            // base_url plus "/Team/Players/".
            val url = getString(R.string.base_url) + "/Team/Players/"
            postShowSpinner()
            val networkingManager: CoroutineNetworkingManager =
                CoroutineNetworkingManager.Builder(url)
                    .setDefaultParamaters(true)
                    .setGeoParamaters(true)
                    .build()
            val redesignRostersData = networkingManager.fetchDataFromUrl(RosterData::class.java)
            // populateViews ignores a null result, so on a null fetch the screen stays empty but
            // the spinner is still hidden on the next line.
            populateViews(redesignRostersData)
            postHideSpinner()
        }

    }

    fun populateViews(rosterData: RosterData?) {
        rosterData?.let {
            adapter = RedesignViewPagerAdapter(0.85f)

            // rosterData and it are the same object here; both the list kept for filtering and the
            // initial cards come from players.
            mPlayersList = rosterData.players
            it.players.forEach { player ->
                adapter.addView(getPlayerView(player, rosterCarousel))
            }

            selectedCategory.text = selectedFilterCategory
            // Runs on every populateViews call, but the set ignores entries it already holds.
            setUpFilterCategories(rosterData.filters)

            // pageMargin and setPadding take raw pixels, so these spacings do not scale with
            // screen density.
            rosterCarousel.pageMargin = 20
            rosterCarousel.clipToPadding = true
            rosterCarousel.setPadding(15, 0, 5, 0)
            rosterCarousel.adapter = adapter

            // The header toggles the dropdown. The flag is set before showing and cleared after
            // hiding, so it always matches the visible state once the handler returns.
            selectedCategoryContainer.setOnClickListener {
                if (isFilterCategorisDropdownVisible) {
                    hideFilterCategoriesDropdown()
                    isFilterCategorisDropdownVisible = false
                } else {
                    isFilterCategorisDropdownVisible = true
                    showFilterCategoriesDropdown()
                }
            }

            // A tap on the background only closes an open dropdown and does nothing otherwise.
            parentContainer.setOnClickListener {
                if (isFilterCategorisDropdownVisible) {
                    hideFilterCategoriesDropdown()
                    isFilterCategorisDropdownVisible = false
                }
            }
        }
    }

    /**
     * Inflates with attachToRoot false so the adapter can add the page itself. The layout root
     * must be an AnalyticsReportingCardView, or the cast below throws.
     */
    fun getPlayerView(player: StatisticsPlayer, container: ViewPager): View {
        val returnView = inflater.inflate(R.layout.card_player_f71, container, false)
        val image = returnView.findViewById<ImageView>(R.id.card_player_image)
        val name = returnView.findViewById<FontTextView>(R.id.card_player_name)
        val position = returnView.findViewById<FontTextView>(R.id.card_player_info)
        val number = returnView.findViewById<FontTextView>(R.id.card_player_number)
        // This local parentContainer is the card's own container, not the activity field of the
        // same name.
        val parentContainer = returnView.findViewById<View>(R.id.card_parent_container)

        // The URL is trimmed before the blank check and the load. A blank URL leaves the image
        // view as the layout defines it.
        if (player.heroImageUrl.trim().isNotBlank()) {
            Picasso.get().load(player.heroImageUrl.trim()).into(image)
        }

        name.text = player.name
        position.text = player.positionLong
        number.text = resources.getString(R.string.card_player_stat_1_arg, player.number)

        // With the dropdown open, a card tap only closes it. Otherwise a non-blank clickthroughURL
        // goes to the URL resolver, and any other case opens PlayerActivity for player.id.
        val onClickListener = View.OnClickListener {
            if (isFilterCategorisDropdownVisible) {
                hideFilterCategoriesDropdown()
                isFilterCategorisDropdownVisible = false
            } else {
                val isClickthroughRedirectionRequired =
                    player.getCardData()!!.clickthroughURL.isNotBlank()

                if (isClickthroughRedirectionRequired) {
                    YCUrlResolver.get()?.resolveUrl(player.getCardData()!!.clickthroughURL, context)
                } else {
                    startActivity(PlayerActivity.getIntent(context, player.id))
                }
            }
        }

        (returnView as AnalyticsReportingCardView).addOnClickAction(onClickListener)
        val background = GradientDrawable()
        val backgroundColor =
            ContextCompat.getColor(context, R.color.cards_BG_color)
        val borderColor = ContextCompat.getColor(context, R.color.cards_border_color)
        parentContainer.background =
            background.getStyledRectangleDrawable(backgroundColor, borderColor, 2, 5)

        return returnView
    }

    /**
     * Puts the "all" key first, then the server filters in order. For example, filters [Guard,
     * Forward, Guard] give the set [ALL, Guard, Forward].
     */
    fun setUpFilterCategories(filters: List<String>) {
        filterCategories.add(resources.getString(R.string.card_stats_all_key_upper))
        filters.forEach { category ->
            filterCategories.add(category)
        }
    }

    fun showFilterCategoriesDropdown() {
        // Rows are rebuilt on every opening so the omitted entry follows the current selection.
        // With "Guard" selected and the set above, the dropdown lists ALL and Forward.
        filterCategoriesDropdownContainer.removeAllViews()

        filterCategories.forEach { category ->
            if (category != selectedFilterCategory) {
                filterCategoriesDropdownContainer.addView(
                    getFilterCategoryView(
                        filterCategoriesDropdownContainer,
                        category
                    )
                )
            }
        }

        filterCategoriesDropdownContainer.show()
    }

    fun hideFilterCategoriesDropdown() {
        filterCategoriesDropdownContainer.hide()
    }

    /**
     * Each row's tap handler captures its own category string. Tapping a row selects it, relabels
     * the header, refilters the carousel and closes the dropdown.
     */
    fun getFilterCategoryView(container: ViewGroup, category: String): View {
        val returnView =
            inflater.inflate(R.layout.roster_carousel_dropdown_filter_category, container, false)
        val categoryName = returnView.findViewById<FontTextView>(
            R.id.roster_carousel_filter_category_name
        )
        categoryName.text = category
        returnView.setOnClickListener {
            // Must come before updatePlayerList, which reads selectedFilterCategory to choose the
            // cards.
            selectedFilterCategory = category
            selectedCategory.text = category
            updatePlayerList()
            hideFilterCategoriesDropdown()
            isFilterCategorisDropdownVisible = false
        }

        return returnView
    }

    /**
     * Builds a fresh adapter rather than changing the old one. Matching is a case-insensitive
     * substring test, so "guard" keeps both "Point Guard" and "Shooting Guard", while the "all"
     * key keeps every player.
     */
    fun updatePlayerList() {
        rosterCarousel.removeAllViews()
        adapter = RedesignViewPagerAdapter(0.85f)

        mPlayersList.forEach { player ->
            val categoryLong = player.positionLong

            if (categoryLong.contains(selectedFilterCategory, true) ||
                selectedFilterCategory == resources.getString(R.string.card_stats_all_key_upper)
            ) {
                adapter.addView(getPlayerView(player, rosterCarousel))
            }
        }

        rosterCarousel.adapter = adapter
    }

    /**
     * Returns the value settled in onCreate: an intent extra if one was given, otherwise the
     * roster resource string.
     */
    override fun getAnalyticsMajorString(): String {
        return analyticsMajorRes
    }

    override fun getAnalyticsMinorString(): String {
        return analyticsMinorRes
    }

    /**
     * Replaces everything in the toolbar with one centred 20sp FontTextView that shows mTitle.
     * mTitle is then cleared, so only this view keeps the title text.
     */
    private fun setUpTitleBar() {
        val params = Toolbar.LayoutParams(
            Toolbar.LayoutParams.WRAP_CONTENT,
            Toolbar.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_HORIZONTAL
        val titleView = FontTextView(this)
        titleView.text = mTitle
        titleView.textSize = 20f
        titleView.setTextColor(ContextCompat.getColor(context, R.color.text_white))
        titlebar.removeAllViews()
        titlebar.addView(titleView, params)
        mTitle = ""
    }
}
