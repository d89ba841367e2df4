/*
 * Holds the leaderboard's list of users and the current user's own entry, read by Gson from the
 * "Response" and "CurrentUser" keys.
 */
package com.belravel.nba.mobile.picks.model.leaderboard

import com.google.gson.annotations.SerializedName

data class LeaderboardResponse(
    @SerializedName("Response") val users: List<LeaderboardUser> = emptyList(),
    @SerializedName("CurrentUser") val currentUser: LeaderboardUser = LeaderboardUser()
)
