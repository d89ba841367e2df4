/*
 * Binds a game-sport card by loading its thumbnail and, when the card's extra data supplies a
 * non-blank Segment and Key and the item has a sports id, driving a pair of favorite stars from a
 * comma-separated profile value. bind first sets up the stars from the in-memory value; for
 * authenticated users it then fetches the profile segment and sets them up again from the fetched
 * value. Star clicks edit that string and save it, swapping which star is visible only once the
 * save returns. profileValueString is the state shared by the fetch, the setup and both click
 * handlers.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * ViewHolder class for the E26S game sport cards.
 * Shows the sport thumbnail image and lets the user favorite the sport.
 */
class CardGameSportE26SViewHolder(itemView: View) : BaseViewHolder(itemView), CoroutineScope {

    /**
     * Coroutines launched from this holder run on the main thread as children of parentJob; the
     * getter reads parentJob on each access, so its later declaration is not a problem.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + parentJob

    private var parentJob = Job()
    val networkHelper = CardSSONetworkHelper(this)
    /**
     * Starts empty, so the empty star shows until a fetched value contains the item's id.
     */
    private var profileValueString = ""
    val sportThumbnail: ImageView = itemView.findViewById(R.id.card_thumbnail)

    val favoriteStarEmpty: ImageView = itemView.findViewById(R.id.favorite_star_empty)
    val favoriteStarFull: ImageView = itemView.findViewById(R.id.favorite_star_full)

    override fun bind(card: ShadowCard) {
        val gameSportItem = Card.getGameSportItem(card)
        if(gameSportItem != null) {
            if (gameSportItem.sportThumbnailUrl?.isNotBlank() == true) {
                Picasso.get()
                        .load(gameSportItem.sportThumbnailUrl)
                        .into(sportThumbnail)
            }
            // Favoriting is set up only when the extra data map is non-null and non-empty;
            // otherwise only the thumbnail and styling are applied.
            if(card.additionalCardData == null ||
                    card.additionalCardData?.isEmpty() != false){}
            else {
                var key = ""
                var segment = ""


                // Segment and Key stay empty unless present and non-blank, which makes the check
                // below skip favoriting.
                if (card.additionalCardData.containsKey("Segment")) {
                    if(card.additionalCardData?.get("Segment")?.isNotBlank() == true) {
                        segment = card.additionalCardData.get("Segment")!!
                    }
                }
                if (card.additionalCardData.containsKey("Key")) {
                    if(card.additionalCardData?.get("Key")?.isNotBlank() == true) {
                        key = card.additionalCardData.get("Key")!!
                    }
                }
                if(segment.isNotEmpty() && key.isNotEmpty() && gameSportItem.sportsId.isNullOrEmpty().not()) {
                    //Setup favoriting preset
                    setUpFavoriting(segment, key, gameSportItem.sportsId)

                    //get saved data
                    if(BelravelAccountManager.isUserAuthenticated()) {
                        // The stars were already set up from the local value; this fetch sets them
                        // up again once the stored value arrives.
                        getProfileData(segment, key, gameSportItem.sportsId)
                    }
                }
            }
        }
        updateStyling(card.style)
    }

    /**
     * Fetch profile segment for segment and key
     */
    private fun getProfileData(segment: String, key: String, id: String) {
        launch {
            try {
                Log.d("CardStatsPlayerE26", "Fetching user profile data for segment")
                val result = networkHelper.getProfileSegmentData(segment)
                if(result.isNotEmpty()) {
                    // If the segment lacks the key, the earlier profileValueString is kept.
                    if(result.containsKey(key)) {
                        profileValueString = result[key]!!

                    }
                }
                // Re-running the setup updates star visibility and rebinds both click listeners
                // with the fetched value.
                setUpFavoriting(segment, key, id)
                Log.d("CardStatsPlayerE26", "Inflate layout")
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("CardStatsPlayerE26", "User Profile data fetch failed")
            }
        }
    }

    /**
     * Update account data
     */
    private fun saveProfile(segment: String, key: String, profileValueString: String, viewToHide: View, viewToShow: View) {
        // Runs in GlobalScope, so the save is not a child of parentJob; Dispatchers.Main keeps the
        // view calls on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val keyPair = ArrayList<KeyValuePair<*>>()
                keyPair.add(KeyValuePair(key, profileValueString))
                networkHelper.saveProfile(segment, keyPair)
                // Stars swap only after saveProfile returns; a thrown exception instead restores
                // the original visibility.
                viewToHide.hide()
                viewToShow.show()
            } catch (e: Exception) {
                viewToHide.show()
                viewToShow.hide()
                e.printStackTrace()
                Log.d("CardStatsPlayerE26", "User Profile data save failed")
            }
        }
    }

    /**
     * Setup favoriting preset
     */
    private fun setUpFavoriting(segment: String, key: String, id: String) {
        // This is a plain substring test on the whole string, not a match against individual list
        // entries.
        if(profileValueString.contains(id)) {
            favoriteStarFull.show()
            favoriteStarEmpty.hide()
        }
        else {
            favoriteStarEmpty.show()
            favoriteStarFull.hide()
        }

        favoriteStarEmpty.setOnClickListener {
            val loggedIn = BelravelAccountManager.isUserAuthenticated()
            if (loggedIn){
                // Appending grows the list: with an empty value, clicking id 7 gives "7", then
                // clicking id 9 gives "7, 9".
                if (profileValueString.isNotEmpty()) {
                    profileValueString += ", $id"
                }
                else {
                    profileValueString = id
                }
                saveProfile(segment, key, profileValueString, favoriteStarEmpty, favoriteStarFull)
            } else {
                // Unauthenticated users are sent to the landing page, and neither the value nor
                // the stars change.
                BelravelAccountManager.initLandingPage(this.itemView.context,"SETTINGS", null, true)
            }
        }
        // Unlike the empty star, this handler does not check authentication before saving.
        favoriteStarFull.setOnClickListener {
            // Drop the id wherever it sits in the comma-separated list
            profileValueString = profileValueString.split(", ").filter { it != id }.joinToString(", ")
            // For example, removing 9 from "7, 9, 11" saves "7, 11", and removing the only id
            // saves an empty string.
            saveProfile(segment, key, profileValueString, favoriteStarFull, favoriteStarEmpty)
        }
    }
}
