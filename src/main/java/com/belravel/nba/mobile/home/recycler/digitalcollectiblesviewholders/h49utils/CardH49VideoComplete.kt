package com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils

/**
 * Posted on the bus when a commemorative ticket's video finished playing, so the ticket's pager
 * moves on from the page at [position].
 */
class CardH49VideoComplete(val uuid: String, val position: Int)
