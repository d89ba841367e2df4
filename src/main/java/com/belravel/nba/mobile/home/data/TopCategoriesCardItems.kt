package com.belravel.nba.mobile.home.data

import com.belravel.common.android.util.DLog
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.View

class TopCategoriesCardItems(node: Node) {

	// Variable containing the details for the Categories in Menu Item Card
	val categories = ArrayList<TopCategoriesCardItem>()

	// Init block to fill in the data extracted from the node
	init {
		// Iterating over the node data to extract the data for individual Categories
		try {
			val cards = node.getChildWithName("Cards")
			for (child in cards.getChildrenWithName("Card")) {
				val card  = Card(child)

				// Checking if the Card is of type MenuSection with SubType MenuItem
				if ((card.cardType == Card.CardType.MenuSection) && (card.contentType == Card.ContentType.MenuItem)) {

					// Check for at least one View
					if (card.views.size != 0 && card.views[0].type == View.ViewType.MenuItem) {

						// Getting the details for the Category
						val view = card.views[0]

						if (view != null) {
							categories.add(
                                TopCategoriesCardItem(
                                    view.analyticsId + view.title,
                                    view.title,
                                    view.imageUrl,
                                    view.URL
                                )
                            )
						}
					}
				}
			}
		} catch (e: Exception) {
			DLog.e("Error reading menu items for top 5 card", e)
		}
	}
}
