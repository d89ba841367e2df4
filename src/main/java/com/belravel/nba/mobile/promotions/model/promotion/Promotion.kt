package com.belravel.nba.mobile.promotions.model.promotion

import com.google.gson.annotations.SerializedName
import com.belravel.common.android.model.ShareData
import com.belravel.common.android.model.SocialShareData
import com.belravel.nba.mobile.newloyalty.model.achievement.Button
import java.io.Serializable
import java.util.ArrayList

/***
 * @param programUuid  the uuid of the program that this promotion belongs to
 * @param programName  the name of the program that this promotion belongs to
 * @param listUuid  the uuid of the promotion list that this promotion belongs to
 * @param listName  the name of the promotion list that this promotion belongs to
 * @param uuid  (required) the uuid of the promotion
 * @param name  the name of the promotion
 * @param sequenceNumber  the sequence number
 * @param title  (required) the title to display
 * @param sponsor  the sponsor's branding, tagline, etc
 * @param subtitle  the subtitle to display
 * @param thumbUrl  url to the thumbnail image
 * @param autoAssign  indicates if the user should be auto-assigned
 * @param description  description content
 * @param codeRequired  indicates if a code is required to redeem
 * @param assignmentKey  the assignment key
 * @param assignmentType the type of the assignment key
 * @param landingSubtitle specific subtitle to show on landing page (default null)
 * @param assignmentProfile assignment profile to use
 * @param buttons list of button objects
 * @param codes list of code objects
 * @param shareText share text
 * @param shareLink share link
 */
data class Promotion(@SerializedName("program_uuid")
                     var programUuid: String? = null,
                     @SerializedName("program_name")
                     var programName: String? = null,
                     @SerializedName("list_uuid")
                     var listUuid: String? = null,
                     @SerializedName("list_name")
                     var listName: String? = null,
                     @SerializedName("uuid")
                     var uuid: String = "",
                     @SerializedName("name")
                     var name: String? = null,
                     @SerializedName("sequence_number")
                     var sequenceNumber: Int? = null,
                     @SerializedName("title")
                     var title: String = "",
                     @SerializedName("sponsor")
                     var sponsor: String? = null,
                     @SerializedName("subtitle")
                     var subtitle: String? = null,
                     @SerializedName("thumb_url")
                     var thumbUrl: String = "",
                     @SerializedName("auto_assign")
                     var autoAssign: Boolean? = null,
                     @SerializedName("description")
                     var description: String? = null,
                     @SerializedName("code_required")
                     var codeRequired: Boolean? = null,
                     @SerializedName("assignment_key")
                     var assignmentKey: String? = null,
                     @SerializedName("assignment_type")
                     var assignmentType: String? = null,
                     @SerializedName("landing_subtitle")
                     var landingSubtitle: String? = null,
                     @SerializedName("assignment_profile")
                     var assignmentProfile: String? = null,
                     @SerializedName("buttons")
                     var buttons: ArrayList<Button> = ArrayList(),
                     @SerializedName("codes")
                     var codes: ArrayList<Code> = ArrayList(),
                     @SerializedName("share_text")
                     var shareText: String? = null,
                     @SerializedName("share_link")
                     var shareLink: String? = null): Serializable, ShareData, Comparable<Promotion> {

    // The thumbnail doubles as the share image. It is an empty string when none was given.
    override fun getImageUrl(): String {
        return thumbUrl
    }

    override fun getSocial(): SocialShareData {
        // The share link and share text are passed through as they are, and either may be null.
        return SocialShareData(shareLink, shareText)
    }

    override fun getHeadline(): String {
        return title
    }

    override fun getId(): String {
        // The uuid defaults to an empty string when it is absent from the JSON.
        return uuid
    }

    // Promotions with codes come first, then those whose first code has an end time, ordered by that end time.
    override fun compareTo(other: Promotion): Int {
        // Any exception while comparing, such as a null from getDate hitting the !! or an
        // unparsable end time, makes this promotion sort before the other. So an error can give -1
        // both ways round, and the order is then not consistent.
        return try{
            // Two promotions that both have no codes compare as equal (0), so their order is left
            // to the sort's stability.
            if(codes.isNotEmpty() || other.codes.isNotEmpty()) {
                // A promotion with no codes sorts after one that has codes.
                if(codes.isEmpty())
                    return 1
                if(other.codes.isEmpty())
                    return -1

                val thisFirstCode = codes.get(0)
                val otherFirstCode = other.codes.get(0)

                // Only the first code of each promotion is looked at. Later codes never affect the
                // order.
                if (!thisFirstCode.endTime.isNullOrEmpty() || !otherFirstCode.endTime.isNullOrEmpty()) {
                    // A first code with a null or empty end time sorts after one that has an end
                    // time.
                    if (thisFirstCode.endTime.isNullOrEmpty())
                        return 1
                    if (otherFirstCode.endTime.isNullOrEmpty())
                        return -1

                    // Both end times are non-empty here, so this compares the parsed dates and the
                    // earlier end time sorts first. If the other date parses to null, the compare
                    // may throw, and the catch above turns that into -1.
                    return thisFirstCode.getDate(thisFirstCode.endTime)!!.compareTo(otherFirstCode.getDate(otherFirstCode.endTime))
                }
                else
                    0
            }
            else
                0
        }catch(e: Exception){
            -1
        }
    }
}
