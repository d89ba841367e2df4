/*
 * Turns cards into the integer view types that the card list's holder factory builds. The card
 * type is checked first, and only cards that are neither containers nor grids reach preset
 * resolution. There, HTML content wins over any preset, and the preset is trimmed and upper-cased
 * before a fixed table lookup. Any card that falls through gets TYPE_UNSUPPORTED, which
 * isSupported reports as false. The object also names a league from a string or from the running
 * app, and lists presets kept out of carousels and grids.
 */
package com.belravel.nba.mobile.home.recycler

import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.util.config.Config

/**
 * Resolves the RecyclerView view type of a card from its card type and resolved preset: carousels
 * and pagers use the carousel holder, grids the grid holder, HTML cards the web card, and a
 * single card (or an item inside a carousel or grid) the holder its preset names.
 */
object PresetItemViewResolver {

    /** View type of an HTML (web page) card. */
    const val TYPE_WEB = 3300

    /** View type of a card whose preset no holder shows; the list leaves such a card out. */
    const val TYPE_UNSUPPORTED = -1

    /** The vertical video story presets, which the factory builds by number. */
    const val TYPE_STORY_F50 = 3090
    /**
     * Like TYPE_STORY_F50, these are the values that presetTypes gives F51 and F52, instead of
     * constants from CardsViewHolderFactory.
     */
    const val TYPE_STORY_F51 = 3124
    const val TYPE_STORY_F52 = 3125

    /**
     * OTHER stands for any given name that matches none of the other constants.
     */
    enum class League {
        NBA,
        NFL,
        NHL,
        WNBA,
        OTHER;

        companion object {
            /**
             * The league named by [league] (case-insensitive); with no name, the league of the
             * running app.
             */
            @JvmStatic
            @JvmOverloads
            fun getLeague(league: String? = null): League {
                // A blank or whitespace-only string counts as no name and falls through to the
                // running app's league.
                if (!league.isNullOrBlank()) {
                    // Matching trims the name and ignores case, so " nfl " gives NFL. A name
                    // outside the enum, such as "MLB", gives OTHER rather than the app's league.
                    return values().firstOrNull { it.name.equals(league.trim(), ignoreCase = true) } ?: OTHER
                }
                // With no name, the Config checks run in this order, so the first true one wins.
                // NBA is the result when none is true.
                return when {
                    Config.isNFLApp() -> NFL
                    Config.isNHLApp() -> NHL
                    Config.isWNBAApp() -> WNBA
                    else -> NBA
                }
            }
        }
    }

    /**
     * Maps each preset name to a holder view type. getResolvedItemViewType upper-cases and trims
     * the preset before looking it up, so keys must be written in upper case to be found: " h33 "
     * becomes "H33" and resolves to TYPE_PERSONALIZED_H33. A preset missing from this map resolves
     * to TYPE_UNSUPPORTED, so a new holder needs an entry here before any card can use it. Names
     * that differ only by a trailing letter, such as F10 and F10T, E7 and E7T, or G48 and G48D,
     * each map to their own constant.
     */
    private val presetTypes: Map<String, Int> = mapOf(
        "H3" to CardsViewHolderFactory.TYPE_EVENT_H3,
        "H2" to CardsViewHolderFactory.TYPE_EVENT_H2,
        "H1" to CardsViewHolderFactory.TYPE_EVENT_H1,
        "H5" to CardsViewHolderFactory.TYPE_EVENT_H5,
        "H6" to CardsViewHolderFactory.TYPE_EVENT_H6,
        "H34" to CardsViewHolderFactory.TYPE_EVENT_H34,
        "H35" to CardsViewHolderFactory.TYPE_EVENT_H35,
        "H36" to CardsViewHolderFactory.TYPE_EVENT_H36,
        "H7" to CardsViewHolderFactory.TYPE_EVENT_H7,
        "A1" to CardsViewHolderFactory.TYPE_MEDIA_A1,
        "A2" to CardsViewHolderFactory.TYPE_MEDIA_A2,
        "A4" to CardsViewHolderFactory.TYPE_MEDIA_A4,
        "A3" to CardsViewHolderFactory.TYPE_MEDIA_A3,
        "A5" to CardsViewHolderFactory.TYPE_MEDIA_A5,
        "A10" to CardsViewHolderFactory.TYPE_MEDIA_A10,
        "A13" to CardsViewHolderFactory.TYPE_MEDIA_A13,
        "A14" to CardsViewHolderFactory.TYPE_MEDIA_A14,
        "A15" to CardsViewHolderFactory.TYPE_MEDIA_A15,
        "A16" to CardsViewHolderFactory.TYPE_MEDIA_A16,
        "A24" to CardsViewHolderFactory.TYPE_MEDIA_A24,
        "B1" to CardsViewHolderFactory.TYPE_MEDIA_B1,
        "B2" to CardsViewHolderFactory.TYPE_MEDIA_B2,
        "B4" to CardsViewHolderFactory.TYPE_MEDIA_B4,
        "B6" to CardsViewHolderFactory.TYPE_MEDIA_B6,
        "B7" to CardsViewHolderFactory.TYPE_MEDIA_B7,
        "B8" to CardsViewHolderFactory.TYPE_MEDIA_B8,
        "B9" to CardsViewHolderFactory.TYPE_MEDIA_B9,
        "C1" to CardsViewHolderFactory.TYPE_MEDIA_C1,
        "C2" to CardsViewHolderFactory.TYPE_MEDIA_C2,
        "C3" to CardsViewHolderFactory.TYPE_MEDIA_C3,
        "C4" to CardsViewHolderFactory.TYPE_MEDIA_C4,
        "C5" to CardsViewHolderFactory.TYPE_MEDIA_C5,
        "C7" to CardsViewHolderFactory.TYPE_MEDIA_C7,
        "C8" to CardsViewHolderFactory.TYPE_MEDIA_C8,
        "B10" to CardsViewHolderFactory.TYPE_MEDIA_B10,
        "B12" to CardsViewHolderFactory.TYPE_MEDIA_B12,
        "B13" to CardsViewHolderFactory.TYPE_MEDIA_B13,
        "B14" to CardsViewHolderFactory.TYPE_MEDIA_B14,
        "B15" to CardsViewHolderFactory.TYPE_MEDIA_B15,
        "B16" to CardsViewHolderFactory.TYPE_MEDIA_B16,
        "A17" to CardsViewHolderFactory.TYPE_MEDIA_A17,
        "A18" to CardsViewHolderFactory.TYPE_MEDIA_A18,
        "B11" to CardsViewHolderFactory.TYPE_MEDIA_B11,
        "B17" to CardsViewHolderFactory.TYPE_MEDIA_B17,
        "B19" to CardsViewHolderFactory.TYPE_MEDIA_B19,
        "B20" to CardsViewHolderFactory.TYPE_MEDIA_B20,
        "B21" to CardsViewHolderFactory.TYPE_MEDIA_B21,
        "B18" to CardsViewHolderFactory.TYPE_MEDIA_B18,
        "B22" to CardsViewHolderFactory.TYPE_MEDIA_B22,
        "B23" to CardsViewHolderFactory.TYPE_MEDIA_B23,
        "B24" to CardsViewHolderFactory.TYPE_MEDIA_B24,
        "B26" to CardsViewHolderFactory.TYPE_MEDIA_B26,
        "A27" to CardsViewHolderFactory.TYPE_MEDIA_A27,
        "A11" to CardsViewHolderFactory.TYPE_MEDIA_A11,
        "A2I" to CardsViewHolderFactory.TYPE_MEDIA_A2I,
        "C3I" to CardsViewHolderFactory.TYPE_MEDIA_C3I,
        "A35" to CardsViewHolderFactory.TYPE_MEDIA_A35,
        "C13" to CardsViewHolderFactory.TYPE_MEDIA_C13,
        "T2" to CardsViewHolderFactory.TYPE_THUMB_T2,
        "T3" to CardsViewHolderFactory.TYPE_THUMB_T3,
        "D1" to CardsViewHolderFactory.TYPE_SCHEDULE_D1,
        "D2" to CardsViewHolderFactory.TYPE_SCHEDULE_D2,
        "D21" to CardsViewHolderFactory.TYPE_SCHEDULE_D21,
        "D11" to CardsViewHolderFactory.TYPE_SCHEDULE_D11,
        "D12" to CardsViewHolderFactory.TYPE_SCHEDULE_D12,
        "D13" to CardsViewHolderFactory.TYPE_SCHEDULE_D13,
        "D14" to CardsViewHolderFactory.TYPE_SCHEDULE_D14,
        "D8B" to CardsViewHolderFactory.TYPE_SCHEDULE_D8B,
        "D20" to CardsViewHolderFactory.TYPE_SCHEDULE_D20,
        "H10" to CardsViewHolderFactory.TYPE_SCHEDULE_H10,
        "D10" to CardsViewHolderFactory.TYPE_SCHEDULE_D10,
        "G28" to CardsViewHolderFactory.TYPE_STATS_G28,
        "G32" to CardsViewHolderFactory.TYPE_STATS_G32,
        "G32T" to CardsViewHolderFactory.TYPE_STATS_G32T,
        "E2" to CardsViewHolderFactory.TYPE_STATS_E2,
        "E1" to CardsViewHolderFactory.TYPE_STATS_E1,
        "F22" to CardsViewHolderFactory.TYPE_STATS_F22,
        "G30" to CardsViewHolderFactory.TYPE_STATS_G30,
        "G50" to CardsViewHolderFactory.TYPE_STARTING_5_G50,
        "G51" to CardsViewHolderFactory.TYPE_INJURY_REPORT_CARD_G51,
        "E8" to CardsViewHolderFactory.TYPE_STATS_E8,
        "F25" to CardsViewHolderFactory.TYPE_LEADERS_F25,
        "E7" to CardsViewHolderFactory.TYPE_LEADERS_E7,
        "E7T" to CardsViewHolderFactory.TYPE_LEADERS_E7T,
        "E6" to CardsViewHolderFactory.TYPE_STATS_E6,
        "F2" to CardsViewHolderFactory.TYPE_ROSTER_F2,
        "F35" to CardsViewHolderFactory.TYPE_ROSTER_F35,
        "G55" to CardsViewHolderFactory.TYPE_PUSH_TOGGLE_G55,
        "G56" to CardsViewHolderFactory.TYPE_MESSAGE_CENTER_G56,
        "G57" to CardsViewHolderFactory.TYPE_PICKS_ACTIVITY_G57,
        "D1B" to CardsViewHolderFactory.TYPE_SCHEDULE_D1B,
        "F7" to CardsViewHolderFactory.TYPE_PLAYER_F7,
        "F71" to CardsViewHolderFactory.TYPE_PLAYER_F71,
        "F9" to CardsViewHolderFactory.TYPE_SCHEDULE_LIST_F9,
        "F4" to CardsViewHolderFactory.TYPE_TEAM_STATS_F4,
        "F11" to CardsViewHolderFactory.TYPE_TEAM_STATS_F11,
        "F10" to CardsViewHolderFactory.TYPE_STATS_SHOT_TRACKER_F10,
        "F10T" to CardsViewHolderFactory.TYPE_STATS_SHOT_TRACKER_F10T,
        "F23T" to CardsViewHolderFactory.TYPE_STATS_SHOT_TRACKER_F23T,
        "F23" to CardsViewHolderFactory.TYPE_STATS_SHOT_TRACKER_F23,
        "F6" to CardsViewHolderFactory.TYPE_TOP_5_F6,
        "F6B" to CardsViewHolderFactory.TYPE_TOP_5_F6B,
        "F8" to CardsViewHolderFactory.TYPE_PLAYER_STATS_F8,
        "F12" to CardsViewHolderFactory.TYPE_PLAYER_STATS_F12,
        "F5" to CardsViewHolderFactory.TYPE_TEAM_STATS_F5,
        "F5B" to CardsViewHolderFactory.TYPE_TEAM_STATS_F5B,
        "F3" to CardsViewHolderFactory.TYPE_PLAYER_STATS_F3,
        "F13" to CardsViewHolderFactory.TYPE_PLAYER_STATS_F13,
        "F37" to CardsViewHolderFactory.TYPE_PLAYER_STATS_F37,
        "G21" to CardsViewHolderFactory.TYPE_GAME_FLOW_G21,
        "G20" to CardsViewHolderFactory.TYPE_GAME_SHOTS_G20,
        "E23" to CardsViewHolderFactory.TYPE_COUNTDOWN_E23,
        "E23B" to CardsViewHolderFactory.TYPE_COUNTDOWN_E23B,
        "F30S" to CardsViewHolderFactory.TYPE_GAME_SPORT_F30S,
        "E24S" to CardsViewHolderFactory.TYPE_GAME_SPORT_E24S,
        "E25" to CardsViewHolderFactory.TYPE_GAME_SPORT_E25,
        "F30" to CardsViewHolderFactory.TYPE_STATS_PLAYER_F30,
        "F31" to CardsViewHolderFactory.TYPE_STATS_PLAYER_F31,
        "F32" to CardsViewHolderFactory.TYPE_STATS_PLAYER_F32,
        "F33" to CardsViewHolderFactory.TYPE_STATS_PLAYER_F33,
        "E24" to CardsViewHolderFactory.TYPE_STATS_PLAYER_E24,
        "E26" to CardsViewHolderFactory.TYPE_STATS_PLAYER_E26,
        "E26S" to CardsViewHolderFactory.TYPE_GAME_SPORT_E26S,
        "D26" to CardsViewHolderFactory.TYPE_SCHEDULE_D26,
        "G1" to CardsViewHolderFactory.TYPE_AD_G1,
        "F17" to CardsViewHolderFactory.TYPE_PLAYER_STATS_F17,
        "F40" to CardsViewHolderFactory.TYPE_INJURY_REPORT_F40,
        "D19" to CardsViewHolderFactory.TYPE_SCHEDULE_D19,
        "F18" to CardsViewHolderFactory.TYPE_PLAYER_STATS_F18,
        "F19" to CardsViewHolderFactory.TYPE_PLAYER_STATS_F19,
        "F41" to CardsViewHolderFactory.TYPE_PLAYER_STATS_F41,
        "F45" to CardsViewHolderFactory.TYPE_PLAYER_STATS_F45,
        "F45C" to CardsViewHolderFactory.TYPE_COACH_DETAIL_F45C,
        "F16" to CardsViewHolderFactory.TYPE_PLAYER_STATS_F16,
        "F19C" to CardsViewHolderFactory.TYPE_COACH_DETAIL_F19C,
        "F18C" to CardsViewHolderFactory.TYPE_COACH_DETAIL_F18C,
        "F42" to CardsViewHolderFactory.TYPE_COACH_F42,
        "F41C" to CardsViewHolderFactory.TYPE_COACH_DETAIL_F41C,
        "G10" to CardsViewHolderFactory.TYPE_CHEERLEADER_DETAIL_G10,
        "G11" to CardsViewHolderFactory.TYPE_CHEERLEADER_DETAIL_G11,
        "F19L" to CardsViewHolderFactory.TYPE_CHEERLEADER_DETAIL_F19L,
        "H4" to CardsViewHolderFactory.TYPE_EVENT_H4,
        "F14" to CardsViewHolderFactory.TYPE_STANDINGS_F14,
        "G6" to CardsViewHolderFactory.TYPE_WEATHER_G6,
        "G7" to CardsViewHolderFactory.TYPE_WEATHER_G7,
        "G8" to CardsViewHolderFactory.TYPE_WEATHER_G8,
        "G9" to CardsViewHolderFactory.TYPE_WEATHER_G9,
        "G41" to CardsViewHolderFactory.TYPE_SEGMENT_G41,
        "G43" to CardsViewHolderFactory.TYPE_SEGMENT_G43,
        "G42" to CardsViewHolderFactory.TYPE_NOTIFICATION_G42,
        "G44" to CardsViewHolderFactory.TYPE_DEVICE_G44,
        "F78" to CardsViewHolderFactory.TYPE_PLAYER_F78,
        "F79" to CardsViewHolderFactory.TYPE_PLAYER_STATS_F79,
        "F80" to CardsViewHolderFactory.TYPE_PLAYER_STATS_F80,
        "F81" to CardsViewHolderFactory.TYPE_PLAYER_STATS_F81,
        "H15" to CardsViewHolderFactory.TYPE_SSO_PROFILE_H15,
        "H13" to CardsViewHolderFactory.TYPE_SSO_PROFILE_H13,
        "H38" to CardsViewHolderFactory.TYPE_SSO_PROFILE_H38,
        "H30" to CardsViewHolderFactory.TYPE_SSO_PROFILE_H30,
        "H16" to CardsViewHolderFactory.TYPE_SSO_FORM_H16,
        "G52" to CardsViewHolderFactory.TYPE_PROMOTIONS_G52,
        "G46" to CardsViewHolderFactory.TYPE_CURRENT_SEATS_G46,
        "D34" to CardsViewHolderFactory.TYPE_DRAFT_D34,
        "H45" to CardsViewHolderFactory.TYPE_LOYALTY_H45,
        "H47" to CardsViewHolderFactory.TYPE_LOYALTY_H47,
        "H48" to CardsViewHolderFactory.TYPE_LOYALTY_H48,
        "D33" to CardsViewHolderFactory.TYPE_CALENDAR_D33,
        "D35" to CardsViewHolderFactory.TYPE_GAMEDRIVES_D35,
        "H33" to CardsViewHolderFactory.TYPE_PERSONALIZED_H33,
        "F43" to CardsViewHolderFactory.TYPE_FAVORITE_ROSTER_F43,
        "G48" to CardsViewHolderFactory.TYPE_CARD_G48,
        "G48D" to CardsViewHolderFactory.TYPE_CARD_G48D,
        "G35" to CardsViewHolderFactory.TYPE_SURVEY_G35,
        "G38" to CardsViewHolderFactory.TYPE_SURVEY_G38,
        "G54" to CardsViewHolderFactory.TYPE_APP_VERSION_G54,
        "G53" to CardsViewHolderFactory.TYPE_PUSH_TOGGLE_G53,
        "H12" to CardsViewHolderFactory.TYPE_ACCOUNT_REP_H12,
        "H10B" to CardsViewHolderFactory.TYPE_SCHEDULE_H10B,
        "G37" to CardsViewHolderFactory.TYPE_LEADERBOARD_G37,
        "G59" to CardsViewHolderFactory.TYPE_AUTO_REFRESH_G59,
        "G58" to CardsViewHolderFactory.TYPE_ARTICLE_TEXT_SIZE_PICKER_G58,
        "E21" to CardsViewHolderFactory.TYPE_TEAM_STATS_E21,
        "E22" to CardsViewHolderFactory.TYPE_TEAM_STATS_E22,
        "F21" to CardsViewHolderFactory.TYPE_PLAY_STATS_F21,
        "F70" to CardsViewHolderFactory.TYPE_STATS_LEADERS_F70,
        "H49" to CardsViewHolderFactory.TYPE_DIGITAL_COLLECTIBLES_H49,
        "F65" to CardsViewHolderFactory.TYPE_CATEGORY_F65,
        "F50" to TYPE_STORY_F50,
        "F51" to TYPE_STORY_F51,
        "F52" to TYPE_STORY_F52
    )

    /**
     * Presets that show several items of their own (story rows, media stacks, forms) and so are
     * not shown as items of a carousel or grid.
     */
    private val presetsHiddenInCarouselAndGrid = setOf("A11", "A14", "B11", "G38", "H16", "H13", "F65", "F43")

    /**
     * Unlike getResolvedItemViewType, this matches the preset exactly, with no trimming or case
     * folding. "A11" is hidden but "a11" or " A11" is not, and null is never hidden.
     */
    @JvmStatic
    fun hidePresetsInCarouselAndGrid(preset: String?): Boolean = preset != null && presetsHiddenInCarouselAndGrid.contains(preset)

    /**
     * The holder type for a card of [contentType] with [preset]; [isCarouselOrGridItem] is true
     * for an item inside a carousel or grid, which is always shown by its preset's own holder.
     */
    @JvmStatic
    fun getResolvedItemViewType(contentType: Card.ContentType, preset: String?, isCarouselOrGridItem: Boolean): Int {
        // HTML content is checked before the preset, so an HTML card resolves to TYPE_WEB even
        // when its preset is null or unknown.
        if (contentType == Card.ContentType.HTML) return TYPE_WEB
        // A null preset has nothing to look up and resolves as unsupported.
        val key = preset?.trim()?.uppercase() ?: return TYPE_UNSUPPORTED
        // An unknown preset such as "Z9" falls back to TYPE_UNSUPPORTED instead of throwing.
        return presetTypes[key] ?: TYPE_UNSUPPORTED
    }

    /**
     * The view type of a card in the list itself.
     */
    @JvmStatic
    fun getCardViewType(card: Card): Int {
        // The card type decides first, so container cards never consult their preset or content
        // type here. A carousel whose preset is unknown, or whose content is HTML, still gets the
        // carousel type. Only single cards pass false as the carousel-or-grid flag.
        return when (card.cardType) {
            Card.CardType.Carousel, Card.CardType.Pager -> CardsViewHolderFactory.TYPE_NEW_CAROUSEL
            Card.CardType.Grid -> CardsViewHolderFactory.TYPE_GRID
            else -> getResolvedItemViewType(card.contentType, card.resolvedPreset, false)
        }
    }

    /**
     * Carousels, pagers and grids always count as supported here. Only single cards can fail:
     * those that are not HTML and whose preset is null or absent from presetTypes.
     */
    @JvmStatic
    fun isSupported(card: Card): Boolean = getCardViewType(card) != TYPE_UNSUPPORTED
}
