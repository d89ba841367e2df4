/*
 * Turns a STORIES or STORY feature URL into an Intent that starts the configured activity class.
 * It copies the story uuid, page uuid and all-story-ids query parameters into extras under the
 * same keys and attaches the URL as the intent data. A URL without a non-empty uuid is logged and
 * answered with a bare action Intent instead. The companion object holds the parameter names, the
 * base URL of the story media endpoint, and builders for URLs that this resolver reads back.
 */
package verticalVideo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.example.verticalvideo.R
import com.belravel.common.android.util.AbstractYcUrlResolver
import com.belravel.common.android.util.YCUrl

class VerticalVideoResolver(JavaClass: Class<out VerticalVideoActivity>) : AbstractYcUrlResolver() {
    val JavaClass: Class<out VerticalVideoActivity>

    init {
        this.JavaClass = JavaClass
    }

    override fun resolve(ycUrl: YCUrl, context: Context): Intent {
        val intent = Intent(context, JavaClass)

        if (!TextUtils.isEmpty(ycUrl.getQueryParameter(QUERYPARAM_uuid))) {
            val uriUuid = ycUrl.getQueryParameter(QUERYPARAM_uuid)
            var uriPageUUID : String? = null
            // Fall back to the legacy "slideId" parameter when the page uuid is missing or empty
            uriPageUUID = ycUrl.getQueryParameter(QUERYPARAM_PAGE_UUID)?.takeIf { it.isNotEmpty() }
                ?: ycUrl.getQueryParameter("slideId")

            // The page uuid extra is set only when one of the two parameters gave a non-empty
            // value.
            if (!uriPageUUID.isNullOrEmpty()) {
                intent.putExtra(QUERYPARAM_PAGE_UUID, uriPageUUID)
            }
            intent.putExtra(QUERYPARAM_uuid, uriUuid)
            val uriAllStoryIds = ycUrl.getQueryParameter(QUERYPARAM_AllSTORY_IDS)
            if (!uriAllStoryIds.isNullOrEmpty()) {
                val allStoryIds = ycUrl.getQueryParameter(QUERYPARAM_AllSTORY_IDS)
                intent.putExtra(QUERYPARAM_AllSTORY_IDS, allStoryIds)

            }
        } else {
            Log.e("Error empty url", ycUrl.toStringUrl())
            return Intent("Defer resolving to external integrations")
        }
        intent.setData(Uri.parse(ycUrl.toStringUrl()))
        return intent

    }
    override fun getFeatures(): Array<out String>? {
        return arrayOf(
            "STORIES",
            "STORY"
        )

    }

    companion object {
        val QUERYPARAM_AllSTORY_IDS = "AllStoryIds"
        val QUERYPARAM_uuid = "uuid"
        val QUERYPARAM_PAGE_UUID = "slideUuid"

        // the server the app is pointed at by the setting belravel.server.url (as its Config reads it), else base_url
        fun getBaseUrl(context: Context) = "${System.getProperty("belravel.server.url") ?: context.getResources().getString(R.string.base_url)}/Media/Story"

        /**
         * Builds a URL with only the story uuid, so the resolved Intent carries no page or
         * story-id extras.
         */
        fun makeYcUrl(uuid: String): YCUrl {
            return YCUrl("yc://feature/STORIES?$QUERYPARAM_uuid=${uuid}")
        }
        fun makeYcUrl(uuid: String, slideId: String): YCUrl {
            return YCUrl("yc://feature/STORIES?$QUERYPARAM_uuid=${uuid}&$QUERYPARAM_PAGE_UUID=${slideId}")
        }
        fun makeYcUrl(uuid: String, allStoryIds: List<String> ): YCUrl {
            // The list is inserted through its toString, so listOf("a", "b") gives AllStoryIds=[a,
            // b].
            return YCUrl("yc://feature/STORIES?$QUERYPARAM_uuid=${uuid}&$QUERYPARAM_AllSTORY_IDS=${allStoryIds}")

        }
    }
}
