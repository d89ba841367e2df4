package com.belravel.nba.mobile.statistics.player.data

import java.io.Serializable

/**
 * Data class to represent a static bio field in the player biography component
 */
data class BioValue(
    val imageUrl: String = "",
    val name: String = "",
    val value: String = ""
) : Serializable
