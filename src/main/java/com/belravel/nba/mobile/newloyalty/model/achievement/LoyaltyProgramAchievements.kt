/*
 * Gson model of a program's achievements reply: the program holds groups, and each group holds its
 * achievements and a Counts pair. Every field has a default (empty string, empty list, zero, a
 * blank Counts), which stays when the JSON omits that key.
 */
package com.belravel.nba.mobile.newloyalty.model.achievement

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A loyalty program's achievements, in groups, each with the user's completion counts.
 */
class LoyaltyProgramAchievements : Serializable {
    @SerializedName("uuid") val uuid: String = ""
    @SerializedName("name") val name: String = ""
    @SerializedName("groups") val groups: List<Group> = listOf()

    class Group : Serializable {
        @SerializedName("uuid") val uuid: String = ""
        @SerializedName("name") val name: String = ""
        @SerializedName("counts") val counts: Counts = Counts()
        @SerializedName("achievements") val achievements: List<LoyaltyAchievement> = listOf()
    }

    /**
     * Both counts are taken as the service sends them; nothing here recomputes them from the
     * group's achievements list.
     */
    class Counts : Serializable {
        @SerializedName("uniqueCompletions") val uniqueCompletions: Int = 0
        @SerializedName("uniqueAchievements") val uniqueAchievements: Int = 0
    }
}
