/*
 * Holds a commemorative ticket that Gson parses by the serialized field names, and supplies the
 * headline, id, image and social data that ShareData needs. Numeric settings keep -1 until they
 * are set. getAutoPlayPeriod replaces any non-positive duration with the preference manager's
 * default. Header texts can be looked up by key, and the selected content list falls back to the
 * first item.
 */
package com.belravel.nba.mobile.digitalcollectibles.model

import com.google.gson.annotations.SerializedName
import com.belravel.common.android.model.ShareData
import com.belravel.common.android.model.SocialShareData
import com.belravel.nba.mobile.home.recycler.digitalcollectiblesviewholders.h49utils.H49PreferenceManager
import java.io.Serializable

class CommemorativeTicket : Serializable, ShareData {
    @SerializedName("program_uuid")
    var programUuid: String = ""

    @SerializedName("program_name")
    var programName: String = ""

    @SerializedName("uuid")
    var uuid: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("sequence_number")
    var sequenceNumber = -1

    @SerializedName("top_overlay_url")
    var topOverlayUrl : String? = null

    @SerializedName("header_html")
    var headerHtml: String? = null

    @SerializedName("text")
    var text: ArrayList<HeaderText> = ArrayList()

    @SerializedName("content")
    var contents: ArrayList<Content> = ArrayList()

    @SerializedName("badges")
    var badges: ArrayList<Badge> = ArrayList()

    @SerializedName("menu")
    var menu: ArrayList<Menu> = ArrayList()

    @SerializedName("badge_max_selections")
    var badgeMaxSelection: Int = -1

    @SerializedName("content_max_selections")
    var contentMaxSelection: Int = -1

    @SerializedName("footer_html")
    var footerHtml: String? = null

    @SerializedName("share_text")
    var shareText: String? = null

    @SerializedName("share_link")
    var shareLink: String? = null

    @SerializedName("image_autoplay_duration_ms")
    var autoPlayDuration: Long = -1

    /**
     * This field has no SerializedName, so Gson maps it by its own name. setImageUrl fills it, and
     * getImageUrl returns it as the share image.
     */
    var shareableImage: String = ""

    override fun getImageUrl() : String {
        return shareableImage
    }

    fun setImageUrl(imageUrl : String) {
        this.shareableImage = imageUrl
    }

    override fun getSocial(): SocialShareData {
        // Either value can be null when the JSON has no share fields.
        return SocialShareData(shareLink, shareText)
    }

    override fun getHeadline(): String {
        return name
    }

    override fun getId(): String {
        return uuid
    }



    /**
     * When two header texts share a key, the later one wins; for example, keys a, b, a keep the
     * second a.
     */
    fun getHeaderTextMap(): Map<String, HeaderText> {
        val headerTextMap = mutableMapOf<String, HeaderText>()

        for (headerText in text) {
            headerTextMap[headerText.key] = headerText
        }
        return headerTextMap
    }
    /**Fetch selected contents, if no content is selected, the first item is returned by default*/
    private fun getSelectedContents(): List<Content>{
        val selectedContents = ArrayList<Content>()
        for(content in contents){
            if(content.selected){
                selectedContents.add(content)
            }
        }
        // Sorting uses Content's natural ordering, so selected items come back in that order
        // rather than in list order.
        selectedContents.sort()

        // When nothing is selected, contents must be non-empty, because contents[0] is read here.
        if(selectedContents.isEmpty()) selectedContents.add(contents[0])// always take first item as default
        return selectedContents
    }

    fun getAutoPlayPeriod() : Long{
        // For example, 0 or -1 gives the default period, while 3000 is returned unchanged.
        return if (autoPlayDuration <= 0) H49PreferenceManager.DEFAULT_AUTO_PLAY_PERIOD else autoPlayDuration
    }

}
