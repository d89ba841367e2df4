package com.belravel.nba.mobile.home.data

import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.schedule.data.ScheduleGame
import com.belravel.nba.mobile.schedule.data.Team

/**
 * A team's schedule as one list (the D20 and F9 cards): every game of the response's sections, in
 * order, and the team's last games (LastNGames) with their results. Each game carries the team.
 */
class ScheduleGameList(node: Node) : ArrayList<ScheduleGame>() {

    val lastNGames: ArrayList<ScheduleGame> = ArrayList()

    init {
        val team = Team(node.getChildWithName("Team"))
        val sections = node.getChildrenWithName("Section").ifEmpty { listOf(node.getChildWithName("Games")) }
        for (section in sections) {
            for (gameNode in section.getChildrenWithName("Game")) {
                add(ScheduleGame(gameNode).also { it.team = team })
            }
        }
        for (gameNode in node.getChildWithName("LastNGames").getChildrenWithName("Game")) {
            lastNGames.add(ScheduleGame(gameNode).also { it.team = team })
        }
    }
}
