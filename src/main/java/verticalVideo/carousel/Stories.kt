package verticalVideo.carousel

import android.content.Context
import com.belravel.common.android.xml.Node
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import verticalVideo.VerticalVideoPageModel
import verticalVideo.VerticalVideoResolver

/**
 * A stories feed (Story elements of the root or of its Stories child), shown as a carousel of
 * story cards.
 */
object Stories {

    @JvmStatic
    fun getFromNode(node: Node): List<Story> {
        val storyNodes = node.getChildWithName("Stories")?.getChildrenWithName("Story")
            ?.takeIf { it.isNotEmpty() }
            ?: node.getChildrenWithName("Story")
        val allStoryIds = ArrayList(storyNodes.mapNotNull { it.getAttributeWithName("Uuid")?.takeIf { id -> id.isNotEmpty() } })
        return storyNodes.map { Story(it, allStoryIds) }
    }

    /**
     * One card of the carousel. Opening it opens the story; with the ids of the whole feed the
     * story screen moves on to the next story when this one ends.
     */
    class Story(val node: Node, allStoryIds: ArrayList<String>) {
        val id: String? = node.getAttributeWithName("Id")
        val uuid: String? = node.getAttributeWithName("Uuid")
        val title: String? = node.getTextForChild("Title")
        val thumbnailUrl: String? = node.getTextForChild("ThumbnailUrl")
        val resourceMajor: String? = node.getTextForChild("ResourceMajor").takeIf { it.isNotEmpty() }
        val resourceMinor: String? = node.getTextForChild("ResourceMinor").takeIf { it.isNotEmpty() }
        private val updateTime: String = node.getTextForChild("UpdateTime")

        val storyUrl: String = when {
            uuid.isNullOrEmpty() -> node.getTextForChild("StoryUrl")
            allStoryIds.size > 1 -> VerticalVideoResolver.makeYcUrl(uuid, allStoryIds).toStringUrl()
            node.getTextForChild("StoryUrl").isNotEmpty() -> node.getTextForChild("StoryUrl")
            else -> VerticalVideoResolver.makeYcUrl(uuid).toStringUrl()
        }

        /** Read after its last update (a story updated since it was read shows as unread). */
        suspend fun getItemIsRead(context: Context): Boolean {
            val readId = uuid ?: return false
            return VerticalVideoPageModel.isRead(context, readId, lastUpdated())
        }

        private fun lastUpdated(): Date {
            if (updateTime.isEmpty()) return Date(0)
            return try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse(updateTime) ?: Date(0)
            } catch (e: Exception) {
                Date(0)
            }
        }
    }
}
