/*
 * Fetches a server-defined card list for one screen and shows it in a RecyclerView. onCreate reads
 * the loading path, YC URL and analytics names from the arguments that newInstance builds, and
 * onCreateView builds the adapter from them. onViewCreated starts loadCards, which fetches and
 * parses the list off the main thread, loads every source side by side, stores the response and
 * hands it to showCards. The stored response lets setAdData lay the same cards out again when
 * inline ads arrive later, and a ForceRefreshCardsListEvent on the bus runs the whole load again.
 * After each layout, hosts that implement CardListFragmentHost or ModalCardsFragmentHost receive
 * the list's colours.
 */
package com.belravel.nba.mobile.home.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belravel.common.android.ads.AdsData
import com.belravel.common.android.bus.events.UserCaptureImageEvent
import com.belravel.common.android.bus.events.UserSelectedImageEvent
import com.belravel.common.android.util.RxBus
import com.belravel.common.android.model.ShareData
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.util.YCUrl
import com.belravel.common.android.xml.Node
import com.belravel.common.android.xml.NodeFactory
import com.belravel.nba.mobile.accounts.events.ForceRefreshCardsListEvent
import com.belravel.nba.mobile.digitalcollectibles.model.CommemorativeTicket
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.CardListFragmentHost
import com.belravel.nba.mobile.home.cards.CardsListResponse
import com.belravel.nba.mobile.home.cards.ModalCardsFragmentHost
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.cards.transformations.CardsTransformer
import com.belravel.nba.mobile.home.recycler.CardsRecyclerViewAdapter
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.utils.UserProfileImageUpdateHelper
import com.belravel.nba.mobile.settings.application.HiddenSettingsActivity
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription

/**
 * A screen of server-defined cards: loads the card list at its loading path, loads the sources the
 * cards draw from, lays the cards out (positions, repetitions, inline ads) and shows them; hosts
 * get the list's title bar and sheet styling.
 */
class CardListFragment : Fragment(), InlineAdConsumer, MiscDataProvider {

    /**
     * Read once in onCreate from the arguments. Without arguments all four stay null, and
     * loadCards then only logs a warning.
     */
    private var loadingPath: String? = null
    private var ycUrl: YCUrl? = null
    private var analyticsMajor: String? = null
    private var analyticsMinor: String? = null

    private lateinit var recyclerView: RecyclerView
    private var backgroundImage: ImageView? = null
    /**
     * Built in onCreateView and rebuilt with each view. The cards getter checks isInitialized
     * because a host may ask before any view exists, and then gets an empty list.
     */
    private lateinit var adapter: CardsRecyclerViewAdapter

    /**
     * The last parsed list, kept once its sources have loaded so setAdData can rebuild the layout
     * without fetching again. It is null until the first load finishes.
     */
    private var response: CardsListResponse? = null
    /**
     * The last ads a provider handed over. showCards passes them to CardsTransformer, so a load
     * that finishes after the ads arrived lays them out at once.
     */
    private var inlineAds: AdsData.InlineAds? = null
    /**
     * Made in onViewCreated and dropped in onDestroyView, so there is one refresh listener per
     * view.
     */
    private var refreshSubscription: Subscription? = null

    /** The cards shown after the last load (for hosts and tests). */
    val cards: List<Card> get() = if (this::adapter.isInitialized) adapter.getCards() else emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            loadingPath = args.getString(KEY_LOADING_PATH)
            ycUrl = args.getString(KEY_YCURL)?.let { YCUrl(it) }
            // A missing or empty major name falls back to "CARDS". For example, newInstance called
            // with only a path stores null here, and the name becomes "CARDS".
            analyticsMajor = args.getString(KEY_ANALYTICS_MAJOR)?.takeIf { it.isNotEmpty() } ?: "CARDS"
            analyticsMinor = args.getString(KEY_ANALYTICS_MINOR)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.card_list_fragment, container, false)
        // requireViewById throws if the layout has no list. The background image is optional and
        // may stay null.
        recyclerView = root.requireViewById(R.id.card_activity_recycler_view)
        backgroundImage = root.findViewById(R.id.background_image)
        // Header and footer cards are laid out in the one list, so their own lists stay hidden.
        root.findViewById<View>(R.id.card_activity_recycler_view_header)?.visibility = View.GONE
        root.findViewById<View>(R.id.card_activity_recycler_view_footer)?.visibility = View.GONE
        // The adapter gets the league query parameter of the YC URL (null when there is none) and
        // this fragment as its MiscDataProvider.
        adapter = CardsRecyclerViewAdapter(requireContext(), activity, analyticsMajor, ycUrl?.getQueryParameter("league"), this, analyticsMinor)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadCards()
        // Sign-in, sign-out and saved items ask for the lists to load again (the signed-in cards change).
        refreshSubscription = RxBus.getInstance().register(ForceRefreshCardsListEvent::class.java) {
            // Posting to the view moves the reload onto the main thread. The getView check skips
            // the reload when the view was torn down before the post ran.
            view.post { if (getView() != null) loadCards() }
        }
    }

    override fun onResume() {
        // Registers with a provider parent fragment and with a provider activity, whichever exist.
        // A provider that already holds ads, as NBAHomeFragment does, calls setAdData right away.
        super.onResume()
        (parentFragment as? InlineAdsProvider)?.registerInlineAdsConsumer(this)
        (activity as? InlineAdsProvider)?.registerInlineAdsConsumer(this)
    }

    override fun onPause() {
        // A paused list gets no ads. The next onResume registration can deliver any it missed.
        super.onPause()
        (parentFragment as? InlineAdsProvider)?.unregisterInlineAdsConsumer(this)
        (activity as? InlineAdsProvider)?.unregisterInlineAdsConsumer(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both belong to this view. release cancels the adapter's running data loads and destroys
        // its web views before onCreateView makes a new adapter.
        refreshSubscription?.unsubscribe()
        adapter.release()
    }

    /**
     * The card list URL: absolute paths as given, others after the base URL ("/preview" added in
     * preview mode).
     */
    fun getLoadingUrl(): String? {
        val path = loadingPath?.takeIf { it.isNotBlank() } ?: return null
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        return Config.getBaseUrl() + path + if (HiddenSettingsActivity.isInPreviewMode) "/preview" else ""
    }

    /** Loads (again) the card list and its sources, then shows the cards. */
    fun loadCards() {
        val url = getLoadingUrl() ?: run {
            // Without a URL nothing is fetched, and the cards already shown stay as they are.
            Log.w(TAG, "No loading path for the card list")
            return
        }
        // Runs in the view's lifecycle scope, so a load still running when the view is destroyed
        // is cancelled and never reaches the old adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            val listResponse = withContext(Dispatchers.IO) {
                val connection = ConnectionFactory.getConnectionNoParameters(url)
                // A failed status or an empty body ends the load with a log line. The cards
                // already shown are kept.
                if (!connection.successfulResponse() || connection.data == null) {
                    Log.w(TAG, "Card list $url failed with code ${connection.code}")
                    null
                } else {
                    CardsListResponse(NodeFactory.nodeFromBytes(connection.data))
                }
            } ?: return@launch
            // The fragment may have been detached while the network call ran. Sources need a
            // context, so the load stops here.
            val context = context ?: return@launch
            // Sources load side by side; each one that fails just stays empty.
            listResponse.sources.map { source ->
                async {
                    try {
                        source.load(context)
                    } catch (e: Exception) {
                        Log.w(TAG, "Source ${source.id} failed", e)
                    }
                }
            }.awaitAll()
            // Stored only after the sources have loaded, so a later setAdData never lays out cards
            // whose sources are still empty.
            response = listResponse
            showCards(listResponse)
        }
    }

    private fun showCards(listResponse: CardsListResponse) {
        // inlineAds may still be null here. The cards are then laid out without ads and rebuilt
        // when setAdData brings them.
        val cards = CardsTransformer.transform(listResponse, inlineAds)
        applyStyle(listResponse)
        adapter.setCards(cards)
        // setCards replaces the whole list and resets part of the adapter's per-list state, so the
        // full list is redrawn.
        adapter.notifyDataSetChanged()
    }

    private fun applyStyle(listResponse: CardsListResponse) {
        // Colours come from resources and need a context. When the fragment is detached, styling
        // is skipped.
        val context = context ?: return
        val style = listResponse.style
        view?.setBackgroundColor(style.getBackgroundColor(context))
        // Without a background image URL the image view is hidden, so an image from an earlier
        // list does not linger.
        backgroundImage?.let { image ->
            if (style.backgroundImageUrl.isNotEmpty()) {
                image.visibility = View.VISIBLE
                Picasso.get().load(style.backgroundImageUrl).into(image)
            } else {
                image.visibility = View.GONE
            }
        }
        // The same title colours go to the title bar and to the modal sheet. For both, the parent
        // fragment is tried before the activity.
        val titleBackground = style.getTitlebarBackgroundColor(context)
        val titleText = style.getTitlebarTextColor(context)
        // Title bar styling is sent only when the list carries dynamic title bar data. Modal sheet
        // styling is sent on every layout.
        listResponse.dynamicTitleBarData?.let { data ->
            ((parentFragment as? CardListFragmentHost) ?: (activity as? CardListFragmentHost))
                ?.applyTitlebarStyling(titleBackground, titleText, style.showTitlebar, data, style)
        }
        ((parentFragment as? ModalCardsFragmentHost) ?: (activity as? ModalCardsFragmentHost))
            ?.applyModalSheetStyle(titleBackground, titleText, style.getBackgroundColor(context), style.showTitlebar)
    }

    override fun setAdData(inlineAds: AdsData.InlineAds?) {
        // Null ads are ignored, and so are ads equal to those already held. Repeated deliveries
        // after each re-registration therefore cause no relayout.
        if (inlineAds == null || inlineAds == this.inlineAds) return
        // When no list has loaded yet, only the ads are kept. runOnUiThread keeps the relayout on
        // the main thread, whatever thread delivers the ads.
        this.inlineAds = inlineAds
        // Cards already shown are laid out again with the ads in place.
        response?.let { listResponse -> activity?.runOnUiThread { showCards(listResponse) } }
    }

    /** A profile picture picked or taken for a profile card goes to the cards on the bus. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful pick or capture results are passed on. The event carries the raw intent
        // and this fragment.
        if (resultCode == Activity.RESULT_OK && (requestCode == UserProfileImageUpdateHelper.REQUEST_PICK_IMAGE ||
                    requestCode == UserProfileImageUpdateHelper.REQUEST_CAPTURE_IMAGE)) {
            RxBus.getInstance().post(UserSelectedImageEvent(data, this))
        }
    }

    /** Once the camera may be used, the profile card's photo capture goes on. */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull treats an empty grant array as not granted.
        if (requestCode == UserProfileImageUpdateHelper.REQUEST_CAMERA_PERMISSION &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            RxBus.getInstance().post(UserCaptureImageEvent(this))
        }
    }

    /**
     * MiscDataProvider hooks for the adapter's holders: the host activity, this fragment as their
     * parent fragment, and the YC URL's query parameters (null when there are none).
     */
    override val activityRef: FragmentActivity?
        get() = activity

    override val parentFragmentRef: Fragment
        get() = this

    /** Query parameters of the screen's YC URL, handed on to the web cards it shows. */
    override val injectedParameters: Map<String, String>?
        get() = ycUrl?.queryParameters?.takeIf { it.isNotEmpty() }

    override fun showCardMediaActionSheet(shareData: ShareData, style: Style) {
        val context = context ?: return
        val link = shareData.social?.url
        // Headline and link are joined with a space, and each is left out when null or empty. For
        // headline "Recap" and no link, the text is just "Recap".
        val text = listOfNotNull(shareData.headline?.takeIf { it.isNotEmpty() }, link?.takeIf { it.isNotEmpty() }).joinToString(" ")
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, shareData.headline)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(Intent.createChooser(intent, context.getString(R.string.acc_titlebar_button_share)))
    }

    override fun showCardOptions(ticket: CommemorativeTicket, style: Style) {
        // A ticket opens the same share sheet, passed as its share data.
        showCardMediaActionSheet(ticket, style)
    }

    companion object {
        private const val TAG = "CardListFragment"
        /**
         * Argument keys written by newInstance and read back in onCreate. A fragment restored from
         * saved state still carries the old keys.
         */
        private const val KEY_LOADING_PATH = "cardlist_loading_path"
        private const val KEY_YCURL = "cardlist_ycurl"
        private const val KEY_ANALYTICS_MAJOR = "cardlist_analytics_major"
        private const val KEY_ANALYTICS_MINOR = "cardlist_analytics_minor"

        /**
         * A card list loaded from [loadingPath]; [ycurl] is the route that opened it.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            loadingPath: String?,
            ycurl: YCUrl? = null,
            analyticsMajor: String? = null,
            analyticsMinor: String? = null
        ): CardListFragment = CardListFragment().apply {
            // Null values are stored as null, and onCreate then applies its defaults, such as
            // "CARDS" for the major name.
            arguments = Bundle().apply {
                putString(KEY_LOADING_PATH, loadingPath)
                // The YC URL is saved as its string form, which onCreate turns back into a YCUrl.
                putString(KEY_YCURL, ycurl?.toStringUrl())
                putString(KEY_ANALYTICS_MAJOR, analyticsMajor)
                putString(KEY_ANALYTICS_MINOR, analyticsMinor)
            }
        }

        /** Parses a card list node into its cards without loading any source (used by tests and previews). */
        @JvmStatic
        fun parse(node: Node): CardsListResponse = CardsListResponse(node)
    }
}
