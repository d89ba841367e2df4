/*
 * Holds one data feed for cards: its id, where it loads from, which slice of results to keep, and
 * the loaded items in a deque. A Source is built either from an XML node or from a content type
 * and a path. load must run before extractItems can return anything, since load is what fills the
 * deque. load picks a SourceLoader call by content type and trims network results to the
 * configured range, and extractItems then hands items out from the head.
 */
package com.belravel.nba.mobile.home.sources

import android.content.Context
import com.google.android.gms.common.internal.Objects
import com.belravel.common.android.xml.Node
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.Card.ContentType.*
import com.belravel.nba.mobile.home.cards.DataConverter
import com.belravel.nba.mobile.home.cards.SourceLoader
import java.util.ArrayDeque
import java.util.Deque
import kotlin.math.max
import kotlin.math.min

class Source {

    /**
     * Backing deque. load appends to it, extractItems reads its head, and data exposes this same
     * instance.
     */
    private val _data = ArrayDeque<Any>()
    val data: Deque<Any> get() = _data

    val id: String
    val parameters: SourceParameters

    val contentType: Card.ContentType

    /**
     * Fixed at construction from the content type, this decides whether extractItems peeks at
     * items or polls them.
     */
    private val persistent: Boolean

    class SourceParameters {
        val path: String
        val sourceStartIndex: Int
        val sourceEndIndex: Int

        constructor(node: Node) {
            path = node.getTextForChild("Path")
            sourceStartIndex = node.getIntChildWithName("SourceStartIndex", 0)
            // The configured end is inclusive, so one is added to make it exclusive:
            // SourceEndIndex 4 becomes 5 and keeps index 4. The default of Int.MAX_VALUE - 1
            // becomes Int.MAX_VALUE, so the addition cannot overflow.
            sourceEndIndex = node.getIntChildWithName("SourceEndIndex", Int.MAX_VALUE - 1) + 1
        }

        /**
         * Path-only parameters keep the whole result: start 0, end Int.MAX_VALUE.
         */
        constructor(path: String) {
            this.path = path
            this.sourceStartIndex = 0
            this.sourceEndIndex = (Int.MAX_VALUE)
        }
    }

    constructor(node: Node) {
        id = node.getTextForChild("ID")
        parameters = SourceParameters(node.getChildWithName("Parameters"))

        // A name missing from Card.ContentType makes valueOf throw, and the source is then typed
        // Unknown.
        contentType = try {
            Card.ContentType.valueOf(node.getAttributeWithName("ContentType"))
        } catch (_: IllegalArgumentException) {
            Unknown
        }

        persistent = when (contentType) {
            GameBox, PlayerStats, TeamStats, CoachDetail, CheerleaderDetail, SSOProfile, DeviceProfile, PersonalizedJersey, WeatherCluster,
            EventCalendar, LoyaltyAchievementsGroups, LoyaltyAchievementDetail, StatsPlayer, GameSport -> true
            else -> false
        }
    }

    /**
     * The id comes from the type, so a GameBox source gets the id "GameBoxUrl".
     */
    constructor(contentType: Card.ContentType, path: String) {
        this.id = keyForContentType(contentType)
        this.contentType = contentType

        parameters = SourceParameters(path)

        persistent = when (contentType) {
            GameBox, PlayerStats, TeamStats, CoachDetail, CheerleaderDetail, SSOProfile, DeviceProfile, PersonalizedJersey, WeatherCluster,
            EventCalendar, LoyaltyAchievementsGroups, LoyaltyAchievementDetail, StatsPlayer, GameSport -> true
            else -> false
        }
    }

    /**
     * Each call appends to the deque without clearing it, so loading twice keeps both batches.
     */
    suspend fun load(context: Context) {
        val sourceLoader = SourceLoader(DataConverter())

        when (contentType) {
            MessageCenter -> _data.addAll(trim(sourceLoader.fetchMessages(context)))
            PushToggle -> _data.addAll(trim(sourceLoader.fetchNotificationTags()))
            Ad -> {
                val sourcePath = parameters.path
                // Ads are capped at 50. With start 0 and end Int.MAX_VALUE this gives 50 - 0 = 50,
                // and with start 5 and end 20 it gives 15.
                val howMany = min(50, parameters.sourceEndIndex) - max(0, parameters.sourceStartIndex)
                val data = sourceLoader.fetchInlineAdsData(sourcePath, howMany, context)
                _data.addAll(data)
            }
            // Saved media, saved promotions, and saved events without a path come from local
            // fetches and skip trim.
            SavedMedia -> data.addAll(sourceLoader.fetchSavedMediaItems(context))
            SavedEvents -> {
                if (parameters.path.isNullOrEmpty()) {
                    data.addAll(sourceLoader.fetchSavedEventItems(context))
                }
                else {
                    _data.addAll(trim(sourceLoader.fetchDataFromNetwork(parameters.path, contentType, context)))
                }
            }
            SavedPromotions -> data.addAll(sourceLoader.fetchSavedPromotionOffers(context))
            else -> _data.addAll(trim(sourceLoader.fetchDataFromNetwork(parameters.path, contentType, context)))
        }
    }

    /**
     * Returns at most howMany items, and fewer if the deque runs out. A howMany of zero or less
     * gives an empty list.
     */
    fun extractItems(howMany: Int): List<Any> {
        val retrieved = mutableListOf<Any>()
        for (i in 1..howMany) {
            if (!_data.isEmpty()) {
                // Persistent sources keep their items; others hand them out once
                val peek = if(persistent) data.peekFirst() else data.pollFirst()
                retrieved.add(peek)
            }
            else break
        }
        return retrieved
    }

    private fun trim(data: List<*>): List<*> {
        // Start is clamped to the last index, or to 0 for an empty list. Example: size 3, start 10
        // and end Int.MAX_VALUE give start 2 and end 3, a one-item slice.
        val start = min(parameters.sourceStartIndex, if (data.size > 0) data.size - 1 else 0)
        val end = min(data.size, parameters.sourceEndIndex)

        // With start 5 and end 3, an empty list is returned instead of calling subList.
        return if (start <= end) {
            data.subList(start, end)
        }
        else {
            emptyList<Any>()
        }
    }

    /**
     * Only ids are compared, so two sources with the same id are equal whatever their content type
     * or loaded data.
     */
    override fun equals(other: Any?): Boolean {
        val otherSource = other as? Source
        return id == otherSource?.id
    }

    /**
     * Hashes the id alone, which matches equals.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(id)
    }

    companion object {
        /**
         * GameBox gives "GameBoxUrl", the same form as the keys GTSourceCreator writes.
         */
        fun keyForContentType(type: Card.ContentType) = "${type}Url"
    }
}
