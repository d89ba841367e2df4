package com.belravel.nba.mobile.home.cards

/**
 * Loads the data of a card whose items were not filled from a source (a card with its own path),
 * then has the list rebind the card at [position].
 */
interface RecyclerViewDataLoader {
    fun loadDataFor(card: ShadowCard, position: Int)
}
