package com.alletec.livenotifications

import java.util.Date

/**
 * The changing part of a live activity, sent again with each update push: game phase, scores,
 * clock, last play, and for drafts the round and selection texts.
 */
class ContentState {
    var gameState: GameState? = null

    var homeTeamScore: String? = null
    var awayTeamScore: String? = null
    var homeAggregateScore: String? = null
    var awayAggregateScore: String? = null
    var homePenaltyShots: String? = null
    var awayPenaltyShots: String? = null
    var homeHasPossession: Boolean? = null
    var homeTeamWon: Boolean? = null
    var tie: Boolean? = null
    var overtime: Boolean? = null

    var playPeriod: String? = null
    /** minutes left in the period */
    var playPeriodTimeRemaining: Double = 0.0
    var lastPlayDescription: String? = null
    var lastPlayEventWasHome: Boolean? = null
    /** game clock of the last play, in minutes */
    var lastPlayEventTimeStamp: Double = 0.0
    var startTimeDate: Date? = null
    var homeNumberTimeOutsLeft: Int = 0
    var awayNumberTimeOutsLeft: Int = 0

    var deeplink: String? = null
    var description: String? = null

    var middleText: String? = null
    var lowerText: String? = null
    var subNoteText: String? = null
    var roundsComplete: Int = 0
    var totalRounds: Int = 0
    var selectionsMade: String? = null
}
