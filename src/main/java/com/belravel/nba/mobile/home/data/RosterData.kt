package com.belravel.nba.mobile.home.data

import com.belravel.common.android.util.DLog
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer

class RosterData(node: Node) {

	// Variable containing the details for all Players in the Roster
	val players = ArrayList<StatisticsPlayer>()

	val filters = ArrayList<String>()

	// Init block to fill in the data extracted from the node
	init {
		// Iterating over the node data to extract the data for individual players
		try {
			//  //<Group>//
			for (group in node.getChildrenWithName("Group")) {

				// Filters from every Group go into one list, so duplicates across groups stay.
				if (group.hasChildWithName("PositionFilters")) {
					for (position in group.getChildWithName("PositionFilters").getChildrenWithName("Position")) {
						filters.add(position.text)
					}
				}

				//    //<PlayerStats>//
				for (playerStat in group.getChildrenWithName("PlayerStats")) {
					players.add(StatisticsPlayer(playerStat))
				}//    //</PlayerStats>//
			}//  //</Group>//
		} catch (e: Exception) {
			DLog.e("Error reading roster data", e)
		}
	}
}
