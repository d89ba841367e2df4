/*
 * Loads the team roster from a fixed path and shows one card per player in a horizontal pager,
 * with a dropdown that filters the cards by position. onCreate sets the default filter and the
 * analytics strings, and onCreateView binds the views and keeps the inflater. onDataAvailable then
 * builds the adapter from the loaded players, fills the filter set and wires the click listeners.
 * The dropdown's visibility flag and the selected filter are shared by the card, header,
 * background and dropdown click handlers. Views and the inflater must exist before data arrives,
 * and the player list must be set before updatePlayerList runs.
 */
package com.belravel.nba.mobile.roster

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.squareup.picasso.Picasso
import com.belravel.common.android.loading.RxLoadingFragment
import com.belravel.common.android.ui.fonts.FontTextView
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
import rx.Observable

class RedesignedRosterFragment: RxLoadingFragment<RosterData>() {

    private lateinit var rosterCarousel: WrapContentViewPager
    /**
     * LinkedHashSet keeps insertion order, so the "all" entry stays first and a repeated filter
     * name is listed once. It is never cleared, so later loads only add new names.
     */
    private val filterCategories: MutableSet<String> = LinkedHashSet()
    // Set in onCreate, once the fragment can reach its resources
    private lateinit var selectedFilterCategory: String
    private lateinit var selectedCategoryContainer: ViewGroup
    private lateinit var filterCategoriesDropdownContainer: ViewGroup
    private lateinit var selectedCategory: FontTextView
    private lateinit var dropdownIcon: ImageView
    /**
     * Tracks whether the dropdown is shown; every show or hide call site updates it by hand, so
     * any new path that opens or closes the dropdown must do the same.
     */
    private var isFilterCategorisDropdownVisible: Boolean = false;
    private lateinit var parentContainer: ViewGroup
    /**
     * Holds the full, unfiltered roster; updatePlayerList filters from it, so it must be assigned
     * in onDataAvailable before any filter is picked.
     */
    private lateinit var mPlayersList: ArrayList<StatisticsPlayer>
    private lateinit var adapter: RedesignViewPagerAdapter
    private lateinit var majorResource: String
    private lateinit var minorResource: String
    /**
     * Kept from onCreateView so getPlayerView and getFilterCategoryView can inflate views later,
     * outside the view-creation callback.
     */
    private lateinit var inflater: LayoutInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        selectedFilterCategory = resources.getString(R.string.card_stats_all_key_upper)
        // Values passed through newInstance win; a fragment created without arguments falls back
        // to the string resources.
        majorResource = arguments?.getString(MAJOR_RESOURCE) ?: resources.getString(R.string.analytics_res_major_redesign_roster)
        minorResource = arguments?.getString(MINOR_RESOURCE) ?: resources.getString(R.string.analytics_res_minor_redesign_roster)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activity_roster_carousel, container, false)
        selectedCategoryContainer = view.findViewById(R.id.roster_carousel_selected_category_container)
        selectedCategory = view.findViewById(R.id.roster_carousel_selected_category)
        dropdownIcon = view.findViewById(R.id.roster_carousel_dropdown_icon)
        rosterCarousel = view.findViewById(R.id.roster_carousel)
        filterCategoriesDropdownContainer = view.findViewById(R.id.roster_carousel_filter_dropdown_container)
        parentContainer = view.findViewById(R.id.roster_carousel_parent_container)
        this.inflater = inflater
        return view
    }

    companion object {

        const val MAJOR_RESOURCE = "majorResource"
        const val MINOR_RESOURCE = "minorResource"

        @JvmStatic
        fun newInstance(analyticsMajor: String, analyticsMinor: String): RedesignedRosterFragment {
            val fragment = RedesignedRosterFragment()
            val args = Bundle()
            args.putString(MAJOR_RESOURCE, analyticsMajor)
            args.putString(MINOR_RESOURCE, analyticsMinor)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A null load does nothing, leaving the pager without an adapter and the header without a
     * listener.
     */
    override fun onDataAvailable(data: RosterData?) {
        data?.let {
            adapter = RedesignViewPagerAdapter(0.85f)

            mPlayersList = data.players
            // The first build adds every player without filtering, which matches the default "all"
            // selection set in onCreate.
            for (player in mPlayersList) {
                val view = getPlayerView(player, rosterCarousel)
                adapter.addView(view)
            }

            selectedCategory.text = selectedFilterCategory

            // Must run after the header text is set; it only fills filterCategories, and the
            // dropdown views are built later when it opens.
            setUpFilterCategories(data.filters)

            // pageMargin and setPadding take raw pixels, so these spacings vary with screen
            // density.
            rosterCarousel.pageMargin = 20
            rosterCarousel.setClipToPadding(true)
            rosterCarousel.setPadding(15,0,5,0)
            rosterCarousel.adapter = adapter

            // Tapping the header toggles the dropdown, setting the flag before showing and after
            // hiding.
            selectedCategoryContainer.setOnClickListener {
                if(isFilterCategorisDropdownVisible) {
                    hideFilterCategoriesDropdown()
                    isFilterCategorisDropdownVisible = false
                } else {
                    isFilterCategorisDropdownVisible = true
                    showFilterCategoriesDropdown()
                }
            }

            // A tap on the background only closes an open dropdown and never opens it.
            parentContainer.setOnClickListener{
                if(isFilterCategorisDropdownVisible) {
                    hideFilterCategoriesDropdown()
                    isFilterCategorisDropdownVisible = false
                }
            }
        }
    }

    override fun getLoadingPathObservable(): Observable<String> {
        // The path is fixed and takes no team or season value.
        return Observable.fromCallable { "/Team/Players" }
    }

    override fun getClazz(): Class<RosterData>  = RosterData::class.java
    override fun shouldAutoUpdate(): Boolean = false

    override fun getAnalyticsMajorString(): String = majorResource
    override fun getAnalyticsMinorString(): String = minorResource

    fun getPlayerView(player: StatisticsPlayer, container: ViewPager): View {
        val playerView: View = inflater.inflate(R.layout.card_player_f71, container, false)

        val playerHeadShot: ImageView = playerView.findViewById(R.id.card_player_image)
        val nameView: FontTextView = playerView.findViewById(R.id.card_player_name)
        val positionTextView: FontTextView = playerView.findViewById(R.id.card_player_info)
        val jerseyNumberView: FontTextView = playerView.findViewById(R.id.card_player_number)
        val parentContainer: View = playerView.findViewById(R.id.card_parent_container)

        // A blank or whitespace-only URL skips loading, so the image keeps whatever the layout
        // gives it.
        if (!player.heroImageUrl.trim().isBlank()) {
            Picasso.get().load(player.heroImageUrl.trim()).into(playerHeadShot)
        }

        nameView.text = player.name
        positionTextView.text = player.positionLong
        jerseyNumberView.text = resources.getString(R.string.card_player_stat_1_arg, player.number)

        // While the dropdown is open, the first tap on a card only closes it; navigation needs a
        // second tap.
        val clickAction = View.OnClickListener {
            if (isFilterCategorisDropdownVisible) {
                hideFilterCategoriesDropdown()
                isFilterCategorisDropdownVisible = false
            } else {
                // Requires getCardData() to be non-null, since !! throws otherwise. A non-blank
                // clickthrough URL goes to the resolver, else the player screen opens by id.
                if (!player.getCardData()!!.clickthroughURL.isBlank()) {
                    YCUrlResolver.get()?.resolveUrl(player.getCardData()!!.clickthroughURL, context)
                } else {
                    startActivity(PlayerActivity.getIntent(context, player.id))
                }
            }
        }

        (playerView as AnalyticsReportingCardView).addOnClickAction(clickAction)

        // With no attached context the card keeps its layout background instead of the styled
        // rectangle.
        if(context != null) {
            parentContainer.background = GradientDrawable().getStyledRectangleDrawable(
                    ContextCompat.getColor(requireContext(), R.color.cards_BG_color),
                    ContextCompat.getColor(requireContext(), R.color.cards_border_color),
                    2, 5)
        }

        return playerView
    }

    fun setUpFilterCategories(filters: List<String>) {
        // The "all" entry is always added first; if the server list also holds it, the set keeps
        // one copy.
        filterCategories.add(resources.getString(R.string.card_stats_all_key_upper))
        for(filter in filters) {
            filterCategories.add(filter)
        }
    }

    fun showFilterCategoriesDropdown() {
        // Rebuilt on each open so the current selection is left out. For example, with {ALL,
        // Guard, Forward} and Guard selected, only ALL and Forward are shown.
        filterCategoriesDropdownContainer.removeAllViews()
        for(categoryName in filterCategories) {
            if(categoryName != selectedFilterCategory) {
                val categoryView = getFilterCategoryView(filterCategoriesDropdownContainer, categoryName)
                filterCategoriesDropdownContainer.addView(categoryView)
            }
        }

        filterCategoriesDropdownContainer.show()

    }

    fun hideFilterCategoriesDropdown() {
        filterCategoriesDropdownContainer.hide()
    }

    fun getFilterCategoryView(container: ViewGroup, category: String): View {
        val view: View = inflater.inflate(R.layout.roster_carousel_dropdown_filter_category, container, false)
        val categoryNameView: FontTextView = view.findViewById(R.id.roster_carousel_filter_category_name)

        categoryNameView.text = category

        view.setOnClickListener {
            // The selection must be updated before updatePlayerList, which reads
            // selectedFilterCategory to choose players.
            selectedFilterCategory = category
            selectedCategory.text = category
            updatePlayerList()
            hideFilterCategoriesDropdown()
            isFilterCategorisDropdownVisible = false
        }

        return view
    }

    fun updatePlayerList() {
        // Clears the old card views from the pager before a new adapter with fresh views is
        // attached.
        rosterCarousel.removeAllViews()

        adapter = RedesignViewPagerAdapter(0.85f)
        for (player in mPlayersList) {
            // Case-insensitive substring match, so "Forward" keeps both "Power Forward" and "Small
            // Forward"; the "all" entry keeps every player.
            if(player.positionLong.contains(selectedFilterCategory, true) || selectedFilterCategory == resources.getString(R.string.card_stats_all_key_upper)) {
                val view = getPlayerView(player, rosterCarousel)
                adapter.addView(view)
            }
        }
        // A new adapter replaces the old one, so the pager shows the filtered cards built above.
        rosterCarousel.adapter = adapter
    }
}
