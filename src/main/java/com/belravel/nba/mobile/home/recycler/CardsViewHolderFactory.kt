/*
 * Turns an integer view type into a newly built card ViewHolder for the home RecyclerView. Integer
 * TYPE_ constants name each card kind, and string PRESET constants hold short card codes such as
 * "A1". getCardViewHolder reads only the integers and picks one branch per type in a single when
 * expression. Most branches inflate a layout into the given parent without attaching it, then hand
 * that view and some of the nullable collaborators to a holder constructor; a few hand the parent
 * itself to a holder. The object has only constants and one function, so it keeps no state and
 * calls may come in any order.
 */
package com.belravel.nba.mobile.home.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup
import com.belravel.nba.mobile.home.recycler.adsviewholders.CardAdG1ViewHolder
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.CardAccountRepH12ViewHolder
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.CardCurrentSeatInfoG46ViewHolder
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.CardLeaderboardUserG37
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.CardLoyaltyH45ViewHolder
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.CardLoyaltyH47ViewHolder
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.CardLoyaltyH48ViewHolder
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.CardPersonalizedjerseyH33ViewHolder
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.CardPicksActivityG57ViewHolder
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.CardSSOFormH16ViewHolder
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.CardSSOProfileH15ViewHolder
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.CardSSOProfileH38ViewHolder
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.CardSSOProfileStatsH30ViewHolder
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.CardSurveyG35ViewHolder
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.DeviceProfileEditCardG44ViewHolder
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.G38.CardSurveyG38ViewHolder
import com.belravel.nba.mobile.home.recycler.authgatedviewholders.H13.CardSSOProfileH13ViewHolder
import com.belravel.nba.mobile.home.recycler.cheerleaderviewholders.CardCheerleaderG10ViewHolder
import com.belravel.nba.mobile.home.recycler.countdownviewholders.CardCountdownE23BViewHolder
import com.belravel.nba.mobile.home.recycler.countdownviewholders.CardCountdownE23ViewHolder
import com.belravel.nba.mobile.home.recycler.customviewholders.CardAppVersionG54ViewHolder
import com.belravel.nba.mobile.home.recycler.customviewholders.CardArticleSizePickerG58ViewHolder
import com.belravel.nba.mobile.home.recycler.customviewholders.CardAutoRefreshToggleG59ViewHolder
import com.belravel.nba.mobile.home.recycler.customviewholders.CardG48ViewHolder
import com.belravel.nba.mobile.home.recycler.customviewholders.CardMessageCenterG56ViewHolder
import com.belravel.nba.mobile.home.recycler.customviewholders.CardPushToggleG53ViewHolder
import com.belravel.nba.mobile.home.recycler.customviewholders.CardPushToggleG55ViewHolder
import com.belravel.nba.mobile.home.recycler.customviewholders.g42.CardPushG42ViewHolder
import com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.DigitalCollectiblesH49ViewHolder
import com.belravel.nba.mobile.home.recycler.draftViewHolders.CardDraftD34ViewHolder
import com.belravel.nba.mobile.home.recycler.drives.CardGameDrivesD35ViewHolder
import com.belravel.nba.mobile.home.recycler.eventcalendarviewholders.CardEventCalendarD33ViewHolder
import com.belravel.nba.mobile.home.recycler.eventviewholders.CardEventH4ViewHolder
import com.belravel.nba.mobile.home.recycler.eventviewholders.EventH1ViewHolder
import com.belravel.nba.mobile.home.recycler.eventviewholders.EventH2ViewHolder
import com.belravel.nba.mobile.home.recycler.eventviewholders.EventH34ViewHolder
import com.belravel.nba.mobile.home.recycler.eventviewholders.EventH35ViewHolder
import com.belravel.nba.mobile.home.recycler.eventviewholders.EventH36ViewHolder
import com.belravel.nba.mobile.home.recycler.eventviewholders.EventH3ViewHolder
import com.belravel.nba.mobile.home.recycler.eventviewholders.EventH5ViewHolder
import com.belravel.nba.mobile.home.recycler.eventviewholders.EventH6ViewHolder
import com.belravel.nba.mobile.home.recycler.eventviewholders.EventH7ViewHolder
import com.belravel.nba.mobile.home.recycler.gamesportviewholders.CardGameSportE24SViewHolder
import com.belravel.nba.mobile.home.recycler.gamesportviewholders.CardGameSportE25ViewHolder
import com.belravel.nba.mobile.home.recycler.gamesportviewholders.CardGameSportE26SViewHolder
import com.belravel.nba.mobile.home.recycler.gamesportviewholders.CardStatsPlayerE24ViewHolder
import com.belravel.nba.mobile.home.recycler.gamesportviewholders.CardStatsPlayerE26ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.CardMediaB22ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA10ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA11ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA13ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA14ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA15ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA16ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA17ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA18ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA1ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA24ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA27ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA2IViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA2ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA35ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA3ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA4ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaA5ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB10ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB11ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB12ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB13ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB14ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB15ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB16ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB17ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB18ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB19ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB1ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB20ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB21ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB23ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB24ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB26ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB2ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB4ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB6ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB7ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB8ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaB9ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaC13ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaC1ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaC2ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaC3IViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaC3ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaC4ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaC5ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaC7ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaC8ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.verticalVideo.MediaF50ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.verticalVideo.MediaF51ViewHolder
import com.belravel.nba.mobile.home.recycler.mediaviewholders.verticalVideo.MediaF52ViewHolder
import com.belravel.nba.mobile.home.recycler.promotionsviewholders.CardPromotionsOfferG52ViewHolder
import com.belravel.nba.mobile.home.recycler.rosterviewholders.CardPlayerF71ViewHolder
import com.belravel.nba.mobile.home.recycler.rosterviewholders.CardPlayerF7ViewHolder
import com.belravel.nba.mobile.home.recycler.rosterviewholders.CardRosterF2ViewHolder
import com.belravel.nba.mobile.home.recycler.rosterviewholders.CardRosterF35ViewHolder
import com.belravel.nba.mobile.home.recycler.rosterviewholders.CardRosterF43ViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.CardScheduleD10ViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.CardScheduleListD20ViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.CardScheduleListF9ViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.ScheduleD11ViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.ScheduleD12ViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.ScheduleD13ViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.ScheduleD14ViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.ScheduleD19ViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.ScheduleD1BViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.ScheduleD1ViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.ScheduleD21ViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.ScheduleD26ViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.ScheduleD2ViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.ScheduleD8BViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.ScheduleH10BViewHolder
import com.belravel.nba.mobile.home.recycler.scheduleviewholders.ScheduleH10ViewHolder
import com.belravel.nba.mobile.home.recycler.selfsegmentationviewholders.SelfSegmentationCardG41ViewHolder
import com.belravel.nba.mobile.home.recycler.selfsegmentationviewholders.SelfSegmentationCardG43ViewHolder
import com.belravel.nba.mobile.home.recycler.statsplayerviewholders.CardGameSportF30SViewHolder
import com.belravel.nba.mobile.home.recycler.statsplayerviewholders.CardStatsPlayerF30ViewHolder
import com.belravel.nba.mobile.home.recycler.statsplayerviewholders.CardStatsPlayerF31ViewHolder
import com.belravel.nba.mobile.home.recycler.statsplayerviewholders.CardStatsPlayerF32ViewHolder
import com.belravel.nba.mobile.home.recycler.statsplayerviewholders.CardStatsPlayerF33ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardCheerleaderDetailF19LViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardCheerleaderDetailG11ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardCoachDetailF18CViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardCoachDetailF19CViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardCoachDetailF41CViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardCoachDetailF45CViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardCoachF42ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardGameFlowG21ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardGameShotsG20ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardInjuryReportF40ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardInjuryReportG51ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardLeadersE7TViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardLeadersE7ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardLeadersF25ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardPlayerF78ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardPlayerStatsF12ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardPlayerStatsF13ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardPlayerStatsF16ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardPlayerStatsF17ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardPlayerStatsF18ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardPlayerStatsF19ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardPlayerStatsF37ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardPlayerStatsF3ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardPlayerStatsF41ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardPlayerStatsF45ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardPlayerStatsF8ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardShotTrackerF10TViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardShotTrackerF10ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardShotTrackerF23TViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardShotTrackerF23ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardStandingsF14ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardStarting5G50ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardStatsE1ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardStatsE2ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardStatsE6ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardStatsE8ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardStatsF22ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardStatsG28ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardStatsG30ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardStatsG32TViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardStatsG32ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardTeamStatsF11ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardTeamStatsF4ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardTeamStatsF5BViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.CardTeamStatsF5ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.e21.CardTeamStatsE21ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.e22.CardTeamStatsE22ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.f21.CardPlayStatsF21ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.f70.CardTeamStatsLeaderF70ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.f79.CardPlayerStatF79ViewHolder
import com.belravel.nba.mobile.home.recycler.statsviewholders.f80.CardPlayerStatF80ViewModel
import com.belravel.nba.mobile.home.recycler.statsviewholders.f81.CardPlayerStatsF81ViewHolder
import com.belravel.nba.mobile.home.recycler.thumbviewholders.ThumbCTAT3ViewHolder
import com.belravel.nba.mobile.home.recycler.thumbviewholders.ThumbT2ViewHolder
import com.belravel.nba.mobile.home.recycler.topcategoryviewholders.TopCategorySelectionF65Viewholder
import com.belravel.nba.mobile.home.recycler.weatherviewholders.WeatherG6ViewHolder
import com.belravel.nba.mobile.home.recycler.weatherviewholders.WeatherG7ViewHolder
import com.belravel.nba.mobile.home.recycler.weatherviewholders.WeatherG8ViewHolder
import com.belravel.nba.mobile.home.recycler.weatherviewholders.WeatherG9ViewHolder
import com.belravel.nba.mobileapp.R
import com.belravel.nba.mobileapp.databinding.CardSsoProfileH13Binding

/**
 * Creates card ViewHolders for a view type
 */
object CardsViewHolderFactory {

    /**
     * Integer view types for the card kinds. Within this object they are only compared for
     * equality in getCardViewHolder's when, so what matters is that each value is distinct. The
     * values declared here are all different from one another, and a new one must stay that way:
     * when runs only the first matching branch, so a repeated value would leave a later branch
     * unreachable. This first run counts up by one from 2000 to 2089.
     */
    const val TYPE_MEDIA_A1 = 2000
    const val TYPE_MEDIA_A2 = 2001
    const val TYPE_MEDIA_A4 = 2002
    const val TYPE_MEDIA_A10 = 2003
    const val TYPE_MEDIA_A13 = 2004
    const val TYPE_MEDIA_A14 = 2005
    const val TYPE_MEDIA_A15 = 2006
    const val TYPE_MEDIA_A16 = 2007
    const val TYPE_MEDIA_A24 = 2008
    /**
     * TYPE_MEDIA_B1 is 2009. The early A media types take 2000 to 2008 and the B types continue
     * from here. Later additions to both series sit in the 3000 range, so the letter of a preset
     * does not predict its number.
     */
    const val TYPE_MEDIA_B1 = 2009
    const val TYPE_MEDIA_B2 = 2010
    const val TYPE_MEDIA_B4 = 2011
    const val TYPE_MEDIA_B6 = 2012
    const val TYPE_MEDIA_B7 = 2013
    const val TYPE_MEDIA_B8 = 2014
    const val TYPE_MEDIA_B9 = 2015
    /**
     * C media types take 2016 to 2021. In getCardViewHolder each one inflates its own card_media_c
     * layout and passes only dataProvider to its holder.
     */
    const val TYPE_MEDIA_C1 = 2016
    const val TYPE_MEDIA_C2 = 2017
    const val TYPE_MEDIA_C3 = 2018
    const val TYPE_MEDIA_C4 = 2019
    const val TYPE_MEDIA_C5 = 2020
    const val TYPE_MEDIA_C7 = 2021
    /**
     * B10 to B17 take 2022 to 2028, after the C block. The numbers do not follow the letter and
     * digit of the preset; only their uniqueness counts.
     */
    const val TYPE_MEDIA_B10 = 2022
    const val TYPE_MEDIA_B12 = 2023
    const val TYPE_MEDIA_B13 = 2024
    const val TYPE_MEDIA_B14 = 2025
    const val TYPE_MEDIA_B15 = 2026
    const val TYPE_MEDIA_B16 = 2027
    const val TYPE_MEDIA_B17 = 2028
    /**
     * Unlike every other B media type, the B22 branch builds CardMediaB22ViewHolder with
     * genericDataLoader instead of dataProvider.
     */
    const val TYPE_MEDIA_B22 = 2029
    const val TYPE_MEDIA_B23 = 2030
    const val TYPE_MEDIA_B24 = 2031
    const val TYPE_MEDIA_B26 = 2032
    /**
     * TYPE_NEW_CAROUSEL is 2033. Like TYPE_MEDIA_A11, it passes genericDataLoader,
     * viewHolderCacheProvider and dataProvider together, which is the widest set any media branch
     * receives.
     */
    const val TYPE_NEW_CAROUSEL = 2033
    /**
     * Schedule types D1, D2 and D21 build their holders from the view alone. D11 and D13 also take
     * genericDataLoader, while D12 and D14 do not.
     */
    const val TYPE_SCHEDULE_D1 = 2034
    const val TYPE_SCHEDULE_D2 = 2035
    const val TYPE_SCHEDULE_D21 = 2036
    const val TYPE_SCHEDULE_D11 = 2037
    const val TYPE_SCHEDULE_D12 = 2038
    const val TYPE_SCHEDULE_D13 = 2039
    const val TYPE_SCHEDULE_D14 = 2040
    /**
     * H10 shares its card_schedule_h10 layout with TYPE_SCHEDULE_H10B (3151). Both holders take
     * only the view, so a layout edit affects both cards.
     */
    const val TYPE_SCHEDULE_H10 = 2041
    const val TYPE_SCHEDULE_D10 = 2042
    /**
     * Stats types 2043 to 2049 all pass genericDataLoader. F22 is the only one of them that also
     * gets viewHolderCacheProvider.
     */
    const val TYPE_STATS_G28 = 2043
    /**
     * G32 (2044) and G32T (2045) inflate the same card_stats_g32 layout into different holder
     * classes, so a change to that layout touches both cards.
     */
    const val TYPE_STATS_G32 = 2044
    const val TYPE_STATS_G32T = 2045
    const val TYPE_STATS_E2 = 2046
    const val TYPE_STATS_E1 = 2047
    const val TYPE_STATS_F22 = 2048
    const val TYPE_STATS_G30 = 2049
    /**
     * G50 and G51 differ from their neighbours. The Starting 5 holder takes the loader and the
     * cache provider, while the G51 injury report holder takes only the view.
     */
    const val TYPE_STARTING_5_G50 = 2050
    const val TYPE_INJURY_REPORT_CARD_G51 = 2051
    /**
     * The E8 holder takes genericDataLoader and inflates card_stats_e8.
     */
    const val TYPE_STATS_E8 = 2052
    const val TYPE_LEADERS_F25 = 2053
    /**
     * E7 (2054) and E7T (2055) share the card_leaders_e7 layout, and each holder receives
     * genericDataLoader.
     */
    const val TYPE_LEADERS_E7 = 2054
    const val TYPE_LEADERS_E7T = 2055
    const val TYPE_STATS_E6 = 2056
    /**
     * F2 (2057) and the later F35 (2086) both inflate card_roster_f2, and neither holder gets a
     * collaborator.
     */
    const val TYPE_ROSTER_F2 = 2057
    /**
     * F7 and F71 each have their own layout, card_player_f7 and card_player_f71, and their holders
     * take only the view.
     */
    const val TYPE_PLAYER_F7 = 2058
    const val TYPE_PLAYER_F71 = 2059
    const val TYPE_STANDINGS_D12 = 2060
    /**
     * The F9 schedule list holder takes genericDataLoader. Its layout is card_schedule_list_f9,
     * separate from the D20 list layout.
     */
    const val TYPE_SCHEDULE_LIST_F9 = 2061
    /**
     * Team stats F4 and F11 take only the loader. F11's layout card_team_stats_f11 is also
     * inflated for TYPE_PLAYER_STATS_F37.
     */
    const val TYPE_TEAM_STATS_F4 = 2062
    const val TYPE_TEAM_STATS_F11 = 2063
    /**
     * Shot trackers come in pairs that share a layout. F10 and F10T use card_shot_tracker_f10, and
     * F23 and F23T use card_shot_tracker_f23; each has its own holder, and all four take
     * genericDataLoader.
     */
    const val TYPE_STATS_SHOT_TRACKER_F10 = 2064
    const val TYPE_STATS_SHOT_TRACKER_F10T = 2065
    const val TYPE_STATS_SHOT_TRACKER_F23T = 2066
    const val TYPE_STATS_SHOT_TRACKER_F23 = 2067
    /**
     * F6 and F6B share card_top_categories_f6. They are among the few branches that also forward
     * popup to the holder.
     */
    const val TYPE_TOP_5_F6 = 2068
    const val TYPE_TOP_5_F6B = 2069
    /**
     * The F8 holder takes both genericDataLoader and dataProvider. F12 takes only the loader.
     */
    const val TYPE_PLAYER_STATS_F8 = 2070
    const val TYPE_PLAYER_STATS_F12 = 2071
    /**
     * F5 and F5B are named as a pair but do not share a layout: each inflates its own,
     * card_team_stats_f5 and card_team_stats_f5b.
     */
    const val TYPE_TEAM_STATS_F5 = 2072
    const val TYPE_TEAM_STATS_F5B = 2073
    /**
     * The event types H3, H1, H2 and H7 take 2074 to 2077 in that order, so the numbers do not
     * follow the digit.
     */
    const val TYPE_EVENT_H3 = 2074
    const val TYPE_EVENT_H1 = 2075
    const val TYPE_EVENT_H2 = 2076
    const val TYPE_EVENT_H7 = 2077
    /**
     * F3 and F13 have separate layouts. Only the F13 holder also receives viewHolderCacheProvider.
     */
    const val TYPE_PLAYER_STATS_F3 = 2078
    const val TYPE_PLAYER_STATS_F13 = 2079
    /**
     * The G21 game flow holder takes genericDataLoader and dataProvider. The G20 game shots holder
     * takes only the loader.
     */
    const val TYPE_GAME_FLOW_G21 = 2080
    const val TYPE_GAME_SHOTS_G20 = 2081
    /**
     * TYPE_GRID (2082) builds CardGridViewHolder from card_new_grid, passing the loader and the
     * data provider.
     */
    const val TYPE_GRID = 2082
    /**
     * E23 and the later E23B (3080) share card_countdown_e23, and both holders take only the view.
     */
    const val TYPE_COUNTDOWN_E23 = 2083
    const val TYPE_PLAYER_STATS_F17 = 2084
    /**
     * D1B reuses the D1 layout. Unlike ScheduleD1ViewHolder, its holder also takes
     * genericDataLoader.
     */
    const val TYPE_SCHEDULE_D1B = 2085
    const val TYPE_ROSTER_F35 = 2086
    /**
     * The card_push_toggle_g55 layout is inflated for five types: G55, G48, G48D, G53 and G59.
     * Editing it changes all five cards.
     */
    const val TYPE_PUSH_TOGGLE_G55 = 2087
    const val TYPE_MESSAGE_CENTER_G56 = 2088
    /**
     * After 2089 the run skips to 2093, so no constant here holds 2090, 2091 or 2092.
     */
    const val TYPE_PICKS_ACTIVITY_G57 = 2089

    /**
     * The G58 and G59 holders take only the view. G59 inflates the push toggle layout, while G58
     * has its own.
     */
    const val TYPE_ARTICLE_TEXT_SIZE_PICKER_G58 = 2093
    const val TYPE_AUTO_REFRESH_G59 = 2094
    const val TYPE_PUSH_TOGGLE_G53 = 2095
    /**
     * The G54 app version holder takes no collaborator.
     */
    const val TYPE_APP_VERSION_G54 = 2096
    /**
     * At 2097, H12 is the last of the 2000-range types. Its holder takes genericDataLoader.
     */
    const val TYPE_ACCOUNT_REP_H12 = 2097

    /**
     * From here the values move to the 3000 range and stop following declaration order. Some
     * ranges, such as 3003 to 3012, hold no constant at all.
     */
    const val TYPE_PLAYER_STATS_F37 = 3013

    /**
     * E24S (3016) and E25 (3017) build their holders from the view alone. E24S shares
     * card_medal_count_e24 with TYPE_STATS_PLAYER_E24.
     */
    const val TYPE_GAME_SPORT_E24S = 3016
    const val TYPE_GAME_SPORT_E25 = 3017

    /**
     * F30 to F33 take 3018 to 3021. Only the F33 holder gets a collaborator,
     * viewHolderCacheProvider.
     */
    const val TYPE_STATS_PLAYER_F30 = 3018
    const val TYPE_STATS_PLAYER_F31 = 3019
    const val TYPE_STATS_PLAYER_F32 = 3020
    const val TYPE_STATS_PLAYER_F33 = 3021

    /**
     * E24 reuses card_medal_count_e24, F30S reuses card_stats_player_f30, and E26 shares
     * card_stats_player_e26 with E26S. All four holders take only the view.
     */
    const val TYPE_STATS_PLAYER_E24 = 3022
    const val TYPE_GAME_SPORT_F30S = 3023
    const val TYPE_STATS_PLAYER_E26 = 3024
    const val TYPE_GAME_SPORT_E26S = 3025

    /**
     * The G1 ad card is 3030, and its holder takes only the view.
     */
    const val TYPE_AD_G1 = 3030

    // MEDIA
    const val TYPE_MEDIA_A3 = 3031
    /**
     * A5 and A27 continue the media series in the 3000 range. Like most media branches, theirs
     * pass only dataProvider.
     */
    const val TYPE_MEDIA_A5 = 3032
    const val TYPE_MEDIA_A27 = 3033
    /**
     * B11 is 3034. Its branch inflates card_media_stack_b11 rather than a layout named
     * card_media_b11.
     */
    const val TYPE_MEDIA_B11 = 3034
    const val TYPE_MEDIA_A17 = 3035
    const val TYPE_MEDIA_A18 = 3036
    const val TYPE_MEDIA_B19 = 3037
    const val TYPE_MEDIA_B20 = 3038
    const val TYPE_MEDIA_B21 = 3039
    /**
     * B18 is 3044 and C8 is 3043, declared out of numeric order. Since only equality is tested,
     * the order of declaration has no effect.
     */
    const val TYPE_MEDIA_B18 = 3044
    const val TYPE_MEDIA_C8 = 3043
    /**
     * A2I and C3I inflate layouts with a _variant suffix, card_media_a2i_variant and
     * card_media_c3i_variant.
     */
    const val TYPE_MEDIA_A2I = 3165
    const val TYPE_MEDIA_C3I = 3166
    /**
     * The A35 holder receives dataProvider, like the other single-collaborator media branches.
     */
    const val TYPE_MEDIA_A35 = 3171
    /**
     * T3 (3041) and T2 (3040) build thumbnail holders from the view alone.
     */
    const val TYPE_THUMB_T3 = 3041
    /**
     * A11 is 3052, and its branch passes the same three collaborators as TYPE_NEW_CAROUSEL.
     */
    const val TYPE_MEDIA_A11 = 3052

    /**
     * D26 and D19 holders take only the view. D8B and D20 also take genericDataLoader.
     */
    const val TYPE_SCHEDULE_D26 = 3042
    const val TYPE_SCHEDULE_D19 = 3049
    const val TYPE_SCHEDULE_D8B = 3050
    const val TYPE_SCHEDULE_D20 = 3051

    // Thumbnails
    const val TYPE_THUMB_T2 = 3040

    /**
     * The H33 branch passes four collaborators: genericDataLoader, dataProvider,
     * viewHolderCacheProvider and popup.
     */
    const val TYPE_PERSONALIZED_H33 = 3123

    //Event Types
    const val TYPE_EVENT_H4 = 3068

    /**
     * H5, H6, H35, H34 and H36 take 3111 to 3115. Like the other event types, each gets its own
     * layout and only dataProvider.
     */
    const val TYPE_EVENT_H5 = 3111
    const val TYPE_EVENT_H6 = 3112
    const val TYPE_EVENT_H35 = 3113
    const val TYPE_EVENT_H34 = 3114
    const val TYPE_EVENT_H36 = 3115

    /**
     * E23B (3080) inflates the same countdown layout as TYPE_COUNTDOWN_E23 (2083).
     */
    const val TYPE_COUNTDOWN_E23B = 3080

    /**
     * The F65 branch passes genericDataLoader and popup to TopCategorySelectionF65Viewholder.
     */
    const val TYPE_CATEGORY_F65 = 3153

    /**
     * H13 is the only branch that inflates through the generated binding class
     * CardSsoProfileH13Binding, so its holder receives the binding instead of a View.
     */
    const val TYPE_SSO_PROFILE_H13 = 3117
    /**
     * The H38 holder gets only actionHandler.
     */
    const val TYPE_SSO_PROFILE_H38 = 3118

    /**
     * F14 standings and F16 player stats both take only genericDataLoader.
     */
    const val TYPE_STANDINGS_F14 = 3066
    const val TYPE_PLAYER_STATS_F16 = 3067

    /**
     * Coach types take 3057 to 3061, declared out of order. F45C and F19C inflate player stats
     * layouts, while F18C, F41C and F42 inflate their own coach layouts.
     */
    const val TYPE_COACH_DETAIL_F18C = 3059
    const val TYPE_COACH_DETAIL_F45C = 3057
    const val TYPE_COACH_DETAIL_F41C = 3061
    const val TYPE_COACH_DETAIL_F19C = 3058
    const val TYPE_COACH_F42 = 3060

    /**
     * Player stats F45, F19, F18 and F41 hold 3053 to 3056. Of these, only the F19 holder also
     * takes viewHolderCacheProvider.
     */
    const val TYPE_PLAYER_STATS_F18 = 3055
    const val TYPE_PLAYER_STATS_F19 = 3054
    const val TYPE_PLAYER_STATS_F41 = 3056
    const val TYPE_PLAYER_STATS_F45 = 3053

    /**
     * The F43 favourite roster holder takes the loader and popup, and inflates
     * card_roster_list_f43.
     */
    const val TYPE_FAVORITE_ROSTER_F43 = 3088

    /**
     * Cheerleader types take 3062 to 3064. F19L inflates card_player_stats_f19 and passes the
     * cache provider, just as F19 and F19C do, so three holders share that layout.
     */
    const val TYPE_CHEERLEADER_DETAIL_F19L = 3064
    const val TYPE_CHEERLEADER_DETAIL_G11 = 3063
    const val TYPE_CHEERLEADER_DETAIL_G10 = 3062

    /**
     * G35 inflates card_survey_g35 and passes four collaborators. G38 passes only the parent,
     * because its holder inflates its own layout.
     */
    const val TYPE_SURVEY_G35 = 3087
    const val TYPE_SURVEY_G38 = 3154

    /**
     * G48 and G48D both build CardG48ViewHolder from card_push_toggle_g55 with the same arguments,
     * so the two values yield identical holders.
     */
    const val TYPE_CARD_G48 = 3158
    const val TYPE_CARD_G48D = 3161

    /**
     * The H30 profile stats holder takes the loader and actionHandler, and inflates
     * card_profile_stats_h30.
     */
    const val TYPE_SSO_PROFILE_H30 = 3150

    /**
     * H16 (3002) and H15 (3001) are the lowest values in the 3000 range. Both holders take the
     * loader, data provider, cache provider and popup.
     */
    const val TYPE_SSO_FORM_H16 = 3002

    /**
     * The F40 injury report holder takes the cache provider and actionHandler but no loader,
     * unlike the G51 injury report, which takes nothing.
     */
    const val TYPE_INJURY_REPORT_F40 = 3065

    const val TYPE_SSO_PROFILE_H15 = 3001

    /**
     * G52 passes the loader and dataProvider. The H49 branch passes six constructor arguments (the
     * view plus five collaborators), more than any other branch.
     */
    const val TYPE_PROMOTIONS_G52 = 3155
    const val TYPE_DIGITAL_COLLECTIBLES_H49 = 3157

    /**
     * D35 builds its holder through CardGameDrivesD35ViewHolder.from, giving it an inflater and
     * the parent rather than an inflated view.
     */
    const val TYPE_GAMEDRIVES_D35 = 3140

    /**
     * The G46 holder takes genericDataLoader.
     */
    const val TYPE_CURRENT_SEATS_G46 = 3126

    /**
     * The D33 calendar holder takes the loader and the cache provider.
     */
    const val TYPE_CALENDAR_D33 = 3138

    /**
     * The D34 draft holder takes only the view.
     */
    const val TYPE_DRAFT_D34 = 3139

    /**
     * Loyalty types take 3142 to 3145. The H45 and H47 holders take the loader, and H48 also takes
     * the cache provider.
     */
    const val TYPE_LOYALTY_H45 = 3142
    const val TYPE_LOYALTY_H46 = 3143
    const val TYPE_LOYALTY_H47 = 3144
    const val TYPE_LOYALTY_H48 = 3145

    /**
     * Weather types G6 to G9 take 3132 to 3135. Each has its own layout and passes only
     * genericDataLoader.
     */
    const val TYPE_WEATHER_G6 = 3132
    const val TYPE_WEATHER_G7 = 3133
    const val TYPE_WEATHER_G8 = 3134
    const val TYPE_WEATHER_G9 = 3135

    /**
     * The G37 branch builds CardLeaderboardUserG37 with the loader. It is returned as a
     * BaseViewHolder like every other branch.
     */
    const val TYPE_LEADERBOARD_G37 = 3152

    /**
     * H10B is 3151, far from H10's 2041. Both inflate card_schedule_h10.
     */
    const val TYPE_SCHEDULE_H10B = 3151

    // Teams

    const val TYPE_TEAM_STATS_E21 = 3175
    /**
     * The E21 and E22 team stats holders are given the parent, not an inflated view.
     */
    const val TYPE_TEAM_STATS_E22 = 3176

    /**
     * The F21 play stats branch also passes only the parent.
     */
    const val TYPE_PLAY_STATS_F21 = 3173

    /**
     * C13 is 3174, and its holder takes dataProvider.
     */
    const val TYPE_MEDIA_C13 = 3174

    /**
     * The F70 code string and the 3184 type sit side by side, but nothing in this object maps one
     * to the other. The F70 branch passes only the parent.
     */
    const val TEAM_STATS_LEADERS_F70         = "F70"
    const val TYPE_STATS_LEADERS_F70 = 3184

    // Team Stats - E21
    const val TEAM_STATS_PRESET_E21         = "E21"

    // Team Stats - E22
    const val TEAM_STATS_PRESET_E22         = "E22"

    // Play stats
    const val PLAY_STATS_CARD_F21           = "F21"

    /**
     * Preset codes for G41 to G44. Their integer types follow at 3179 to 3182, where G41 is 3179,
     * G43 is 3180, G42 is 3181 and G44 is 3182.
     */
    const val SEGMENT_CARD_PRESET_G41       = "G41"
    const val NOTIFICATION_PRESET_G42       = "G42"
    const val SEGMENT_CARD_PRESET_G43       = "G43"
    const val DEVICE_CARD_PRESET_G44        = "G44"

    /**
     * The code "F78" pairs with TYPE_PLAYER_F78, 3183. That branch gives the parent, actionHandler
     * and dataProvider to CardPlayerF78ViewHolder.
     */
    const val PLAYER_CARD_PRESET_F78        = "F78"
    const val TYPE_PLAYER_F78               = 3183

    /**
     * The G41, G43, G42 and G44 branches pass the parent and collaborators without inflating
     * anything. G44 is the only one of the four that receives viewHolderCacheProvider.
     */
    const val TYPE_SEGMENT_G41     = 3179
    const val TYPE_SEGMENT_G43     = 3180
    const val TYPE_NOTIFICATION_G42     = 3181
    const val TYPE_DEVICE_G44      = 3182

    /**
     * F79, F80 and F81 take 3185 to 3187, the highest values here. Their branches pass only the
     * parent.
     */
    const val PLAYER_STATS_F79              = "F79"
    const val TYPE_PLAYER_STATS_F79         = 3185

    const val PLAYER_STATS_F80              = "F80"
    const val TYPE_PLAYER_STATS_F80         = 3186

    const val PLAYER_STATS_F81              = "F81"
    const val TYPE_PLAYER_STATS_F81         = 3187

    // region Card Presets
    const val AD_CARD_PRESET_G1             = "G1"

    /**
     * Preset codes are plain strings. getCardViewHolder never reads them, and nothing in this
     * object turns a code into its TYPE value, so both need to be kept in step by hand.
     */
    const val MEDIA_CARD_PRESET_A1          = "A1"
    const val MEDIA_CARD_PRESET_A2          = "A2"
    const val MEDIA_CARD_PRESET_A4          = "A4"
    const val MEDIA_CARD_PRESET_A10         = "A10"
    const val MEDIA_CARD_PRESET_A13         = "A13"
    const val MEDIA_CARD_PRESET_A14         = "A14"
    const val MEDIA_CARD_PRESET_A15         = "A15"
    const val MEDIA_CARD_PRESET_A16         = "A16"
    const val MEDIA_CARD_PRESET_A24         = "A24"
    const val MEDIA_CARD_PRESET_B1          = "B1"
    const val MEDIA_CARD_PRESET_B2          = "B2"
    const val MEDIA_CARD_PRESET_B4          = "B4"
    const val MEDIA_CARD_PRESET_B6          = "B6"
    const val MEDIA_CARD_PRESET_B7          = "B7"
    const val MEDIA_CARD_PRESET_B8          = "B8"
    const val MEDIA_CARD_PRESET_B9          = "B9"
    const val MEDIA_CARD_PRESET_C1          = "C1"
    const val MEDIA_CARD_PRESET_C2          = "C2"
    const val MEDIA_CARD_PRESET_C3          = "C3"
    const val MEDIA_CARD_PRESET_C4          = "C4"
    const val MEDIA_CARD_PRESET_C5          = "C5"
    const val MEDIA_CARD_PRESET_C7          = "C7"
    const val MEDIA_CARD_PRESET_B10         = "B10"
    /**
     * B11's code is declared here among the B presets, although its type constant, 3034, sits in
     * the later 3000 block.
     */
    const val MEDIA_CARD_PRESET_B11         = "B11"
    const val MEDIA_CARD_PRESET_B12         = "B12"
    const val MEDIA_CARD_PRESET_B13         = "B13"
    const val MEDIA_CARD_PRESET_B14         = "B14"
    const val MEDIA_CARD_PRESET_B15         = "B15"
    const val MEDIA_CARD_PRESET_B16         = "B16"
    const val MEDIA_CARD_PRESET_B17         = "B17"
    const val MEDIA_CARD_PRESET_B19         = "B19"
    const val MEDIA_CARD_PRESET_B20         = "B20"
    const val MEDIA_CARD_PRESET_B21         = "B21"
    const val MEDIA_CARD_PRESET_B18         = "B18"
    const val MEDIA_CARD_PRESET_B22         = "B22"
    const val MEDIA_CARD_PRESET_B23         = "B23"
    const val MEDIA_CARD_PRESET_B24         = "B24"
    const val MEDIA_CARD_PRESET_B26         = "B26"
    const val MEDIA_CARD_PRESET_C8          = "C8"
    /**
     * A2I and C3I have codes three characters long, and their layouts carry a _variant suffix.
     */
    const val MEDIA_CARD_PRESET_A2I         = "A2I"
    const val MEDIA_CARD_PRESET_C3I         = "C3I"
    const val MEDIA_CARD_PRESET_A35         = "A35"
    /**
     * C13's code goes with TYPE_MEDIA_C13, 3174.
     */
    const val MEDIA_CARD_PRESET_C13 = "C13"

    const val MEDIA_CARD_PRESET_A17         = "A17"
    const val MEDIA_CARD_PRESET_A18         = "A18"

    const val MEDIA_CARD_PRESET_A27         = "A27"
    const val MEDIA_CARD_PRESET_A3          = "A3"
    const val MEDIA_CARD_PRESET_A5          = "A5"

    const val MEDIA_CARD_PRESET_A11         = "A11"

    /**
     * The D34 code goes with TYPE_DRAFT_D34, 3139.
     */
    const val DRAFT_CARD_D34                = "D34"

    /**
     * The D35 code goes with TYPE_GAMEDRIVES_D35, 3140, the branch that builds its holder through
     * a from call.
     */
    const val GAME_DRIVE_CARD_PRESET_D35    = "D35"

    // Thumbnails
    const val THUMB_CARD_PRESET_T2          = "T2"
    /**
     * T3 goes with TYPE_THUMB_T3, whose holder class is ThumbCTAT3ViewHolder and whose layout is
     * card_view_cta_t3.
     */
    const val THUMB_CARD_PRESET_T3          = "T3"

    const val SCHEDULE_CARD_PRESET_D1       = "D1"
    const val SCHEDULE_CARD_PRESET_D2       = "D2"
    const val SCHEDULE_CARD_PRESET_D21      = "D21"

    /**
     * D8B and D20 go with 3050 and 3051, and both holders take the loader.
     */
    const val SCHEDULE_CARD_PRESET_D8B      = "D8B"
    const val SCHEDULE_CARD_PRESET_D20      = "D20"

    const val SCHEDULE_CARD_PRESET_D11      = "D11"
    const val SCHEDULE_CARD_PRESET_D12      = "D12"
    const val SCHEDULE_CARD_PRESET_D13      = "D13"
    const val SCHEDULE_CARD_PRESET_D14      = "D14"

    /**
     * Weather codes G6 to G9 go with types 3132 to 3135.
     */
    const val WEATHER_PRESET_G6             = "G6"
    const val WEATHER_PRESET_G7             = "G7"
    const val WEATHER_PRESET_G8             = "G8"
    const val WEATHER_PRESET_G9             = "G9"

    /**
     * H10 and H10B are separate codes but share one layout.
     */
    const val SCHEDULE_CARD_PRESET_H10      = "H10"
    const val SCHEDULE_CARD_PRESET_H10B     = "H10B"
    const val SCHEDULE_CARD_PRESET_D10      = "D10"

    /**
     * D1B goes with 2085 and reuses the D1 layout.
     */
    const val SCHEDULE_CARD_PRESET_D1B     = "D1B"

    const val SCHEDULE_CARD_PRESET_D19     = "D19"
    const val SCHEDULE_CARD_PRESET_D26     = "D26"

    /**
     * G46 goes with TYPE_CURRENT_SEATS_G46, 3126.
     */
    const val CURRENT_SEATS_PRESET_G46    = "G46"

    /**
     * D33 goes with TYPE_CALENDAR_D33, 3138.
     */
    const val CALENDAR_CARD_PRESET_D33    = "D33"

    const val STATS_CARD_PRESET_G28         = "G28"
    const val STATS_CARD_PRESET_G32         = "G32"
    /**
     * G32T goes with 2045 and shares the G32 layout.
     */
    const val STATS_CARD_PRESET_G32T        = "G32T"
    const val STATS_CARD_PRESET_E2          = "E2"
    const val STATS_CARD_PRESET_E1          = "E1"
    const val STATS_CARD_PRESET_F22         = "F22"
    const val STATS_CARD_PRESET_G30         = "G30"

    /**
     * The E23 countdown code goes with TYPE_COUNTDOWN_E23, 2083.
     */
    const val COUTNDOWN_CARD_PRESET_E23     = "E23"
    const val PLAYER_STATS_CARD_PRESET_F3   = "F3"
    /**
     * D12 is used both here and as SCHEDULE_CARD_PRESET_D12, so the same string names two
     * constants.
     */
    const val STANDINGS_CARD_PRESET_D12     = "D12"
    /**
     * F14 goes with TYPE_STANDINGS_F14, 3066.
     */
    const val STANDINGS_CARD_PRESET_F14     = "F14"
    const val PLAYER_STATS_CARD_PRESET_F13  = "F13"
    const val PLAYER_STATS_CARD_PRESET_F17  = "F17"
    const val GAME_FLOW_CARD_PRESET_G21     = "G21"
    const val GAME_SHOTS_CARD_PRESET_G20    = "G20"

    /**
     * H33 goes with TYPE_PERSONALIZED_H33, 3123.
     */
    const val PERSONALIZED_JERSEY_CARD_PRESET = "H33"

    //Team Stats card - F4
    const val TEAM_STATS_CARD_PRESET_F4                = "F4"

    //Team Stats Card
    const val TEAM_STATS_CARD_PRESET_F11 = "F11"

    //Schedule F9
    const val SCHEDULE_LIST_CARD_PRESET_F9 = "F9"

    //Roster - F2
    const val ROSTER_CARD_PRESET_F2 = "F2"

    //Player - F7
    const val PLAYER_CARD_PRESET_F7 = "F7"

    //Player - F71
    const val PLAYER_CARD_PRESET_F71 = "F71"

    /**
     * E24S and E24 go with 3016 and 3022. Both inflate card_medal_count_e24.
     */
    const val GAME_SPORT_CARD_PRESET_E24S     = "E24S"
    const val GAME_SPORT_CARD_PRESET_E25      = "E25"

    /**
     * E26S goes with 3025 and shares card_stats_player_e26 with E26.
     */
    const val GAME_SPORT_CARD_PRESET_E26S     = "E26S"

    const val STATS_PLAYER_CARD_PRESET_E24    = "E24"

    //Shot Tracker - F10
    const val STATS_SHOT_TRACKER_PRESET_F10   = "F10"
    /**
     * F10T goes with 2065 and shares the F10 layout.
     */
    const val STATS_SHOT_TRACKER_PRESET_F10T  = "F10T"

    //Shot Tracker - F23
    const val STATS_SHOT_TRACKER_PRESET_F23   = "F23"
    /**
     * F23T goes with 2066, declared before F23's 2067, and shares the F23 layout.
     */
    const val STATS_SHOT_TRACKER_PRESET_F23T  = "F23T"

    //Top 5 card - F6
    const val TOP_5_PRESET_F6                 = "F6"
    /**
     * F6B goes with 2069 and shares card_top_categories_f6 with F6.
     */
    const val TOP_5_PRESET_F6B                = "F6B"

    // Player Stats - F8
    const val PLAYER_STATS_CARD_PRESET_F8     = "F8"

    /**
     * F12 goes with TYPE_PLAYER_STATS_F12, 2071.
     */
    const val PLAYER_STATS_CARD_PRESET_F12    = "F12"

    /**
     * F37 goes with 3013. Its branch inflates the F11 team stats layout.
     */
    const val PLAYER_STATS_CARD_PRESET_F37    = "F37"

    // Team Stats - F5
    const val TEAM_STATS_CARD_PRESET_F5       = "F5"
    /**
     * F5B goes with 2073 and has its own layout.
     */
    const val TEAM_STATS_CARD_PRESET_F5B      = "F5B"

    //Sports
    const val GAME_SPORT_PRESET_F30S          = "F30S"

    // Event - H1
    const val EVENT_CARD_PRESET_H1            = "H1"

    // Event - H2
    const val EVENT_CARD_PRESET_H2            = "H2"

    // event - H3
    const val EVENT_CARD_PRESET_H3            = "H3"

    /**
     * H34, H35 and H36 go with 3114, 3113 and 3115.
     */
    const val EVENT_CARD_PRESET_H34            = "H34"

    const val EVENT_CARD_PRESET_H35            = "H35"

    const val EVENT_CARD_PRESET_H36            = "H36"

    // event - H7
    const val EVENT_CARD_PRESET_H7            = "H7"

    // Leaders - F25
    const val LEADERS_CARD_PRESET_F25         = "F25"

    // Countdown card - E23b
    const val COUTNDOWN_CARD_PRESET_E23B      = "E23B"

    /**
     * F33 goes with 3021. Its holder receives only the cache provider.
     */
    const val STATS_PLAYER_PRESET_F33         = "F33"

    /**
     * E26 goes with TYPE_STATS_PLAYER_E26, 3024.
     */
    const val STATS_PLAYER_CARD_PRESET_E26    = "E26"

    // Stats - E6
    const val STATS_CARD_PRESET_E6            = "E6"

    // Player stat cards - E8
    const val STATS_CARD_PRESET_E8            = "E8"

    //Event - H4
    const val EVENT_CARD_PRESET_H4            = "H4"

    //Event - H5, H6
    const val EVENT_CARD_PRESET_H5            = "H5"
    /**
     * H5 and H6 go with 3111 and 3112.
     */
    const val EVENT_CARD_PRESET_H6            = "H6"

    /**
     * G48 goes with 3158. It yields the same holder as G48D.
     */
    const val CARD_PRESET_G48                 = "G48"

    // Card Preset for promotions offer card. (G52)
    const val PROMOTIONS_CARD_PRESET_G52      = "G52"

    // Card Preset for Digital Collectibles (H49)
    const val DIGITAL_COLLECTIBLES_CARD_H49   = "H49"

    // Loyalty cards
    const val LOYALTY_CARD_PRESET_H45         = "H45"
    /**
     * H46 is declared here as 3143's code, next to H45, H47 and H48.
     */
    const val LOYALTY_CARD_PRESET_H46         = "H46"
    const val LOYALTY_CARD_PRESET_H47         = "H47"
    const val LOYALTY_CARD_PRESET_H48         = "H48"

    // Card Preset for APP_VERSION (G54)
    const val APP_VERSION_CARD_PRESET_G54 = "G54"

    // SSO Card Presets
    // Preset for H38 Card.
    const val SSO_PROFILE_CARD_PRESET_H38 = "H38"

    // Preset for H13 Card.
    const val SSO_PROFILE_CARD_PRESET_H13 = "H13"

    // Preset for H30 profile stats Card.
    const val SSO_PROFILE_CARD_PRESET_H30 = "H30"

    // Preset for H15 Card.
    const val SSO_PROFILE_CARD_PRESET_H15 = "H15"

    // Preset for H16 form card.
    const val SSO_FORM_CARD_PRESET_H16 = "H16"

    /**
     * F40 goes with TYPE_INJURY_REPORT_F40, 3065.
     */
    const val INJURY_REPORT_CARD_PRESET_F40 = "F40"

    // Card Preset for Leaderboard card G37.
    const val LEADERBOARD_CARD_PRESET_G37 = "G37"

    // LEADERS_CARD_PRESET_E7
    const val LEADERS_CARD_PRESET_E7 = "E7"
    /**
     * E7T goes with 2055 and shares card_leaders_e7 with E7.
     */
    const val LEADERS_CARD_PRESET_E7T = "E7T"

    // Starting 5

    const val STARTING_5_CARD_PRESET_G50 = "G50"

    // Injury report card G51
    const val INJURY_REPORT_CARD_PRESET_G51 = "G51"

    // Account rep card - Preset H12
    const val ACCOUNT_REP_CARD_PRESET_H12 = "H12"

    // AUTO REFRESH
    const val AUTO_REFRESH_CARD_PRESET_G59 = "G59"

    // Article Text size Card - Preset G58
    const val ARTICLE_TEXT_SIZE_PICKER_PRESET_G58 = "G58"

    // Push Toggle Category Card - Preset G55
    const val PUSH_TOGGLE_CARD_PRESET_G55 = "G55"

    // Push Toggle Card - Preset G53
    const val PUSH_TOGGLE_CARD_PRESET_G53 = "G53"

    //Message Center card G56
    const val MESSAGE_CENTER_CARD_PRESET_G56 = "G56"

    // Picks activity card G57
    const val PICKS_ACTIVITY_CARD_PRESET_G57 = "G57"

    /**
     * F30, F31 and F32 go with 3018 to 3020, and their holders take only the view.
     */
    const val STATS_PLAYER_PRESET_F30 = "F30"
    const val STATS_PLAYER_PRESET_F31 = "F31"
    const val STATS_PLAYER_PRESET_F32 = "F32"

    const val PLAYER_STATS_CARD_PRESET_F41 = "F41"
    /**
     * F41C has its own layout, card_coach_detail_f41c, while F41 inflates card_player_stats_f41.
     */
    const val COACH_DETAIL_CARD_PRESET_F41C = "F41C"

    const val PLAYER_STATS_CARD_PRESET_F45 = "F45"
    /**
     * F45C shares card_player_stats_f45 with F45.
     */
    const val COACH_DETAIL_CARD_PRESET_F45C = "F45C"

    const val PLAYER_STATS_CARD_PRESET_F18 = "F18"
    /**
     * F18C has its own layout, card_coach_detail_f18c, while F18 inflates card_player_stats_f18.
     */
    const val COACH_DETAIL_CARD_PRESET_F18C = "F18C"

    const val PLAYER_STATS_CARD_PRESET_F19 = "F19"
    /**
     * F19C and F19L both share card_player_stats_f19 with F19.
     */
    const val COACH_DETAIL_CARD_PRESET_F19C = "F19C"
    const val CHEERLEADER_CARD_PRESET_F19L = "F19L"

    /**
     * F42's layout is named card_coach_detail_f42.
     */
    const val COACH_CARD_PRESET_F42 = "F42"

    /**
     * F16 goes with 3067.
     */
    const val PLAYER_STATS_CARD_PRESET_F16 = "F16"

    /**
     * F35 goes with 2086 and reuses the F2 roster layout.
     */
    const val ROSTER_CARD_PRESET_F35 = "F35"

    /**
     * G35 goes with 3087.
     */
    const val SURVEY_CARD_PRESET_G35 = "G35"

    /**
     * F65 goes with 3153.
     */
    const val SELECT_CATEGORY_CARD_PRESET_F65 = "F65"

    /**
     * G38 goes with 3154. Its holder is built from the parent alone.
     */
    const val SURVEY_CARD_PRESET_G38 = "G38"

    /**
     * G48D goes with 3161.
     */
    const val CARD_PRESET_G48D = "G48D"

    /**
     * F43 goes with 3088.
     */
    const val FAVORITE_ROSTER_CARD_PRESET_F43 = "F43"

    /**
     * G11 goes with 3063.
     */
    const val CHEERLEADER_CARD_PRESET_G11 = "G11"

    /**
     * G10 goes with 3062. Its branch builds CardCheerleaderG10ViewHolder, which comes from a
     * different package than the G11 and F19L holders.
     */
    const val CHEERLEADER_CARD_PRESET_G10 = "G10"

    // endregion

    fun getCardViewHolder(parent: ViewGroup, viewType: Int, resourceMajor: String?,
                          genericDataLoader: RecyclerViewDataLoader?, popup: RedesignCardsListPopup?, viewHolderCacheProvider: ViewHolderCacheProvider?,
                          dataProvider: MiscDataProvider?, actionHandler: CardsActionProvider?): BaseViewHolder {
        // Returns the holder built by the branch whose constant equals viewType. Each call makes a
        // new view and holder, and this object caches neither. The nullable collaborators are
        // forwarded unchanged, and each branch passes only the ones its holder's constructor
        // takes, so a null reaches a holder only when the caller passed null. For example,
        // viewType 2082 (TYPE_GRID) inflates card_new_grid and passes genericDataLoader and
        // dataProvider, ignoring popup, viewHolderCacheProvider and actionHandler.
        return when (viewType) {
            // Event types H1 to H7 and H34 to H36 each inflate a layout of their own and pass only
            // dataProvider.
            TYPE_EVENT_H3 -> {
                // LayoutInflater.from(parent.context) uses the parent's context, so the card picks
                // up its theme. attachToRoot false lets the root take LayoutParams suited to
                // parent without being added to it. Adding the view is left to whoever shows the
                // holder, and a view that already has a parent cannot be added again. Every
                // inflating branch below follows this pattern.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_event_h3, parent, false)
                EventH3ViewHolder(view, dataProvider)
            }
            TYPE_EVENT_H2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_event_h2, parent, false)
                EventH2ViewHolder(view, dataProvider)
            }
            TYPE_EVENT_H1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_event_h1, parent, false)
                EventH1ViewHolder(view, dataProvider)
            }

            TYPE_EVENT_H5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_event_h5, parent, false)
                EventH5ViewHolder(view, dataProvider)
            }

            TYPE_EVENT_H6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_event_h6, parent, false)
                EventH6ViewHolder(view, dataProvider)
            }

            TYPE_EVENT_H34 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_event_h34, parent, false)
                EventH34ViewHolder(view, dataProvider)
            }

            TYPE_EVENT_H35 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_event_h35, parent, false)
                EventH35ViewHolder(view, dataProvider)
            }

            TYPE_EVENT_H36 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_event_h36, parent, false)
                EventH36ViewHolder(view, dataProvider)
            }

            TYPE_EVENT_H7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_event_h7, parent, false)
                EventH7ViewHolder(view, dataProvider)
            }
            // Media branches mostly pass only dataProvider. The exceptions are A13, which takes
            // nothing; B22, which takes the loader; and A11 and TYPE_NEW_CAROUSEL, which take
            // three collaborators.
            TYPE_MEDIA_A1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a1, parent, false)
                MediaA1ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_A2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a2, parent, false)
                MediaA2ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_A4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a4, parent, false)
                MediaA4ViewHolder(view, dataProvider)
            }

            TYPE_MEDIA_A3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a3, parent, false)
                MediaA3ViewHolder(view, dataProvider)
            }

            TYPE_MEDIA_A5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a5, parent, false)
                MediaA5ViewHolder(view, dataProvider)
            }

            TYPE_MEDIA_A10 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a10, parent, false)
                MediaA10ViewHolder(view, dataProvider)
            }
            // A13 is the one media holder in this when built from the view alone.
            TYPE_MEDIA_A13 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a13, parent, false)
                MediaA13ViewHolder(view)
            }
            TYPE_MEDIA_A14 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a14, parent, false)
                MediaA14ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_A15 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a15, parent, false)
                MediaA15ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_A16 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a16, parent, false)
                MediaA16ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_A24 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a24, parent, false)
                MediaA24ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b1, parent, false)
                MediaB1ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b2, parent, false)
                MediaB2ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b4, parent, false)
                MediaB4ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b6, parent, false)
                MediaB6ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b7, parent, false)
                MediaB7ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b8, parent, false)
                MediaB8ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B9 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b9, parent, false)
                MediaB9ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_C1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_c1, parent, false)
                MediaC1ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_C2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_c2, parent, false)
                MediaC2ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_C3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_c3, parent, false)
                MediaC3ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_C4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_c4, parent, false)
                MediaC4ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_C5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_c5, parent, false)
                MediaC5ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_C7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_c7, parent, false)
                MediaC7ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_C8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_c8, parent, false)
                MediaC8ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B10 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b10, parent, false)
                MediaB10ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B12 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b12, parent, false)
                MediaB12ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B13 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b13, parent, false)
                MediaB13ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B14 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b14, parent, false)
                MediaB14ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B15 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b15, parent, false)
                MediaB15ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B16 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b16, parent, false)
                MediaB16ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_A17 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a17, parent, false)
                MediaA17ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_A18 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a18, parent, false)
                MediaA18ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B11 -> {
                // B11 inflates card_media_stack_b11, not a layout named card_media_b11.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_stack_b11, parent, false)
                MediaB11ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B17 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b17, parent, false)
                MediaB17ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B19 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b19, parent, false)
                MediaB19ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B20 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b20, parent, false)
                MediaB20ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B21 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b21, parent, false)
                MediaB21ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B18 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b18, parent, false)
                MediaB18ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B22 -> {
                // B22 inflates card_media_b22 but passes genericDataLoader where the neighbouring
                // branches pass dataProvider.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b22, parent, false)
                CardMediaB22ViewHolder(view, genericDataLoader)
            }
            TYPE_MEDIA_B23 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b23, parent, false)
                MediaB23ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B24 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b24, parent, false)
                MediaB24ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_B26 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_b26, parent, false)
                MediaB26ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_A27 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a27, parent, false)
                MediaA27ViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_A11 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a11, parent, false)
                // The A11 holder takes the loader, the cache provider and the data provider, in
                // that order.
                MediaA11ViewHolder(view, genericDataLoader, viewHolderCacheProvider, dataProvider)
            }
            TYPE_NEW_CAROUSEL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_carousel, parent, false)
                // The carousel inflates card_media_carousel and receives the same three
                // collaborators as A11.
                NewCarouselViewHolder(view, genericDataLoader, viewHolderCacheProvider, dataProvider)
            }
            TYPE_MEDIA_A2I -> {
                // Inflates the _variant layout, not a card_media_a2i layout.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a2i_variant, parent, false)
                MediaA2IViewHolder(view, dataProvider)
            }

            TYPE_MEDIA_C3I -> {
                // As with A2I, the C3I layout carries the _variant suffix.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_c3i_variant, parent, false)
                MediaC3IViewHolder(view, dataProvider)
            }
            TYPE_MEDIA_A35 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_a35, parent, false)
                MediaA35ViewHolder(view, dataProvider)
            }

            TYPE_MEDIA_C13 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_media_c13, parent, false)
                MediaC13ViewHolder(view, dataProvider)
            }
            TYPE_THUMB_T2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_view_thumbnail_t2, parent, false)
                // Thumbnail holders take only the view.
                ThumbT2ViewHolder(view)
            }
            TYPE_THUMB_T3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_view_cta_t3, parent, false)
                ThumbCTAT3ViewHolder(view)
            }

            TYPE_SCHEDULE_D1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_d1, parent, false)
                // D1, D2 and D21 need no collaborator, unlike D11 and D13.
                ScheduleD1ViewHolder(view)
            }
            TYPE_SCHEDULE_D2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_d2, parent, false)
                ScheduleD2ViewHolder(view)
            }
            TYPE_SCHEDULE_D21 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_d21, parent, false)
                ScheduleD21ViewHolder(view)
            }
            TYPE_SCHEDULE_D11 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_d11, parent, false)
                // Among the schedule holders, D11, D13, D8B, D20, D10 and D1B take
                // genericDataLoader.
                ScheduleD11ViewHolder(view, genericDataLoader)
            }
            TYPE_SCHEDULE_D12 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_d12, parent, false)
                ScheduleD12ViewHolder(view)
            }
            TYPE_SCHEDULE_D13 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_d13, parent, false)
                ScheduleD13ViewHolder(view, genericDataLoader)
            }
            TYPE_SCHEDULE_D14 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_d14, parent, false)
                ScheduleD14ViewHolder(view)
            }
            TYPE_SCHEDULE_D8B -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_d8b, parent, false)
                ScheduleD8BViewHolder(view, genericDataLoader)
            }
            TYPE_SCHEDULE_D20 -> {
                // D20 inflates card_schedule_list_d20, a list layout distinct from F9's
                // card_schedule_list_f9.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_list_d20, parent, false)
                CardScheduleListD20ViewHolder(view, genericDataLoader)
            }

            TYPE_SCHEDULE_H10 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_h10, parent, false)
                ScheduleH10ViewHolder(view)
            }
            TYPE_SCHEDULE_D10 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_d10, parent, false)
                CardScheduleD10ViewHolder(view, genericDataLoader)
            }
            TYPE_STATS_G28 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_g28, parent, false)
                CardStatsG28ViewHolder(view, genericDataLoader)
            }
            TYPE_STATS_G32 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_g32, parent, false)
                CardStatsG32ViewHolder(view, genericDataLoader)
            }
            TYPE_STATS_G32T -> {
                // Same layout as TYPE_STATS_G32; the two cards differ only through
                // CardStatsG32TViewHolder.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_g32, parent, false)
                CardStatsG32TViewHolder(view, genericDataLoader)
            }
            TYPE_STATS_E2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_e2, parent, false)
                CardStatsE2ViewHolder(view, genericDataLoader)
            }
            TYPE_STATS_E1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_e1, parent, false)
                CardStatsE1ViewHolder(view, genericDataLoader)
            }
            TYPE_STATS_F22 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_f22, parent, false)
                // Of the stats holders in this group, only F22 also takes viewHolderCacheProvider.
                CardStatsF22ViewHolder(view, genericDataLoader, viewHolderCacheProvider)
            }
            TYPE_STATS_G30 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_g30, parent, false)
                CardStatsG30ViewHolder(view, genericDataLoader)
            }

            TYPE_STARTING_5_G50 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_starting_5_g50, parent, false)
                // Starting 5 passes the loader and the cache provider.
                CardStarting5G50ViewHolder(view, genericDataLoader, viewHolderCacheProvider)
            }

            TYPE_INJURY_REPORT_CARD_G51 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_injury_report_g51, parent, false)
                // The G51 injury report holder gets no collaborator.
                CardInjuryReportG51ViewHolder(view)
            }

            TYPE_STATS_E8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_e8, parent, false)
                CardStatsE8ViewHolder(view, genericDataLoader)
            }
            TYPE_LEADERS_F25 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_leaders_f25, parent, false)
                CardLeadersF25ViewHolder(view, genericDataLoader)
            }
            TYPE_LEADERS_E7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_leaders_e7, parent, false)
                CardLeadersE7ViewHolder(view, genericDataLoader)
            }
            TYPE_LEADERS_E7T -> {
                // E7T reuses card_leaders_e7 with its own holder class.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_leaders_e7, parent, false)
                CardLeadersE7TViewHolder(view, genericDataLoader)
            }
            TYPE_STATS_E6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_e6, parent, false)
                CardStatsE6ViewHolder(view, genericDataLoader)
            }
            TYPE_ROSTER_F2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_roster_f2, parent, false)
                CardRosterF2ViewHolder(view)
            }
            TYPE_ROSTER_F35 -> {
                // F35 reuses card_roster_f2, so the F2 and F35 cards share one layout.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_roster_f2, parent, false)
                CardRosterF35ViewHolder(view)
            }
            TYPE_PUSH_TOGGLE_G55 -> {
                // The G55 holder takes dataProvider. Its layout is reused by G48, G48D, G53 and
                // G59.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_push_toggle_g55, parent, false)
                CardPushToggleG55ViewHolder(view, dataProvider)
            }
            TYPE_MESSAGE_CENTER_G56 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_message_center_g56, parent, false)
                CardMessageCenterG56ViewHolder(view)
            }
            TYPE_PICKS_ACTIVITY_G57 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_picks_activity_g57, parent, false)
                CardPicksActivityG57ViewHolder(view)
            }
            TYPE_SCHEDULE_D1B -> {
                // D1B reuses card_schedule_d1 but, unlike D1, passes the loader.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_d1, parent, false)
                ScheduleD1BViewHolder(view, genericDataLoader)
            }
            TYPE_PLAYER_F7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_player_f7, parent, false)
                CardPlayerF7ViewHolder(view)
            }
            TYPE_PLAYER_F71 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_player_f71, parent, false)
                CardPlayerF71ViewHolder(view)
            }
            TYPE_SCHEDULE_LIST_F9 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_list_f9, parent, false)
                CardScheduleListF9ViewHolder(view, genericDataLoader)
            }
            TYPE_TEAM_STATS_F4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_team_stats_f4, parent, false)
                CardTeamStatsF4ViewHolder(view, genericDataLoader)
            }
            TYPE_TEAM_STATS_F11 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_team_stats_f11, parent, false)
                CardTeamStatsF11ViewHolder(view, genericDataLoader)
            }
            TYPE_STATS_SHOT_TRACKER_F10 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_shot_tracker_f10, parent, false)
                CardShotTrackerF10ViewHolder(view, genericDataLoader)
            }
            TYPE_STATS_SHOT_TRACKER_F10T -> {
                // F10T reuses card_shot_tracker_f10 with its own holder.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_shot_tracker_f10, parent, false)
                CardShotTrackerF10TViewHolder(view, genericDataLoader)
            }
            TYPE_STATS_SHOT_TRACKER_F23T -> {
                // F23T reuses card_shot_tracker_f23 with its own holder.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_shot_tracker_f23, parent, false)
                CardShotTrackerF23TViewHolder(view, genericDataLoader)
            }
            TYPE_STATS_SHOT_TRACKER_F23 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_shot_tracker_f23, parent, false)
                CardShotTrackerF23ViewHolder(view, genericDataLoader)
            }
            TYPE_TOP_5_F6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_top_categories_f6, parent, false)
                // F6 passes popup as well as the loader.
                TopCategoriesCardF6ViewHolder(view, genericDataLoader, popup)
            }
            TYPE_TOP_5_F6B -> {
                // F6B shares card_top_categories_f6 and gets the same two collaborators as F6.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_top_categories_f6, parent, false)
                TopCategoriesCardF6BViewHolder(view, genericDataLoader, popup)
            }
            TYPE_PLAYER_STATS_F8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_player_f8, parent, false)
                // F8 inflates card_player_f8 and passes both the loader and dataProvider.
                CardPlayerStatsF8ViewHolder(view, genericDataLoader, dataProvider)
            }
            TYPE_PLAYER_STATS_F12 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_player_stats_f12, parent, false)
                CardPlayerStatsF12ViewHolder(view, genericDataLoader)
            }
            TYPE_TEAM_STATS_F5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_team_stats_f5, parent, false)
                CardTeamStatsF5ViewHolder(view, genericDataLoader)
            }
            TYPE_TEAM_STATS_F5B -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_team_stats_f5b, parent, false)
                CardTeamStatsF5BViewHolder(view, genericDataLoader)
            }
            TYPE_PLAYER_STATS_F3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_player_stats_f3, parent, false)
                CardPlayerStatsF3ViewHolder(view, genericDataLoader)
            }
            TYPE_PLAYER_STATS_F13 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_player_stats_f13, parent, false)
                // F13 also passes the cache provider, unlike F3 and F12.
                CardPlayerStatsF13ViewHolder(view, genericDataLoader, viewHolderCacheProvider)
            }
            TYPE_PLAYER_STATS_F37 -> {
                // F37 inflates card_team_stats_f11, the F11 team stats layout, with its own
                // holder.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_team_stats_f11, parent, false)
                CardPlayerStatsF37ViewHolder(view, genericDataLoader)
            }
            TYPE_GAME_FLOW_G21 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_game_flow_g21, parent, false)
                // G21 game flow passes the loader and dataProvider.
                CardGameFlowG21ViewHolder(view, genericDataLoader, dataProvider)
            }
            TYPE_GAME_SHOTS_G20 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_game_shots_g20, parent, false)
                CardGameShotsG20ViewHolder(view, genericDataLoader)
            }
            TYPE_GRID -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_new_grid, parent, false)
                // The grid holder receives the loader and dataProvider.
                CardGridViewHolder(view, genericDataLoader, dataProvider)
            }

            TYPE_COUNTDOWN_E23 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_countdown_e23, parent, false)
                CardCountdownE23ViewHolder(view)
            }
            TYPE_COUNTDOWN_E23B -> {
                // E23B reuses card_countdown_e23.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_countdown_e23, parent, false)
                CardCountdownE23BViewHolder(view)
            }
            TYPE_GAME_SPORT_F30S -> {
                // F30S inflates card_stats_player_f30, the same layout TYPE_STATS_PLAYER_F30 uses.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_player_f30, parent, false)
                CardGameSportF30SViewHolder(view)
            }
            TYPE_GAME_SPORT_E24S -> {
                // E24S inflates card_medal_count_e24, which TYPE_STATS_PLAYER_E24 also uses.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_medal_count_e24, parent, false)
                CardGameSportE24SViewHolder(view)
            }
            TYPE_GAME_SPORT_E25 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_medalist_e25, parent, false)
                CardGameSportE25ViewHolder(view)
            }
            TYPE_STATS_PLAYER_F30 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_player_f30, parent, false)
                CardStatsPlayerF30ViewHolder(view)
            }
            TYPE_STATS_PLAYER_F31 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_player_f31, parent, false)
                CardStatsPlayerF31ViewHolder(view)
            }
            TYPE_STATS_PLAYER_F32 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_player_f32, parent, false)
                CardStatsPlayerF32ViewHolder(view)
            }
            TYPE_STATS_PLAYER_F33 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_player_f33, parent, false)
                // F33 is the one F30-to-F33 holder given a collaborator, the cache provider.
                CardStatsPlayerF33ViewHolder(view, viewHolderCacheProvider)
            }
            TYPE_STATS_PLAYER_E24 -> {
                // E24 shares card_medal_count_e24 with E24S.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_medal_count_e24, parent, false)
                CardStatsPlayerE24ViewHolder(view )
            }
            TYPE_STATS_PLAYER_E26 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_player_e26, parent, false)
                CardStatsPlayerE26ViewHolder(view)
            }
            TYPE_GAME_SPORT_E26S -> {
                // E26S shares card_stats_player_e26 with E26.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_stats_player_e26, parent, false)
                CardGameSportE26SViewHolder(view)
            }
            TYPE_SCHEDULE_D26 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_d26, parent, false)
                ScheduleD26ViewHolder(view)
            }

            TYPE_AD_G1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_ad_g1, parent, false)
                // The ad holder takes only the view.
                CardAdG1ViewHolder(view)
            }

            TYPE_PLAYER_STATS_F17 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_player_stats_f17, parent, false)
                CardPlayerStatsF17ViewHolder(view, genericDataLoader)
            }

            TYPE_INJURY_REPORT_F40 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_injury_report_f40, parent, false)
                // F40 passes the cache provider and actionHandler, but no loader.
                CardInjuryReportF40ViewHolder(view, viewHolderCacheProvider, actionHandler)
            }

            TYPE_SCHEDULE_D19 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_d19, parent, false)
                ScheduleD19ViewHolder(view)
            }

            TYPE_PLAYER_STATS_F18 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_player_stats_f18, parent, false)
                CardPlayerStatsF18ViewHolder(view, genericDataLoader)
            }
            TYPE_PLAYER_STATS_F19 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_player_stats_f19, parent, false)
                // F19 passes the loader and the cache provider. Its layout is shared with F19C and
                // F19L.
                CardPlayerStatsF19ViewHolder(view, genericDataLoader, viewHolderCacheProvider)
            }
            TYPE_PLAYER_STATS_F41 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_player_stats_f41, parent, false)
                CardPlayerStatsF41ViewHolder(view, genericDataLoader)
            }
            TYPE_PLAYER_STATS_F45 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_player_stats_f45, parent, false)
                CardPlayerStatsF45ViewHolder(view, genericDataLoader)
            }
            TYPE_COACH_DETAIL_F45C -> {
                // F45C reuses card_player_stats_f45 with a coach holder.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_player_stats_f45, parent, false)
                CardCoachDetailF45CViewHolder(view, genericDataLoader)
            }

            TYPE_PLAYER_STATS_F16 -> {
                // This line is only split across two lines; it inflates the same way as the other
                // branches.
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.card_player_stats_f16, parent, false)
                CardPlayerStatsF16ViewHolder(view, genericDataLoader)
            }
            TYPE_COACH_DETAIL_F19C -> {
                // F19C reuses card_player_stats_f19 and also passes the cache provider.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_player_stats_f19, parent, false)
                CardCoachDetailF19CViewHolder(view, genericDataLoader, viewHolderCacheProvider)
            }
            TYPE_COACH_DETAIL_F18C -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_coach_detail_f18c, parent, false)
                CardCoachDetailF18CViewHolder(view, genericDataLoader)
            }
            TYPE_COACH_F42 -> {
                // F42 inflates card_coach_detail_f42.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_coach_detail_f42, parent, false)
                CardCoachF42ViewHolder(view, genericDataLoader)
            }
            TYPE_COACH_DETAIL_F41C -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_coach_detail_f41c, parent, false)
                CardCoachDetailF41CViewHolder(view, genericDataLoader)
            }
            TYPE_CHEERLEADER_DETAIL_G10 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_cheerleader_g10, parent, false)
                // G10 builds CardCheerleaderG10ViewHolder with the loader.
                CardCheerleaderG10ViewHolder(view, genericDataLoader)
            }
            TYPE_CHEERLEADER_DETAIL_G11 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_cheerleader_g11, parent, false)
                CardCheerleaderDetailG11ViewHolder(view, genericDataLoader)
            }
            TYPE_CHEERLEADER_DETAIL_F19L -> {
                // F19L is the third holder built on card_player_stats_f19, again with the cache
                // provider.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_player_stats_f19, parent, false)
                CardCheerleaderDetailF19LViewHolder(view, genericDataLoader, viewHolderCacheProvider)
            }

            TYPE_EVENT_H4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_event_h4, parent, false)
                // The H4 holder takes dataProvider, like the other event holders.
                CardEventH4ViewHolder(view, dataProvider)
            }
            TYPE_STANDINGS_F14 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_standings_f14, parent, false)
                CardStandingsF14ViewHolder(view, genericDataLoader)
            }

            TYPE_WEATHER_G6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_weather_g6, parent, false)
                // Weather holders G6 to G9 take only the loader.
                WeatherG6ViewHolder(view, genericDataLoader)
            }
            TYPE_WEATHER_G7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_weather_g7, parent, false)
                WeatherG7ViewHolder(view, genericDataLoader)
            }
            TYPE_WEATHER_G8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_weather_g8, parent, false)
                WeatherG8ViewHolder(view, genericDataLoader)
            }
            TYPE_WEATHER_G9 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_weather_g9, parent, false)
                WeatherG9ViewHolder(view, genericDataLoader)
            }

            TYPE_SEGMENT_G41 -> {
                // Receives parent instead of an inflated view, so no inflation happens in this
                // branch. G41 and G43 pass the same two collaborators.
                SelfSegmentationCardG41ViewHolder(parent, actionHandler, dataProvider)
            }

            TYPE_SEGMENT_G43 -> {
                SelfSegmentationCardG43ViewHolder(parent, actionHandler, dataProvider)
            }

            TYPE_NOTIFICATION_G42 -> {
                // G42 passes the parent and dataProvider only.
                CardPushG42ViewHolder(parent, dataProvider)
            }

            TYPE_DEVICE_G44 -> {
                // G44 passes the parent plus three collaborators.
                DeviceProfileEditCardG44ViewHolder(parent, viewHolderCacheProvider, actionHandler, dataProvider)
            }

            TYPE_PLAYER_F78 -> {
                // F78 passes the parent, actionHandler and dataProvider.
                CardPlayerF78ViewHolder(parent, actionHandler, dataProvider)
            }

            TYPE_PLAYER_STATS_F79 -> {
                // F79, F80 and F81 pass only the parent.
                CardPlayerStatF79ViewHolder(parent)
            }

            TYPE_PLAYER_STATS_F80 -> {
                // The when must yield a BaseViewHolder, so CardPlayerStatF80ViewModel is a holder
                // despite its name.
                CardPlayerStatF80ViewModel(parent)
            }

            TYPE_PLAYER_STATS_F81 -> {
                CardPlayerStatsF81ViewHolder(parent)
            }

            TYPE_SSO_PROFILE_H15 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_sso_profile_h15, parent, false)
                // The H15 holder takes the loader, dataProvider, cache provider and popup.
                CardSSOProfileH15ViewHolder(view, genericDataLoader, dataProvider, viewHolderCacheProvider, popup)
            }
            TYPE_SSO_PROFILE_H13 -> {
                // Uses the generated binding's inflate(inflater, parent, attachToParent) with
                // false, which has the same effect as the plain inflate calls elsewhere.
                val binding = CardSsoProfileH13Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The H13 holder receives the binding, followed by the same four collaborators as
                // H15.
                CardSSOProfileH13ViewHolder(binding, genericDataLoader, dataProvider, viewHolderCacheProvider, popup)
            }
            TYPE_SSO_PROFILE_H38 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_sso_profile_h38, parent, false)
                // The H38 holder takes only actionHandler.
                CardSSOProfileH38ViewHolder(view, actionHandler)
            }
            TYPE_SSO_PROFILE_H30 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_profile_stats_h30, parent, false)
                // H30 inflates card_profile_stats_h30 and passes the loader and actionHandler.
                CardSSOProfileStatsH30ViewHolder(view, genericDataLoader, actionHandler)
            }
            TYPE_SSO_FORM_H16 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_sso_form_h16, parent, false)
                // H16 passes the same four collaborators as H15 but in a different order, with the
                // cache provider before dataProvider.
                CardSSOFormH16ViewHolder(view, genericDataLoader, viewHolderCacheProvider, dataProvider, popup)
            }
            TYPE_PROMOTIONS_G52 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_offer_g52, parent, false)
                // G52 inflates card_offer_g52.
                CardPromotionsOfferG52ViewHolder(view, genericDataLoader, dataProvider)
            }
            TYPE_CURRENT_SEATS_G46 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_current_seats_g46, parent, false)
                // G46 passes the loader.
                CardCurrentSeatInfoG46ViewHolder(view, genericDataLoader)
            }
            TYPE_DRAFT_D34 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_draft_d34, parent, false)
                // D34 passes only the view.
                CardDraftD34ViewHolder(view)
            }

            TYPE_LOYALTY_H45 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_loyalty_h45, parent, false)
                CardLoyaltyH45ViewHolder(view, genericDataLoader)
            }

            TYPE_LOYALTY_H47 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_loyalty_h47, parent, false)
                CardLoyaltyH47ViewHolder(view, genericDataLoader)
            }

            TYPE_LOYALTY_H48 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_loyalty_h48, parent, false)
                // Among the loyalty holders, only H48 takes the cache provider.
                CardLoyaltyH48ViewHolder(view, genericDataLoader, viewHolderCacheProvider)
            }

            TYPE_CALENDAR_D33 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_event_calendar_d33, parent, false)
                // D33 inflates card_event_calendar_d33 and passes the loader and the cache
                // provider.
                CardEventCalendarD33ViewHolder(view, genericDataLoader, viewHolderCacheProvider)
            }

            TYPE_GAMEDRIVES_D35 -> {
                // The from call receives an inflater and the parent, so no inflation happens in
                // this branch.
                CardGameDrivesD35ViewHolder.from(LayoutInflater.from(parent.context), parent)
            }

            TYPE_PERSONALIZED_H33 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_personalized_jersey_h33, parent, false)
                // H33 passes four collaborators, with dataProvider before the cache provider.
                CardPersonalizedjerseyH33ViewHolder(view, genericDataLoader, dataProvider, viewHolderCacheProvider, popup)
            }

            TYPE_FAVORITE_ROSTER_F43 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_roster_list_f43, parent, false)
                // F43 passes the loader and popup.
                CardRosterF43ViewHolder(view, genericDataLoader, popup)
            }

            TYPE_CARD_G48 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_push_toggle_g55, parent, false)
                // Inflates the G55 push toggle layout for CardG48ViewHolder.
                CardG48ViewHolder(view, actionHandler, dataProvider)
            }
            TYPE_CARD_G48D -> {
                // Identical to the TYPE_CARD_G48 branch, so G48D yields the same holder class with
                // the same arguments.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_push_toggle_g55, parent, false)
                CardG48ViewHolder(view, actionHandler, dataProvider)
            }

            TYPE_SURVEY_G35 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_survey_g35, parent, false)
                // G35 passes the same four collaborators as H15, in the same order.
                CardSurveyG35ViewHolder(view, genericDataLoader, dataProvider, viewHolderCacheProvider, popup)
            }

            TYPE_SURVEY_G38 -> {
                // Inflating layout for g38 is handled in the view itself instead
                CardSurveyG38ViewHolder(parent)
            }

            TYPE_APP_VERSION_G54 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_app_version_g54, parent, false)
                // The G54 holder takes only the view.
                CardAppVersionG54ViewHolder(view)
            }

            TYPE_PUSH_TOGGLE_G53 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_push_toggle_g55, parent, false)
                // G53 reuses the G55 layout and passes dataProvider.
                CardPushToggleG53ViewHolder(view, dataProvider)
            }

            TYPE_ACCOUNT_REP_H12 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_account_rep_h12, parent, false)
                // H12 passes the loader.
                CardAccountRepH12ViewHolder(view, genericDataLoader)
            }

            TYPE_SCHEDULE_H10B -> {
                // H10B reuses card_schedule_h10 with its own holder.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_schedule_h10, parent, false)
                ScheduleH10BViewHolder(view)
            }

            TYPE_LEADERBOARD_G37 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_leaderboard_user_g37, parent, false)
                // G37 inflates card_leaderboard_user_g37 and passes the loader.
                CardLeaderboardUserG37(view, genericDataLoader)
            }

            TYPE_AUTO_REFRESH_G59 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_push_toggle_g55, parent, false)
                // G59 reuses the G55 layout and takes only the view.
                CardAutoRefreshToggleG59ViewHolder(view)
            }

            TYPE_ARTICLE_TEXT_SIZE_PICKER_G58 -> {
                // G58 has its own layout and takes only the view.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_article_text_size_picker_g58, parent, false)
                CardArticleSizePickerG58ViewHolder(view)
            }

            TYPE_TEAM_STATS_E21 -> {
                // E21, E22, F21 and F70 pass only the parent.
                CardTeamStatsE21ViewHolder(parent)
            }

            TYPE_TEAM_STATS_E22 -> {
                CardTeamStatsE22ViewHolder(parent)
            }

            TYPE_PLAY_STATS_F21 -> {
                CardPlayStatsF21ViewHolder(parent)
            }

            TYPE_STATS_LEADERS_F70 -> {
                // F70 goes with TYPE_STATS_LEADERS_F70, 3184.
                CardTeamStatsLeaderF70ViewHolder(parent)
            }

            // Vertical video carousels
            PresetItemViewResolver.TYPE_STORY_F50 -> {
                // These branches match constants from PresetItemViewResolver, not from this
                // object. Their values must also differ from every TYPE here for the intended
                // branch to run.
                MediaF50ViewHolder(parent, dataProvider)
            }

            PresetItemViewResolver.TYPE_STORY_F51 -> {
                MediaF51ViewHolder(parent, dataProvider)
            }

            PresetItemViewResolver.TYPE_STORY_F52 -> {
                MediaF52ViewHolder(parent, dataProvider)
            }

            TYPE_DIGITAL_COLLECTIBLES_H49 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_digital_collectibles_h49, parent, false)
                // H49 passes all five collaborators other than resourceMajor, more than any other
                // branch.
                DigitalCollectiblesH49ViewHolder(view, genericDataLoader, dataProvider, viewHolderCacheProvider, popup, actionHandler)
            }

            TYPE_CATEGORY_F65 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_category_select_list_f65, parent, false)
                // F65 inflates card_category_select_list_f65 and passes the loader and popup.
                TopCategorySelectionF65Viewholder(view, genericDataLoader, popup)
            }

            else -> {
                // Any viewType without a branch ends here, whatever its value, including zero or a
                // negative number. No holder is returned, and the message includes the value so
                // the unmatched type can be identified.
                throw RuntimeException("Unhandled viewtype:$viewType in CardsViewHolderFactory")
            }
        }
    }
}
