package verticalVideo

import com.belravel.common.android.xml.Node
import verticalVideo.carousel.Stories

/**
 * One story as served at <base_url>/Media/Story/<uuid>: its title and thumbnail (on the root or
 * under MetaData) and its pages, the Page elements of the root or of its Pages child, in order.
 */
class Story(val node: Node, durationMilis: Int) {
    private val metaData: Node? = node.getChildWithName("MetaData")

    val uuid: String? = node.getAttributeWithName("Uuid")?.takeIf { it.isNotEmpty() }
        ?: metaData?.getTextForChild("Uuid")?.takeIf { it.isNotEmpty() }

    val title: String? = node.getTextForChild("Title").takeIf { it.isNotEmpty() }
        ?: metaData?.getTextForChild("Title")?.takeIf { it.isNotEmpty() }

    val thumbnailUrl: String? = node.getTextForChild("ThumbnailUrl").takeIf { it.isNotEmpty() }
        ?: metaData?.getTextForChild("ThumbnailUrl")?.takeIf { it.isNotEmpty() }

    val pages: List<VerticalVideoPageModel> = pageNodes(node).mapIndexed { index, page ->
        VerticalVideoPageModel(index, page, durationMilis)
    }

    companion object {
        private const val DEFAULT_DURATION_MILIS = 5000

        private fun pageNodes(node: Node): List<Node> =
            node.getChildWithName("Pages")?.getChildrenWithName("Page")
                ?.takeIf { it.isNotEmpty() }
                ?: node.getChildrenWithName("Page")

        /**
         * The pages of one story as carousel items, each opening the story at that page.
         */
        @JvmStatic
        fun getFromNode(node: Node): List<Stories.Story> {
            val duration = node.getChildWithName("MetaData")?.getTextForChild("DefaultDuration")
                ?.toIntOrNull() ?: DEFAULT_DURATION_MILIS
            val story = Story(node, duration)
            val uuid = story.uuid ?: return listOf()
            return story.pages.map { it.toStory(uuid) }
        }
    }
}
