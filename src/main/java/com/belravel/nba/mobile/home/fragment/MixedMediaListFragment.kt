/*
 * Builds the aggregate tab from two fetches that run in parallel. One is an optional card list,
 * which is parsed, source-loaded and laid out. The other is a media feed, whose MediaItems each
 * become a single media card with preset A1. The card list comes first in the combined list, which
 * is stored in cards and passed to show; show splices in a provider's inline ads at fixed steps.
 * setAdData reruns show once cards exist, so ads arriving before or after the loads both end up in
 * the list.
 */
package com.belravel.nba.mobile.home.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belravel.common.android.ads.AdsData
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.xml.NodeFactory
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.CardsListResponse
import com.belravel.nba.mobile.home.cards.DataConverter
import com.belravel.nba.mobile.home.cards.SourceLoader
import com.belravel.nba.mobile.home.cards.transformations.CardsTransformer
import com.belravel.nba.mobile.home.recycler.CardsRecyclerViewAdapter
import com.belravel.nba.mobile.util.config.Config
import com.belravel.nba.mobileapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The aggregate tab: the cards of a card list (if the tab has one) followed by the media of a
 * media feed, each media item as a media card, with the home inline ads put in.
 */
class MixedMediaListFragment : Fragment(), InlineAdConsumer {

    private var mediaPath: String? = null
    private var cardPath: String? = null
    private lateinit var adapter: CardsRecyclerViewAdapter
    /**
     * The combined list without ads. show copies it before inserting ads, so each relayout starts
     * from the same cards.
     */
    private var cards: List<Card> = emptyList()
    private var inlineAds: AdsData.InlineAds? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaPath = arguments?.getString(KEY_MEDIA_PATH)
        cardPath = arguments?.getString(KEY_CARD_PATH)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.card_list_fragment, container, false)
        root.findViewById<View>(R.id.card_activity_recycler_view_header)?.visibility = View.GONE
        root.findViewById<View>(R.id.card_activity_recycler_view_footer)?.visibility = View.GONE
        root.findViewById<View>(R.id.background_image)?.visibility = View.GONE
        val recyclerView = root.requireViewById<RecyclerView>(R.id.card_activity_recycler_view)
        adapter = CardsRecyclerViewAdapter(requireContext(), activity, "MEDIA", null)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both loads are awaited in the view's lifecycle scope. Feed items that are not MediaItems
        // are dropped, and a null media path is fetched as an empty path.
        viewLifecycleOwner.lifecycleScope.launch {
            val context = context ?: return@launch
            // async on IO runs the card list beside the media fetch. loadCardList returns an empty
            // list on any failure, so the media still shows.
            val listCards = async(Dispatchers.IO) { loadCardList() }
            val media = async { SourceLoader(DataConverter()).fetchDataFromNetwork(mediaPath ?: "", Card.ContentType.Media, context) }
            val mediaCards = media.await().filterIsInstance<MediaItem>().map { Card.single(Card.ContentType.Media, MEDIA_PRESET, it) }
            cards = listCards.await() + mediaCards
            show()
        }
    }

    private suspend fun loadCardList(): List<Card> {
        // A blank or missing card path means no card part. A path starting with "http" is used as
        // is; any other path gets the base URL in front.
        val path = cardPath?.takeIf { it.isNotBlank() } ?: return emptyList()
        val url = if (path.startsWith("http")) path else Config.getBaseUrl() + path
        return try {
            val connection = ConnectionFactory.getConnectionNoParameters(url)
            if (!connection.successfulResponse() || connection.data == null) return emptyList()
            val response = CardsListResponse(NodeFactory.nodeFromBytes(connection.data))
            val context = context ?: return emptyList()
            // Sources load one after another. An exception from any of them reaches the catch
            // below, and the card part comes back empty.
            response.sources.forEach { source -> source.load(context) }
            // The layout step runs on the main thread.
            withContext(Dispatchers.Main) { CardsTransformer.transform(response) }
        } catch (e: Exception) {
            Log.w(TAG, "Card list $url failed", e)
            emptyList()
        }
    }

    private fun show() {
        val shown = cards.toMutableList()
        // Ads go in only when there is at least one ad and the frequency is positive. Example: six
        // cards, starting_index 2, frequency 3. The first ad goes in at 2 (seven items), the next
        // at 6 (eight items), then i becomes 10, past the end, and the loop stops. Three cards sit
        // between ads, and ads cycle through ads.ads. When i equals the size, an ad is appended at
        // the end.
        inlineAds?.let { ads ->
            if (ads.ads.isNotEmpty() && ads.frequency > 0) {
                var adIndex = 0
                // A negative starting index starts at 0.
                var i = ads.starting_index.coerceAtLeast(0)
                while (i <= shown.size) {
                    shown.add(i, Card(ads.ads[adIndex++ % ads.ads.size], true))
                    i += ads.frequency + 1
                }
            }
        }
        adapter.setCards(shown)
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? InlineAdsProvider)?.registerInlineAdsConsumer(this)
        (activity as? InlineAdsProvider)?.registerInlineAdsConsumer(this)
    }

    override fun onPause() {
        super.onPause()
        (parentFragment as? InlineAdsProvider)?.unregisterInlineAdsConsumer(this)
        (activity as? InlineAdsProvider)?.unregisterInlineAdsConsumer(this)
    }

    override fun setAdData(inlineAds: AdsData.InlineAds?) {
        if (inlineAds == null || inlineAds == this.inlineAds) return
        this.inlineAds = inlineAds
        // Before the view exists or the loads finish, only the ads are kept. The load's own call
        // to show picks them up.
        if (this::adapter.isInitialized && cards.isNotEmpty()) show()
    }

    companion object {
        private const val TAG = "MixedMediaListFragment"
        private const val KEY_MEDIA_PATH = "mixed media path"
        private const val KEY_CARD_PATH = "mixed card path"
        /**
         * Preset given to every media card built from the feed.
         */
        private const val MEDIA_PRESET = "A1"

        @JvmStatic
        fun newInstance(mediaPath: String?, cardPath: String?): MixedMediaListFragment = MixedMediaListFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_MEDIA_PATH, mediaPath)
                putString(KEY_CARD_PATH, cardPath)
            }
        }
    }
}
