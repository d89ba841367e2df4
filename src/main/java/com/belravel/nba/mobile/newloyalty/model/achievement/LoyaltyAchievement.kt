package com.belravel.nba.mobile.newloyalty.model.achievement

import com.belravel.common.android.model.ShareData
import com.belravel.common.android.model.SocialShareData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One achievement (badge) of a loyalty program: what it is, the points it is worth and, for the
 * signed-in user, the points earned and how often it was completed.
 */
class LoyaltyAchievement : Serializable, ShareData {
    @SerializedName("uuid") val uuid: String = ""
    @SerializedName("name") val name: String = ""
    @SerializedName("description") val description: String = ""
    @SerializedName("badgeImageUrl") val badgeImageUrl: String = ""
    @SerializedName("link") val link: String = ""
    @SerializedName("pointValue") val pointValue: Int = 0
    @SerializedName("pointsEarned") val pointsEarned: Int = 0
    @SerializedName("completions") val completions: Int = 0
    @SerializedName("acknowledged") val acknowledged: Boolean = false
    @SerializedName("buttons") val buttons: List<Button> = listOf()
    @JvmField @SerializedName("social") val social: SocialShareData = SocialShareData("", "")

    override fun getHeadline(): String = name
    override fun getId(): String = uuid
    override fun getImageUrl(): String = badgeImageUrl
    override fun getSocial(): SocialShareData = social
}
