package com.belravel.nba.mobile.home.recycler

/**
 * Actions a card can take on the list that shows it.
 */
interface CardsActionProvider {
    fun removeCardAtPosition(position: Int)
}
