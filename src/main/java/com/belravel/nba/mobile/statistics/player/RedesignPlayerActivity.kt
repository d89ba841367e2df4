/*
 * Shows a player landing page. onCreate copies launch-intent extras into the menu activity's
 * fields before the base onCreate runs, binds the layout's views, then launches a main-scope
 * coroutine that fetches PlayerData from the stats endpoint for playerId. populateViews fills the
 * name, hero image and up to three leader-stat slots from the result and wires the more-info
 * button, while the spinner stays up for the whole request. The analytics getters return the
 * values settled in onCreate, with PLAYER_LANDING and the player id as defaults.
 */
package com.belravel.nba.mobile.statistics.player

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.common.android.network.CoroutineNetworkingManager
import com.belravel.common.android.ui.fonts.FontTextView
import com.belravel.common.android.ui.menu.YinzMenuActivity
import com.belravel.common.android.ui.show
import com.belravel.nba.mobile.statistics.player.data.PlayerData
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RedesignPlayerActivity : YinzMenuActivity(), CoroutineScope by MainScope() {

    private lateinit var playerFeatureImage : ImageView
    private lateinit var playerHeroImage : ImageView

    private lateinit var playerName : FontTextView
    private lateinit var playerStat1Label : FontTextView
    private lateinit var playerStat1Value : FontTextView
    private lateinit var playerStat2Label : FontTextView
    private lateinit var playerStat2Value : FontTextView
    private lateinit var playerStat3Label : FontTextView
    private lateinit var playerStat3Value : FontTextView

    private lateinit var playerStat1Container : ViewGroup
    private lateinit var playerStat2Container : ViewGroup
    private lateinit var playerStat3Container : ViewGroup

    private lateinit var context : Context

    private lateinit var moreInfoButton : ViewGroup

    private var playerId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Starts from the activity's current id and is updated below when an "id param" extra
        // supplies one; that id is used for the request URL and the minor analytics default.
        playerId = id

        // All extras are applied before super.onCreate, so the inherited title, analytics, path,
        // id and url fields already hold them when the base onCreate runs.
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
            playerId = id
        }
        if (intent.hasExtra("YinzMenuActivity url param")) {
            url = intent.getStringExtra("YinzMenuActivity url param")
        }

        // Defaults apply only to values still empty after the extras, so an intent-supplied major
        // or minor string wins; the minor default is the resolved player id.
        if (TextUtils.isEmpty(analyticsMajorRes))
            analyticsMajorRes = "PLAYER_LANDING"

        if (TextUtils.isEmpty(analyticsMinorRes))
            analyticsMinorRes = playerId

        super.onCreate(savedInstanceState)

        setContentView(R.layout.redesign_player_page)

        context = this

        playerName = findViewById(R.id.redesign_player_page_player_name)
        playerFeatureImage = findViewById(R.id.redesign_player_page_player_feature_image)
        playerHeroImage = findViewById(R.id.redesign_player_page_player_hero_image)

        playerStat1Label = findViewById(R.id.redesign_player_page_player_stat1_label)
        playerStat1Value = findViewById(R.id.redesign_player_page_player_stat1_value)
        playerStat2Label = findViewById(R.id.redesign_player_page_player_stat2_label)
        playerStat2Value = findViewById(R.id.redesign_player_page_player_stat2_value)
        playerStat3Label = findViewById(R.id.redesign_player_page_player_stat3_label)
        playerStat3Value = findViewById(R.id.redesign_player_page_player_stat3_value)

        moreInfoButton = findViewById(R.id.redesign_player_page_view_more_button)

        playerStat1Container = findViewById(R.id.redesign_player_page_player_stat1_container)
        playerStat2Container = findViewById(R.id.redesign_player_page_player_stat2_container)
        playerStat3Container = findViewById(R.id.redesign_player_page_player_stat3_container)

        // MainScope runs this block on the main thread, so fetchDataFromUrl suspends instead of
        // blocking it and populateViews can update the views directly.
        launch {

            // For example, a base_url value B and a playerId of 123 give B/Stats/Player/123.
            val requestUrl = getString(R.string.base_url) + "/Stats/Player/" + playerId

            postShowSpinner()
            val request = CoroutineNetworkingManager.Builder(requestUrl).setDefaultParamaters(true).setGeoParamaters(true).build()
            val playerData = request.fetchDataFromUrl(PlayerData::class.java)

            // A null result skips every view update, but the spinner is still hidden on the next
            // line.
            populateViews(playerData)

            postHideSpinner()
        }
    }

    /**
     * Does nothing when playerData is null; otherwise each section is filled on its own, so a
     * blank image URL or a short stat list leaves those views as the layout defines them.
     */
    fun populateViews(playerData: PlayerData?) {

        if (playerData != null) {
            if (!playerData.player_card.fullFeatureImageUrl.isNullOrBlank()) {
                Picasso.get().load(playerData.player_card.fullFeatureImageUrl).into(playerHeroImage)
            }
            playerName.text = playerData.player_card.name

            // Each slot is filled and shown only when its index exists: two leader stats fill and
            // show containers 1 and 2 while container 3 keeps its layout visibility.
            if (playerData.leaderStats.size > 0) {
                playerStat1Label.text = playerData.leaderStats[0].statName
                playerStat1Value.text = playerData.leaderStats[0].statValueShort
                playerStat1Container.show()
            }

            if (playerData.leaderStats.size > 1) {
                playerStat2Label.text = playerData.leaderStats[1].statName
                playerStat2Value.text = playerData.leaderStats[1].statValueShort
                playerStat2Container.show()
            }

            if (playerData.leaderStats.size > 2) {
                playerStat3Label.text = playerData.leaderStats[2].statName
                playerStat3Value.text = playerData.leaderStats[2].statValueShort
                playerStat3Container.show()
            }

            // The listener captures this playerData, so a later populateViews call replaces it
            // with the newer data.
            moreInfoButton.setOnClickListener {

                // A blank deep link opens PlayerActivity by the data's own id; otherwise the link
                // is resolved, and the ?. call skips it when YCUrlResolver.get() returns null.
                if (playerData.player_card.deepLinkUrl.isBlank()) {
                    startActivity(PlayerActivity.getIntent(context, playerData.id))
                } else {
                    YCUrlResolver.get()?.resolveUrl(playerData.player_card.deepLinkUrl, context)
                }

            }
        }
    }

    override fun getAnalyticsMinorString(): String {
        return analyticsMinorRes
    }

    override fun getAnalyticsMajorString(): String {
        return analyticsMajorRes
    }
}
