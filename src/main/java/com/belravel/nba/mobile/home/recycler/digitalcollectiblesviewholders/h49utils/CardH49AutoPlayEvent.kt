package com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils

/**
 * Posted on the bus when a commemorative ticket's photo has been shown for its auto-play period,
 * so the ticket's pager moves to the next page.
 */
class CardH49AutoPlayEvent(val uuid: String)
