package com.alletec.livenotifications

import android.content.Context
import android.graphics.Color

import com.alletec.livenotifications.viewbuilder.DraftBinding
import com.alletec.livenotifications.viewbuilder.NotificationViewBuilder
import com.alletec.livenotifications.viewbuilder.ScoreBinding

class LiveActivity {
        var Id: String="106_LiveActivity"

        var League : String = ""
        var Tricode: String = ""
        var LiveActivityType: String = ""
        var LiveActivityDisplayType: String = ""

        var RadioStation: String? = null
        var TicketingSponsorImageURL: String? = null
        var TicketingSponsorDarkModeImageURL: String? = null
        var SponsorImageURL: String? = null
        var SponsorImageDarkModeURL: String? = null
        var SponsorDeeplink: String? = null
        var TeamLogoURL: String? = null
        var VenueName: String? = null

        var ContentState: ContentState? = null

        var HomeTeamName: String = ""
        var AwayTeamTricode: String = ""
        var HomeTeamTricode: String = ""
        var AwayTeamName: String = ""
        var HomeTeamImageURL: String = ""
        var AwayTeamImageURL: String = ""
        var HomeTeamColor: String = ""
        var AwayTeamColor: String = ""
        var HomeTeamRecord: String = ""
        var AwayTeamRecord: String = ""
        var HomeGame: Boolean = false
        var HomeTeamOnLeft: Boolean = false
        var TvChannel: String = ""
        var WeekName: String = ""
        var PlayClockCountsUp: Boolean = false

        var TicketingDeeplink: String = ""
        var TicketingEventIDs: Array<String> = arrayOf()

        var PostGameButtons: List<PostGameButton> = listOf()

        /**
         * Returns null instead of throwing when the colour string is empty or not in a format
         * Color.parseColor accepts.
         */
        public fun getHomeTeamColorInt(): Int? {
                return try {
                        Color.parseColor(HomeTeamColor)
                } catch (e: Exception) {
                        null
                }
        }

        /**
         * Same rule as the home colour: a blank or malformed value yields null.
         */
        public fun getAwayTeamColorInt(): Int? {
                return try {
                        Color.parseColor(AwayTeamColor)
                } catch (e: Exception) {
                        null
                }
        }

        public fun getViewBinding(ctx: Context): NotificationViewBuilder? {
                // Display types ending in "Draft" get the draft layout; every other type,
                // including an empty one, falls back to the score layout.
                val binding: NotificationViewBuilder = if(this.LiveActivityDisplayType.endsWith("Draft")) {
                        // Throws if LiveActivitiesManager.helper has not been set before a view is
                        // requested.
                        DraftBinding(ctx, LiveActivitiesManager.helper!!)
                } else {
                        ScoreBinding(ctx, LiveActivitiesManager.helper!!)
                }

                // A null result means this activity cannot be rendered by either layout, so
                // callers should skip it rather than show an empty notification.
                if(!binding.isSupported(this)) return null

                return binding
        }

}
