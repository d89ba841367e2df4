/*
 * Turns a server response into the flat list of items a home card shows, choosing the parsing and
 * filtering by Card.ContentType. One overload takes a parsed XML Node and builds the matching data
 * class from it. It then either adds that object whole or spreads its children into the list. The
 * generic overload takes an object that is already typed and casts it to the class the content
 * type expects. Both overloads return an empty list for content types they do not handle, and a
 * third method repeats inline ads to fill a given number of slots.
 */
package com.belravel.nba.mobile.home.cards

import android.content.Context
import android.util.Log

import com.belravel.common.android.ads.AdsData
import com.belravel.common.android.util.DLog
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.accounts.data.CurrentSeats
import com.belravel.nba.mobile.calendar.events.EventsData
import com.belravel.nba.mobile.calendar.events.VenueCalendarData
import com.belravel.nba.mobile.calendar.events.cache.SavedEventCache
import com.belravel.nba.mobile.cheerleaders.calendar.data.Cheerleader
import com.belravel.nba.mobile.cheerleaders.calendar.data.CheerleaderList
import com.belravel.nba.mobile.digitalcollectibles.model.DigitalCollectiblesResponse
import com.belravel.nba.mobile.draft.results.data.HomeDraftData
import com.belravel.nba.mobile.draft.results.data.Pick
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData
import com.belravel.nba.mobile.gamestats.drive.data.DriveStatsData
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerData
import com.belravel.nba.mobile.home.data.PlayerGameStats
import com.belravel.nba.mobile.home.data.RosterData
import com.belravel.nba.mobile.home.data.ScheduleGameList
import com.belravel.nba.mobile.home.data.TopCategoriesCardItems
import com.belravel.nba.mobile.home.recycler.drives.DriveData
import com.belravel.nba.mobile.injury.InjuryData
import com.belravel.nba.mobile.injury.InjuryPlayer
import com.belravel.nba.mobile.leagueleaders.data.LeagueLeadersData
import com.belravel.nba.mobile.media.data.MediaData
import com.belravel.nba.mobile.newloyalty.model.achievement.LoyaltyProgramAchievements
import com.belravel.nba.mobile.personalization.SelfSegmentationManager
import com.belravel.nba.mobile.personalization.data.SelfSegmentConfig
import com.belravel.nba.mobile.picks.model.leaderboard.LeaderboardResponse
import com.belravel.nba.mobile.promotions.model.promotion.PromotionList
import com.belravel.nba.mobile.roster.coaches.CoachBioData
import com.belravel.nba.mobile.roster.coaches.CoachRosterData
import com.belravel.nba.mobile.schedule.data.ScheduleData
import com.belravel.nba.mobile.schedule.data.Team
import com.belravel.nba.mobile.scores.data.ScoresData
import com.belravel.nba.mobile.sports.data.GameSport
import com.belravel.nba.mobile.statistics.data.StatsOverviewList
import com.belravel.nba.mobile.statistics.player.data.PlayerData
import com.belravel.nba.mobile.statistics.team.data.TeamData
import com.belravel.nba.mobile.survey.SurveyManager
import com.belravel.nba.mobile.survey.model.feedback.FeedbackResponse
import com.belravel.nba.mobile.weather.WeatherForecast

import verticalVideo.Story
import verticalVideo.carousel.Stories

/**
 * Converts a response node into the corresponding list of data items that should be displayed to the user
 */
class DataConverter {

    /**
     * Each branch reads responseNode through a data-class constructor or getChildWithName lookups,
     * and appends to one mutable list. context is read only by the SavedEvents branch, so other
     * callers can leave it at its null default.
     */
    fun flattenResponse(responseNode: Node, contentType: Card.ContentType, context:Context? = null): List<Any> {
        val flattened = mutableListOf<Any>()
        when (contentType) {
            Card.ContentType.Media -> {
                val mediaData = MediaData(responseNode)
                // Each element of MediaData is itself a collection, so addAll flattens the
                // sections into one list of media items with no section markers.
                mediaData.forEach {
                    flattened.addAll(it)
                }
            }
            Card.ContentType.GameSchedule -> {
                val schedule = ScheduleData(responseNode)
                // Games are tagged while flattening so each item carries what the list lost: its
                // section heading and a Team parsed from the response's top-level Team child,
                // built again for every game.
                schedule.forEach { section ->
                    section.forEach { game ->
                        game.team = Team(responseNode.getChildWithName("Team"))
                        game.gameSectionHeading = section.heading
                        // Only a game whose id equals schedule.defaultGameId is marked default;
                        // with defaultGameId 42, the game with id 42 gets true and every other
                        // game gets false.
                        game.isDefault = game.id == schedule.defaultGameId
                        flattened.add(game)
                    }
                }
            }
            Card.ContentType.GameScores -> {
                val scores = ScoresData(responseNode)
                scores.forEach { day ->
                    day.forEach { game ->
                        game.dayHeading = day.name
                        // Scores follow the same pattern as GameSchedule but match on game_id and
                        // copy the day's name into dayHeading.
                        game.isDefault = game.game_id == scores.defaultGameId
                        flattened.add(game)
                    }
                }
            }
            Card.ContentType.GameBox -> {
                val boxscore = BoxScoreData(responseNode)
                flattened.add(boxscore)
            }
            Card.ContentType.GameStats -> {
                val playerGameStats = PlayerGameStats(responseNode)
                flattened.add(playerGameStats)
            }
            Card.ContentType.Roster -> {
                val rosterData = RosterData(responseNode)
                // Unlike RosterList below, which adds the whole RosterData object, this branch
                // adds each player as its own item.
                rosterData.players.forEach {
                    flattened.add(it)
                }
            }
            Card.ContentType.ScheduleList -> {
                val schedule = ScheduleGameList(responseNode)
                flattened.add(schedule)
            }
            Card.ContentType.TeamStats -> {
                var teamStats = TeamData(responseNode)
                flattened.add(teamStats)
            }
            Card.ContentType.GameShots -> {
                var shotTrackerData = ShotTrackerData(responseNode , "")
                flattened.add(shotTrackerData)
            }
            Card.ContentType.TopCategory -> {
                val items = TopCategoriesCardItems(responseNode)
                flattened.add(items)
            }
            Card.ContentType.RosterList -> {
                val rosterList = RosterData(responseNode)
                flattened.add(rosterList)
            }
            Card.ContentType.PlayerStats -> {
                val player = PlayerData(responseNode)
                flattened.add(player)
            }
            Card.ContentType.CoachDetail -> {
                val coachBioData = CoachBioData(responseNode)
                flattened.add(coachBioData)
            }
            Card.ContentType.Coaches -> {
                val coachRosterData = CoachRosterData(responseNode)
                coachRosterData.forEach {
                    flattened.add(it)
                }
            }
            Card.ContentType.Cheerleaders -> {
                val cheerleadersData = CheerleaderList(responseNode)
                cheerleadersData.forEach {
                    flattened.add(it)
                }
            }
            Card.ContentType.CheerleaderDetail -> {
                val cheerleader = Cheerleader(responseNode)
                flattened.add(cheerleader)
            }
            Card.ContentType.Events -> {
                val events = EventsData(responseNode)
                events.forEach {
                    flattened.add(it)
                }
            }
            Card.ContentType.TeamStatsLeaders -> {
                val teamStatsLeaders = TeamData(responseNode)
                // Reuses TeamData but emits only its leaders entries, one list item per leader.
                teamStatsLeaders.leaders.forEach{
                    flattened.add(it)
                }
            }
            Card.ContentType.PlayerInjuries -> {
                val injuries = responseNode.getChildWithName("Injuries")
                // Only Injury children directly under the Injuries child are read; each becomes an
                // InjuryPlayer item.
                injuries.getChildrenWithName("Injury").forEach {
                    val injury = InjuryPlayer(it)
                    flattened.add(injury)
                }
            }
            Card.ContentType.TeamInjuries -> {
                val injuries = responseNode.getChildWithName("Injuries")
                // Builds the same InjuryPlayer list as the PlayerInjuries branch.
                injuries.getChildrenWithName("Injury").forEach {
                    val injury = InjuryPlayer(it)
                    flattened.add(injury)
                }
            }
            Card.ContentType.GameFlow -> {
                val gameFlowData = GameFlowData(responseNode)
                flattened.add(gameFlowData)
            }
            Card.ContentType.Injuries -> {
                val injuryData = InjuryData(responseNode)
                flattened.add(injuryData)
            }
            Card.ContentType.SavedEvents -> {
                val events = EventsData(responseNode)
                events.forEach {event ->
                    context?.let {
                        // Only events already in SavedEventCache are kept, and each kept event is
                        // also stored again through storeSelectedEvent before it is added.
                        if(SavedEventCache.getInstance(it).isEventSaved(event.id)) {
                            SavedEventCache.getInstance(it).storeSelectedEvent(event,it)
                            flattened.add(event)
                        }
                    }
                }
            }
            Card.ContentType.EventCalendar -> {
                val venueCalendarData = VenueCalendarData(responseNode)
                flattened.add(venueCalendarData)
            }
            Card.ContentType.GameSport -> {
                val gameSport = GameSport(responseNode)
                flattened.add(gameSport)
            }
            Card.ContentType.StatsPlayer -> {
                val player = PlayerData(responseNode)
                flattened.add(player)
            }
            Card.ContentType.Views -> {
                val views = TeamData(responseNode)
                flattened.add(views)
            }
            Card.ContentType.Stories -> {
                val verticalVideoList = Stories.getFromNode(responseNode)
                flattened.addAll(verticalVideoList)
            }
            Card.ContentType.Story -> {
                val verticalVideoList = Story.getFromNode(responseNode)
                flattened.addAll(verticalVideoList)
            }
            Card.ContentType.GameDrives -> {
                // The response's Id attribute is passed along with the node so DriveStatsData can
                // identify the game.
                val driveStats = DriveStatsData(responseNode, responseNode.getAttributeWithName("Id"))
                // Each drive is wrapped with its quarter and the whole DriveStatsData, so a row
                // can show context without a back-reference. Mapping gives a list per quarter,
                // which flatten merges in quarter order and then drive order; quarters with 3 and
                // 1 drives give 4 items.
                val driveDataList = driveStats.quarters.map { quarter ->
                    quarter.drives.map { drive ->
                        DriveData(driveStats, quarter, drive)
                    }
                }
                flattened.addAll(driveDataList.flatten())
            }
            Card.ContentType.Draft -> {
                // When a Picks child exists, each Pick node becomes an item. Otherwise the whole
                // node is parsed as HomeDraftData, which addAll then iterates as a collection.
                val draftResults = if (responseNode.hasChildWithName("Picks")) {
                    responseNode.getChildWithName("Picks")
                        .getChildrenWithName("Pick")
                        .map { node -> Pick(node) }
                } else {
                    HomeDraftData(responseNode)
                }

                flattened.addAll(draftResults)
            }
            Card.ContentType.LeagueStatsLeaders -> {
                // Only use categories that have at least one valid player
                val categories = LeagueLeadersData(responseNode).sections
                // sections may be null, giving an empty list, and a null section or null players
                // list counts as having no valid player.
                categories?.forEach { statisticsSection ->
                    val hasValidPlayer = statisticsSection?.players?.isNotEmpty() ?: false
                    if(hasValidPlayer){
                        flattened.add(statisticsSection)
                    }
                }
            }
            Card.ContentType.LeagueStatsRankings -> {
                val teamData = TeamData(responseNode)
                // Categories with no stats add nothing. Each stat gets the category's clientIsHome
                // flag before it is added, so rows from different categories keep their own home
                // setting.
                for(category in teamData.statsSections) {
                    if(category.stats.isNotEmpty()) {
                        for (stat in category.stats) {
                            stat.isHome = category.clientIsHome
                            flattened.add(stat)
                        }
                    }
                }
            }
            Card.ContentType.PlayerStatsList ->  {
                val statsOverviewList = StatsOverviewList.getFromNode(responseNode).statsOverviewList
                flattened.addAll(statsOverviewList)
            }
            else -> {
                // An unhandled content type only logs a warning, and the caller receives an empty
                // list.
                Log.w("DataConverter", "Cannot convert data for unknown contentType:" + contentType)
            }
        }
        return flattened
    }

    /**
     * The when branches decide the type data must have: a branch that casts with as throws
     * ClassCastException if data is any other type. Branches without a cast add data unchanged.
     */
    fun <T : Any> flattenResponse(data: T, contentType: Card.ContentType): List<Any> {
        val flattened = mutableListOf<Any>()
        when (contentType) {

            Card.ContentType.SSOProfile -> {
                flattened.add(data)
            }
            Card.ContentType.SSOForm -> {
                flattened.add(data)
            }
            Card.ContentType.Survey -> {
                val surveyData = data as FeedbackResponse
                // savedIds maps feedback ids to stored submission times, read from SurveyManager.
                // If SurveyManager.getInstance() returns null, savedIds stays null, nothing is
                // stored and every feedback is shown.
                var savedIds = SurveyManager.getInstance()?.getSelectedFeedbackIds()
                if (surveyData.feedbacks.isNotEmpty()) {
                    surveyData.feedbacks.forEach {
                        it.setMetadata()
                        // indexOf returns the position of the first equal element, so feedbacks
                        // that compare equal would share an index.
                        it.index = surveyData.feedbacks.indexOf(it)
                        it.totalFeedbackCount = surveyData.feedbacks.size
                        // return@run leaves only this run block, so the visibility check below
                        // still runs for feedback that was already saved.
                        run {
                            // Feedback that is already stored locally keeps its stored state
                            if (savedIds?.containsKey(it.id) == true) {
                                return@run
                            }

                            // Store the responses reported by the API and reload the saved ids
                            if (!it.responses.isNullOrEmpty()){
                                SurveyManager.getInstance()?.addFeedbacktoPrefs(it.id)
                                SurveyManager.getInstance()?.addFeedbackChoicestoPrefs(it.id, it.responses!!)
                                // savedIds is reloaded after storing so the check below sees the
                                // submission time that was just written for this feedback.
                                savedIds = SurveyManager.getInstance()?.getSelectedFeedbackIds()
                            }
                        }

                        //Submitted feedback after Post Submit Duration Time Span will be hidden
                        val ids = savedIds
                        if (!ids.isNullOrEmpty() && ids.containsKey(it.id)) {
                            val currentTime = System.currentTimeMillis()
                            val submissionTime = ids[it.id]
                            val postSubmitMillis = it.postSubmitDurationMillis
                            // Submitted feedback stays visible until its submission time plus
                            // postSubmitDurationMillis has passed. Submitted at 1000 with a 500 ms
                            // duration, it is shown at 1400 and skipped at 1600. Feedback never
                            // submitted goes through the else branch and is always shown.
                            if (currentTime <= submissionTime!! + postSubmitMillis) {
                                DLog.v("Survey", "Add feedback: ${it.id}")
                                flattened.add(it)
                            } else {
                                DLog.v("Survey", "Skip feedback: ${it.id}")
                            }
                        } else {
                            DLog.v("Survey", "Add feedback: ${it.id}")
                            flattened.add(it)
                        }
                    }
                }
            }
            Card.ContentType.PersonalizedJersey -> {
                flattened.add(data)
            }
            Card.ContentType.TicketSeats -> {
                val currentSeats = data as CurrentSeats
                // Nothing is added when hasSeats is false or events is null or empty, so the card
                // gets an empty list.
                if (currentSeats.hasSeats) {
                    val events = currentSeats.events
                    if (!events.isNullOrEmpty()) {
                        events.forEach {
                            flattened.add(it)
                        }
                    }
                }
            }
            Card.ContentType.MemberInfo -> {
                flattened.add(data)
            }
            Card.ContentType.Weather -> {
                val weather = data as WeatherForecast
                // Weather lists each forecast as its own item, while WeatherCluster below adds the
                // whole WeatherForecast once. Both produce nothing when forecasts is null or
                // empty.
                weather.forecasts?.let {
                    if (it.isNotEmpty()){
                        it.forEach { f ->
                            flattened.add(f)
                        }
                    }
                }
            }
            Card.ContentType.WeatherCluster -> {
                val weather = data as WeatherForecast
                weather.forecasts?.let {
                    if (it.isNotEmpty()){
                        flattened.add(data)
                    }
                }
            }
            Card.ContentType.LoyaltyAchievementDetail -> {
                Log.d ("DataConverter","LoyaltyAchievementDetail Data Converter")
                flattened.add(data)
            }
            Card.ContentType.LoyaltyAchievementsGroups -> {
                Log.d ("DataConverter","LoyaltyAchievementsGroups Data Converter")
                val achievements = data as LoyaltyProgramAchievements
                // The achievements object is added whole, and only when it has at least one group.
                achievements.groups?.let {
                    if (it.isNotEmpty()){
                        flattened.add(data)
                    }
                }
            }
            Card.ContentType.Leaderboard -> {
                val leaderboard= data as LeaderboardResponse
                // Each leaderboard user becomes a separate item.
                flattened.addAll(leaderboard.users)
            }
            Card.ContentType.CollectiblesTicket -> {
                Log.d ("DataConverter","Digital Collectibles list Data Converter")
                // commemorativeTickets may be null, which leaves the list empty just as an empty
                // list does.
                val digitalCollectiblesList = (data as DigitalCollectiblesResponse).commemorativeTickets
                digitalCollectiblesList?.let{
                    if (it.isNotEmpty()) {
                        flattened.addAll(it)
                    }
                }
            }
            Card.ContentType.Promotions -> {
                Log.d ("DataConverter","Promotions list Data Converter")
                // A null or empty promotions list produces no items.
                val promotionsList = (data as PromotionList).promotions
                promotionsList?.let {
                    if (it.isNotEmpty()) {
                        flattened.addAll(it)
                    }
                }
            }
            Card.ContentType.SelfSegmentation -> {
                Log.d ("DataConverter","Self Segmentation Config")
                val config = data as SelfSegmentConfig
                // The self-segment state is updated from the config before the buttons are
                // checked, so it is updated even when the config has no buttons.
                SelfSegmentationManager.updateSelfSegmentState(config.id, config.multiSelect)
                if(config.buttons.isNotEmpty()) {

                    // Assign the config id to all contained buttons
                    config.buttons.forEach {
                        // Each button is tagged with its config id so a later tap can be tied back
                        // to the config it came from.
                        it.configId = config.id
                    }
                    flattened.addAll(config.buttons)
                }
            }
            else -> {
                Log.w("DataConverter", "Cannot convert data for unknown contentType:" + contentType)
            }
        }
        return flattened
    }

    /**
     * Fills slots by cycling through the available ads in order. ads must not be empty, since i %
     * 0 throws ArithmeticException, and a negative numItems gives an empty list.
     */
    fun flattenInlineAdsResponse(inlineAds: AdsData.InlineAds, numItems: Int): List<Any> {
        val flattened = mutableListOf<Any>()
        // The range 0..numItems includes numItems, so it produces numItems + 1 entries. With 3 ads
        // and numItems 4, the indexes are 0, 1, 2, 0, 1, giving 5 ads.
        for(i in 0..numItems) {
            flattened.add(inlineAds.ads[i % inlineAds.ads.size])
        }
        return flattened
    }
}
