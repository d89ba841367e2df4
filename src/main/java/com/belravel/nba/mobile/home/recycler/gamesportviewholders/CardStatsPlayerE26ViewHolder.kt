/*
 * Binds a player stats card: it loads the player thumbnail, reads a segment and key from the
 * card's extra data, and shows a filled or empty favorite star depending on whether the card's id
 * appears in a stored profile string. That string is shared state. getProfileData fills it from
 * the network and then re-runs setUpFavoriting so the stars match it. Star clicks edit the string
 * and persist it through saveProfile. Favoriting is wired only when segment, key and id are all
 * non-empty, and the fetch runs only for authenticated users.
 */
package com.belravel.nba.mobile.home.recycler.gamesportviewholders

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.belravel.common.android.ui.hide
import com.belravel.common.android.ui.show
import com.belravel.common.android.util.KeyValuePair
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.utils.CardSSONetworkHelper
import com.belravel.nba.mobileapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CardStatsPlayerE26ViewHolder(itemView: View) : BaseViewHolder(itemView),
    CoroutineScope {

    private var parentJob = Job()
    /**
     * Running on the Main dispatcher lets code started with launch in getProfileData touch views
     * after its network call returns.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    private val networkHelper = CardSSONetworkHelper(this)
    /**
     * Starts empty and otherwise holds favorited ids joined with ", ", filled either by the
     * profile fetch or by star clicks.
     */
    private var profileValueString = ""
    val playerThumbnail: ImageView = itemView.findViewById(R.id.card_thumbnail)
    val favoriteStarEmpty: ImageView = itemView.findViewById(R.id.favorite_star_empty)
    val favoriteStarFull: ImageView = itemView.findViewById(R.id.favorite_star_full)

    override fun bind(card: ShadowCard) {
        val statsItem = Card.getPlayerStatsItem(card)
        statsItem?.apply {
            player_card.thumbnailUrl?.let {
                if(it.isNotBlank()) {
                    Picasso.get().load(it).into(playerThumbnail)
                }
            }
        }

        card.additionalCardData?.let {
            if(it.isNotEmpty()) {
                // A missing or blank value becomes "", which fails the check below and leaves the
                // stars without listeners.
                val segment = if(it.containsKey("Segment") && !(it["Segment"].isNullOrBlank())){
                    it["Segment"]!!
                }else {
                    ""
                }

                val key = if(it.containsKey("Key") && !(it["Key"].isNullOrBlank())){
                    it["Key"]!!
                }else {
                    ""
                }

                // The id check also guarantees that statsItem is non-null, so the !! on the next
                // line cannot throw here.
                if(segment.isNotEmpty() && key.isNotEmpty() && !statsItem?.id.isNullOrEmpty()) {
                    // Shows the stars from the current string straight away; getProfileData calls
                    // this again once fresh profile data arrives.
                    setUpFavoriting(segment, key, statsItem!!.id)
                    if(BelravelAccountManager.isUserAuthenticated()){
                        getProfileData(segment, key, statsItem.id)
                    }
                }
            }
        }
        updateStyling(card.style)
    }

    private fun getProfileData(segment: String, key: String, id: String) {
        launch {
            try {
                Log.d("CardStatsPlayerE26","Fetching user profile data for segment")
                val profileMap = networkHelper.getProfileSegmentData(segment)
                // If the key is absent, profileValueString keeps its earlier value, and the stars
                // are redrawn from that value.
                if(profileMap.isNotEmpty() && profileMap.containsKey(key)) {
                    profileValueString = profileMap[key]!!
                }
                setUpFavoriting(segment, key, id)
                Log.d("CardStatsPlayerE26","Inflate layout")
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("CardStatsPlayerE26","User Profile data fetch failed")
            }
        }
    }

    /**
     * The saved string is passed in by the caller. On success the two stars swap visibility; on
     * failure they are set back, so the star shown before the tap reappears.
     */
    private fun saveProfile(segment: String, key: String, profileValueString: String, viewToHide: View, viewToShow: View) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val keyPair = KeyValuePair(key, profileValueString)
                networkHelper.saveProfile(segment, arrayListOf(keyPair))
                viewToHide.hide()
                viewToShow.show()
            }catch (e: Exception){
                viewToHide.show()
                viewToShow.hide()
                e.printStackTrace()
                Log.d("CardStatsPlayerE26","User Profile data save failed")
            }
        }
    }

    private fun setUpFavoriting(segment: String, key: String, id: String) {
        // This is a substring check on the joined string, not a comparison against each id.
        if(profileValueString.contains(id)) {
            favoriteStarFull.show()
            favoriteStarEmpty.hide()
        }else {
            favoriteStarEmpty.show()
            favoriteStarFull.hide()
        }

        // The profile value holds favorited ids joined with ", "
        favoriteStarEmpty.setOnClickListener {
            // Unauthenticated users are sent to the landing page and nothing is saved.
            if(BelravelAccountManager.isUserAuthenticated()){
                if(profileValueString.isNotEmpty()) {
                    // Example: "" plus id 7 gives "7"; tapping for id 9 then gives "7, 9".
                    profileValueString = "$profileValueString, $id"
                }else{
                    profileValueString = id
                }
                saveProfile(segment, key, profileValueString, favoriteStarEmpty, favoriteStarFull)
            }else {
                BelravelAccountManager.initLandingPage(itemView.context, "SETTINGS", null, true)
            }
        }

        favoriteStarFull.setOnClickListener {
            // Only the end of the string is removed. For example, with "7, 9", id 9 removes ", 9"
            // and leaves "7", while "7" with id 7 leaves "".
            val savedString = if(profileValueString.contains(", $id")) {
                ", $id"
            }else{
                id
            }
            profileValueString = profileValueString.removeSuffix(savedString)
            saveProfile(segment, key, profileValueString, favoriteStarFull, favoriteStarEmpty)
        }
    }
}
