/*
 * Tracks whether a game-day view may be offered by combining a flag and URL set through
 * setApigeeGameDay with a flag and URL read from response headers. shouldShowGameDay needs both
 * flags on, nothing already showing, and an event close enough to start, while getGameDayUrl
 * prefers the header URL. One shared instance holds this state, so both sources must be filled
 * before asking. clear resets both sources but leaves the showing flag as it was.
 */
package com.dranotix.tickets.newarchitecture.gameday

import com.dranotix.tickets.event_tickets.EventData
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.util.DateUtil

class GameDayManager private constructor() {

    private var apigeeGameDayEnabled: Boolean = false
    private var tmxGameDayEnabled: Boolean = false
    private var apigeeGameDayUrl: String? = null
    private var tmxGameDayUrl: String? = null
    private var isShowingGameDay: Boolean = false

    fun setApigeeGameDay(gameDayEnable: Boolean, gameDayUrl: String?) {
        this.apigeeGameDayEnabled = gameDayEnable
        this.apigeeGameDayUrl = gameDayUrl
    }

    fun retrieveGameDayFromHeaders(headers: Map<String, String>?) {
        headers?.run {
            // Only headers that are present change state, so a missing key keeps the last value;
            // toBoolean is true only for "true" in any case, so "1" or "yes" disables.
            this[HEADER_GAME_DAY_ENABLED]?.also { tmxGameDayEnabled = it.toBoolean() }
            this[HEADER_GAME_DAY_URL]?.also { tmxGameDayUrl = it }
        }
    }

    fun updateIsShowGameDay(isShowing: Boolean) {
        isShowingGameDay = isShowing
    }

    fun shouldShowGameDay(eventData: EventData): Boolean {
        // Enabled by Apigee config and by the response headers, not already showing,
        // and an event starts within 24 hours
        return apigeeGameDayEnabled
                && tmxGameDayEnabled
                && !isShowingGameDay
                && validateIfEventIsToday(eventData)
    }

    /**
     * True when any event's millis to start is at most 86,400,000 (24 hours); an empty event list
     * gives false.
     */
    private fun validateIfEventIsToday(eventData: EventData): Boolean =
        eventData.events
            .sortedBy { DateUtil.getMillisToEventStart(it.mEventDate) }
            .firstOrNull { DateUtil.getMillisToEventStart(it.mEventDate) <= 86_400_000L } != null

    /**
     * Example: header URL null and config URL "x" gives "x"; both null gives an empty string.
     */
    fun getGameDayUrl(): String = tmxGameDayUrl ?: (apigeeGameDayUrl ?: "")

    fun clear() {
        apigeeGameDayEnabled = false
        tmxGameDayEnabled = false
        apigeeGameDayUrl = null
        tmxGameDayUrl = null
    }

    companion object {
        private const val HEADER_GAME_DAY_ENABLED = "X-GameDay-Enabled"
        private const val HEADER_GAME_DAY_URL = "X-GameDay-URL"

        private val lazyInstance: GameDayManager by lazy { GameDayManager() }

        fun getInstance(): GameDayManager = lazyInstance
    }
}
