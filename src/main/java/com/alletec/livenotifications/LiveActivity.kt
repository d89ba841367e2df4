/*
 * Holds one live activity's payload as Gson fills it from the JSON keys in each @SerializedName,
 * with Kotlin defaults kept for keys the JSON leaves out. The two team color strings are turned
 * into Android color ints each time they are read, and unparseable text gives null instead of an
 * exception. getViewBinding chooses a draft or a score view builder from the display type. It
 * returns that builder only when the builder accepts this activity.
 */
package com.alletec.livenotifications

import android.content.Context
import android.graphics.Color
import com.google.gson.annotations.SerializedName

import com.alletec.livenotifications.viewbuilder.DraftBinding
import com.alletec.livenotifications.viewbuilder.NotificationViewBuilder
import com.alletec.livenotifications.viewbuilder.ScoreBinding

class LiveActivity {
        /**
         * Used when the JSON has no Id key; RegisterForLiveActivitiesTask sends this id as the
         * registration "tags" value.
         */
        @SerializedName("Id") var id: String="106_LiveActivity"

        @SerializedName("League") var league : String = ""
        @SerializedName("Tricode") var tricode: String = ""
        @SerializedName("LiveActivityType") var liveActivityType: String = ""
        @SerializedName("LiveActivityDisplayType") var liveActivityDisplayType: String = ""

        @SerializedName("RadioStation") var radioStation: String? = null
        @SerializedName("TicketingSponsorImageURL") var ticketingSponsorImageURL: String? = null
        @SerializedName("TicketingSponsorDarkModeImageURL") var ticketingSponsorDarkModeImageURL: String? = null
        @SerializedName("SponsorImageURL") var sponsorImageURL: String? = null
        @SerializedName("SponsorImageDarkModeURL") var sponsorImageDarkModeURL: String? = null
        @SerializedName("SponsorDeeplink") var sponsorDeeplink: String? = null
        @SerializedName("TeamLogoURL") var teamLogoURL: String? = null
        @SerializedName("VenueName") var venueName: String? = null

        /**
         * Declared val, so only Gson's reflective field writes can set it; it stays null when the
         * payload has no ContentState.
         */
        @SerializedName("ContentState") val contentState: ContentState? = null

        @SerializedName("HomeTeamName") var homeTeamName: String = ""
        @SerializedName("AwayTeamTricode") var awayTeamTricode: String = ""
        @SerializedName("HomeTeamTricode") var homeTeamTricode: String = ""
        @SerializedName("AwayTeamName") var awayTeamName: String = ""
        @SerializedName("HomeTeamImageURL") var homeTeamImageURL: String = ""
        @SerializedName("AwayTeamImageURL") var awayTeamImageURL: String = ""
        @SerializedName("HomeTeamColor") var homeTeamColor: String = ""
        @SerializedName("AwayTeamColor") var awayTeamColor: String = ""
        @SerializedName("HomeTeamRecord") var homeTeamRecord: String = ""
        @SerializedName("AwayTeamRecord") var awayTeamRecord: String = ""
        @SerializedName("HomeGame") var homeGame: Boolean = false
        @SerializedName("HomeTeamOnLeft") var homeTeamOnLeft: Boolean = false
        @SerializedName("TvChannel") var tvChannel: String = ""
        @SerializedName("WeekName") var weekName: String = ""
        @SerializedName("PlayClockCountsUp") var playClockCountsUp: Boolean = false

        @SerializedName("TicketingDeeplink") var ticketingDeeplink: String = ""
        @SerializedName("TicketingEventIDs") var ticketingEventIDs: Array<String> = arrayOf()

        @SerializedName("PostGameButtons") var postGameButtons: List<PostGameButton> = listOf()

        /**
         * Recomputed on every read: "#FF0000" gives 0xFFFF0000, while the empty default makes
         * Color.parseColor throw, so the result is null.
         */
        val homeTeamColorInt: Int?
                get() = try {
                        Color.parseColor(homeTeamColor)
                } catch (e: Exception) {
                        null
                }

        /**
         * Same rule as homeTeamColorInt, applied to awayTeamColor.
         */
        val awayTeamColorInt: Int?
                get() = try {
                        Color.parseColor(awayTeamColor)
                } catch (e: Exception) {
                        null
                }

        /**
         * The suffix test is case-sensitive: a display type ending in "Draft" gets DraftBinding,
         * and anything else, including the empty default, gets ScoreBinding.
         * LiveActivitiesManager.helper must already be set, or the !! throws NullPointerException.
         */
        public fun getViewBinding(ctx: Context): NotificationViewBuilder? {
                val binding: NotificationViewBuilder = if(this.liveActivityDisplayType.endsWith("Draft")) {
                        DraftBinding(ctx, LiveActivitiesManager.helper!!)
                } else {
                        ScoreBinding(ctx, LiveActivitiesManager.helper!!)
                }

                // Null tells the caller the chosen builder cannot render this activity; no
                // fallback to the other builder is tried.
                if(!binding.isSupported(this)) return null

                return binding
        }

}
