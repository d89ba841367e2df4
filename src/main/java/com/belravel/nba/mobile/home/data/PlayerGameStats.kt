package com.belravel.nba.mobile.home.data

import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.statistics.player.data.PlayerStatSection
import java.io.Serializable

/**
 * The player stats of one game (the F22 card): both teams' stat sections and which team the card
 * shows first. Read from a GameStats response:
 * `<GameStats GameId="" SelectedTeam="H|A"><UnavailableText/><HomeTeam ID="" Name="" TriCode="">
 * <StatSection .../>...</HomeTeam><AwayTeam .../></GameStats>`.
 */
class PlayerGameStats(node: Node) : Serializable {

    enum class SelectedTeam {
        H,
        A;

        companion object {
            @JvmStatic
            fun intToType(value: Int): SelectedTeam = if (value == A.ordinal) A else H

            @JvmStatic
            fun fromString(value: String?): SelectedTeam = if (value.equals("A", ignoreCase = true)) A else H
        }
    }

    class Team(node: Node) : Serializable {
        val id: String = node.getAttributeWithName("ID")
        val name: String = node.getAttributeWithName("Name").ifEmpty { node.getTextForChild("Name") }
        val triCode: String = node.getAttributeWithName("TriCode")
        val gameStats: ArrayList<PlayerStatSection> = ArrayList(
            (node.getChildrenWithName("StatSection") + node.getChildrenWithName("Section")).map { PlayerStatSection(it) }
        )
    }

    val gameId: String = node.getAttributeWithName("GameId").ifEmpty { node.getTextForChild("GameId") }
    val selectedTeam: SelectedTeam = SelectedTeam.fromString(node.getAttributeWithName("SelectedTeam"))
    val unavailableText: String = node.getTextForChild("UnavailableText")
    val homeTeam: Team = Team(node.getChildWithName("HomeTeam"))
    val awayTeam: Team = Team(node.getChildWithName("AwayTeam"))
}
