/*
 * Wraps one Drive together with its quarter and the whole game data, so it can answer questions
 * about neighbours and game-wide position. Positions come from indexOf, either within the quarter
 * or across every quarter's drives flattened in order. These lookups match by equality, so they
 * find the first drive equal to this one. The other members forward to the drive or the game.
 */
package com.belravel.nba.mobile.home.recycler.drives

import com.belravel.nba.mobile.gamestats.drive.data.Drive
import com.belravel.nba.mobile.gamestats.drive.data.DriveStatsData
import com.belravel.nba.mobile.gamestats.drive.data.Graphic
import com.belravel.nba.mobile.gamestats.drive.data.Quarter
import com.belravel.nba.mobile.gamestats.drive.play.Play

import kotlin.NoWhenBranchMatchedException
import kotlin.Pair

data class DriveData(
    private val parent: DriveStatsData,
    private val quarter: Quarter,
    private val drive: Drive
) {

    val yards: String? = drive.yards
    val from: String? = drive.from
    val driveId: String? = drive.id
    /**
     * Despite its name, this returns the drive that follows in list order. For a quarter of 3
     * drives, the drive at index 1 yields index 2, and index 2 yields the next quarter's first
     * drive. Past the last quarter, it returns null.
     */
    fun getPreviousDriveData(): DriveData? {
        val isNextDriveAvailable = quarter.drives.indexOf(drive) + 1 < quarter.drives.size
        return if (isNextDriveAvailable)
            DriveData(parent, quarter, quarter.drives[quarter.drives.indexOf(drive) + 1])
        else {
            val isNextQuarterAvailable = parent.quarters.indexOf(quarter) + 1 < parent.quarters.size
            if (isNextQuarterAvailable)
                parent.quarters[parent.quarters.indexOf(quarter) + 1].let {
                    DriveData(parent, it, it.drives.first())
                }
            else null
        }
    }
    fun getResultLong() = drive.resultLong
    val plays: List<Play> get() = drive.plays
    fun getHomeTeam() = parent.homeTeam
    fun getAwayTeam() = parent.awayTeam

    fun getCurrentTeam() = drive.team

    /**
     * This is false for any team other than home, including a team code that matches neither side.
     */
    fun isHome() = getCurrentTeam() == parent.homeTeam.tricode

    fun getDriveHomeScore() = drive.homeTeam.Score
    fun getDriveAwayScore() = drive.awayTeam.Score

    /**
     * Gives the drive's position among all drives of every quarter, or -1 if it is absent.
     */
    fun getDriveIndex() = parent.quarters.flatMap { it.drives }.indexOf(drive)
    fun getDrivesSize() = parent.quarters.flatMap { it.drives }.size

    fun getDuration() = drive.duration

    // Sums the points of every drive up to and including this one, per team.
    private fun getScoreAtBeginningOfDrive(): Pair<Int, Int> {
        // If the drive is absent, indexOf gives -1, so take(0) leaves nothing and the result is 0
        // to 0.
        val drives = parent.quarters.flatMap { it.drives }.let {
            it.take(it.indexOf(drive) + 1)
        }

        var home = 0
        var away = 0

        for (drive in drives) {
            // For example, a home TD and FG plus an away TD give 5 to 4.
            val points = when (drive.graphic.score_type) {
                Graphic.ScoreType.FG -> 1
                Graphic.ScoreType.TD -> 4
                Graphic.ScoreType.NONE, Graphic.ScoreType.SAFETY -> 0
                null -> throw NoWhenBranchMatchedException()
            }

            // A drive whose team matches neither tricode adds points to neither side.
            if (drive.team == getHomeTeam().tricode)
                home += points
            else if (drive.team == getAwayTeam().tricode)
                away += points
        }

        return home to away
    }
}
