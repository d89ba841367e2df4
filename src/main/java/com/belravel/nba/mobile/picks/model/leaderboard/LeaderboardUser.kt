/*
 * Describes one leaderboard entry as Gson maps it from its JSON keys, with headshotImageUrl taken
 * from "HeadShot".
 */
package com.belravel.nba.mobile.picks.model.leaderboard

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can also be built with no arguments.
 */
data class LeaderboardUser(
    @SerializedName("Id") val id: Int = 0,
    @SerializedName("UserId") val userId: String = "",
    @SerializedName("Name") val name: String = "",
    @SerializedName("HeadShot") val headshotImageUrl: String = "",
    @SerializedName("Rank") val rank: Int = 0,
    @SerializedName("Score") val score: Long = 0L,
    @SerializedName("CreateTime") val createTime: Long = 0L,
    @SerializedName("UpdateTime") val updateTime: Long = 0L
)
