/*
 * Wraps one parsed XML page node for a vertical video viewer and resolves its display fields by
 * falling back from the node's own children to its embedded MediaItem. Duration and playback
 * progress are exposed as LiveData for observers. prefetchVideos downloads an mp4 on an IO
 * coroutine and points contentUrl at the local temp file, so videoUrl read after that job finishes
 * returns the cached copy. Read state lives in a SQLite table keyed by the Uuid attribute: setRead
 * stores the current time and broadcasts, and isRead reports read only while that stored time is
 * later than the page's last update. toStory re-serializes selected fields as Story XML.
 */
package verticalVideo

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.model.SocialShareData
import com.belravel.common.android.xml.Node
import com.belravel.common.android.xml.NodeFactory
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import verticalVideo.carousel.Stories

/**
 * index is used only as the Story Id in toStory, and defaultDurationMilis only when the node has
 * no Duration text.
 */
class VerticalVideoPageModel(val index:Int = 0, val node:Node, defaultDurationMilis:Int) {
    val resourceMajor = node.getTextForChild("ResourceMajor")
    val resourceMinor = node.getTextForChild("ResourceMinor")
    val mediaItem = MediaItem(node.getChildWithName("MediaItem"))
    val social = if (node.hasChildWithName("Social")) {
            SocialShareData(node.getChildWithName("Social"))
        } else {
            val social = mediaItem.social
            // only shareable when the media item itself carries social data
            if (!node.hasChildWithName("MediaItem") || !node.getChildWithName("MediaItem").hasChildWithName("Social")) {
                social.isShareable = false
            }
            social
        }
    val isReadId = node.getAttributeWithName("Uuid")
    /**
     * UpdateTime wins when non-empty; otherwise CreateTime is used as is, and that may itself be
     * null or empty.
     */
    val lastUpdated = node.getTextForChild("UpdateTime").takeIf { it!=null && !it.isEmpty() } ?: node.getTextForChild("CreateTime")
    val swipeText:String = node.getTextForChild("SwipeText")

    /**
     * A value containing a dot is parsed with the milliseconds pattern, and any other value as UTC
     * to the second. Any failure, including a null lastUpdated hitting the !!, yields the current
     * time, so isRead then needs a stored time later than now and the page reads as unread.
     */
    fun getLastUpdatedDate(): Date {
        try {
            val sdf : SimpleDateFormat = if (lastUpdated!!.contains('.')) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'zzz")
            } else {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
            }
            return sdf.parse(lastUpdated)
        } catch (e:Exception) {
            return Date()
        }
    }


    /**
     * Non-empty Duration text goes through toInt, so non-numeric text throws during construction.
     */
    val durationMilis = MutableLiveData<Int?>(node.getTextForChild("Duration").let {
        if (!it.isNullOrEmpty()) {
            it.toInt()
        } else {
            defaultDurationMilis
        }
    })
    val progressMilis = MutableLiveData<Int?>(0)

    /**
     * Upper-case and title-case attribute values both map, and IMAGE maps to PHOTOS; any other
     * value or a missing attribute falls back to mediaItem.type, and the !! throws if that is null
     * as well.
     */
    val type:MediaItem.Type
        get() {
            return (node.getAttributeWithName("Type")?.let {
                when (it) {
                    "NEWS", "News" -> MediaItem.Type.NEWS
                    "IMAGE", "Image" -> MediaItem.Type.PHOTOS
                    "VIDEO", "Video" -> MediaItem.Type.VIDEO
                    else -> null
                }
            }?: mediaItem.type)!!
        }
    /**
     * The chain ends in an empty string, so this is never null even though the type allows it.
     */
    val thumbnailUrl:String? = if (!TextUtils.isEmpty(node.getTextForChild("ThumbnailUrl"))) {
        node.getTextForChild("ThumbnailUrl")
        } else if (!TextUtils.isEmpty(node.getTextForChild("ContentUrl"))) {
        node.getTextForChild("ContentUrl")
        } else if (!TextUtils.isEmpty(mediaItem.thumbUrl)) {
        mediaItem.thumbUrl
        } else {
            ""
        }

    /**
     * Any non-null SwipeUrl wins, an empty one included; only a missing one falls back to the
     * media item url.
     */
    val moreUrl:String? get() {
        return node.getTextForChild("SwipeUrl")?.takeIf { it!=null } ?: mediaItem.url
    }

    val suppliedContentUrl:String? = if (!TextUtils.isEmpty(node.getTextForChild("ContentUrl"))) {
        node.getTextForChild("ContentUrl")
    } else if (!TextUtils.isEmpty(mediaItem.url)) {
        mediaItem.url
    } else {
        null
    }
    /**
     * Starts equal to suppliedContentUrl but is overwritten by prefetchVideos, while
     * suppliedContentUrl keeps the remote value.
     */
    var contentUrl:String? = suppliedContentUrl

    val shareImageUrl:String = if (!TextUtils.isEmpty(mediaItem.fullImageUrl)) {
        mediaItem.fullImageUrl!!
    } else if (!TextUtils.isEmpty(mediaItem.imageURL)) {
        mediaItem.imageURL!!
    } else if (!TextUtils.isEmpty(mediaItem.thumbUrl)) {
        mediaItem.thumbUrl!!
    } else if (!TextUtils.isEmpty(mediaItem.url)) {
        mediaItem.url!!
    } else {
        thumbnailUrl ?: ""
    }

    /**
     * Same chain as shareImageUrl with contentUrl inserted before the thumbnail; it runs at
     * construction, so it sees the supplied URL, never a prefetched file.
     */
    val imageUrl:String = if (!TextUtils.isEmpty(mediaItem.fullImageUrl)) {
        mediaItem.fullImageUrl!!
    } else if (!TextUtils.isEmpty(mediaItem.imageURL)) {
        mediaItem.imageURL!!
    } else if (!TextUtils.isEmpty(mediaItem.thumbUrl)) {
        mediaItem.thumbUrl!!
    } else if (!TextUtils.isEmpty(mediaItem.url)) {
        mediaItem.url!!
    } else if (!contentUrl.isNullOrBlank()) {
        contentUrl!!
    } else {
        thumbnailUrl ?: ""
    }

    val videoUrl:String? get() {
        return contentUrl
    }

    val title:String? get() {
        val nodeTitle = node.getTextForChild("Caption")
        return if (nodeTitle.isNotEmpty()) {
            nodeTitle
        } else {
            mediaItem.title
        }
    }

    val description:String? get() {
        return mediaItem.description
    }

    /**
     * Runs only for VIDEO pages with a non-null contentUrl.
     */
    fun prefetchVideos() : Job {
        return GlobalScope.launch(Dispatchers.IO) {
            val videoUrl = contentUrl
            if (videoUrl!=null && type == MediaItem.Type.VIDEO) {
                try {
                    val conn: HttpURLConnection = URL(videoUrl).openConnection() as HttpURLConnection
                    conn.instanceFollowRedirects = true
                    conn.requestMethod = "GET"
                    conn.connect()
                    // The header must equal video/mp4 exactly, so a value carrying parameters
                    // after the type skips the download.
                    if (conn.headerFields.containsKey("content-type") && conn.getHeaderField("content-type") == "video/mp4") {
                        val tempFile = File.createTempFile("temp", ".mp4")

                        FileOutputStream(tempFile).use { output ->
                            val input = conn.inputStream
                            input.copyTo(output)
                            input.close()
                        }

                        // Replaced only after the whole body is copied; on any exception the log
                        // line runs and contentUrl keeps its previous value.
                        this@VerticalVideoPageModel.contentUrl = Uri.fromFile(tempFile).toString()
                    }
                } catch (e: Exception) {
                    Log.e("Yinzstories", "failed to prefetch ${contentUrl}", e)
                }
            }
        }
    }

    /**
     * The callback is invoked on the IO dispatcher thread, not the main thread.
     */
    fun getItemIsReadAsync(c: Context, callback:(isRead:Boolean) -> Unit):Job {
        return GlobalScope.launch(Dispatchers.IO) {
            val isRead:Boolean = getItemIsRead(c)
            callback(isRead)
        }
    }

    suspend fun getItemIsRead(c: Context):Boolean {
        // The !! throws when the node had no Uuid attribute.
        return VerticalVideoPageModel.isRead(c, isReadId!!, getLastUpdatedDate())
    }

    fun setItemAsRead(c: Context):Job {
        return VerticalVideoPageModel.setRead(c, isReadId!!)
    }

    /**
     * Ampersands are replaced first so that entities added by later replacements are not escaped
     * again; "<" becomes "&lt;", not "&amp;lt;".
     */
    private fun toStoryHtmlEncode(input:String):String {
        return input.replace("&", "&amp;")
            .replace(">", "&gt;")
            .replace("<", "&lt;")
            .replace("'", "&apos;")
            .replace("\"", "&quot;")
    }

    /*
    this is the story format version of this object
     */
    fun toStory(uuid:String):Stories.Story {

        // Only the thumbnail and story URL are escaped; resourceMajor, resourceMinor and
        // lastUpdated are inserted raw, and Title and PublishDate are left empty.
        val rawScript = """
            <Story Id="${index}" Uuid="$isReadId">
                <Title></Title>
                <ResourceMajor>$resourceMajor</ResourceMajor>
                <ResourceMinor>$resourceMinor</ResourceMinor>
                <ThumbnailUrl>${toStoryHtmlEncode(thumbnailUrl!!)}</ThumbnailUrl>
                <PublishDate></PublishDate>
                <UpdateTime>$lastUpdated</UpdateTime>
                <StoryUrl>${toStoryHtmlEncode(VerticalVideoResolver.makeYcUrl(uuid, isReadId!!).toStringUrl())}</StoryUrl>
            </Story>
        """.trimIndent()
        val node = NodeFactory.nodeFromString(rawScript)
        return Stories.Story(node, ArrayList<String>())
    }

    // all the statics down here
    companion object {
        /**
         * An empty uuid is unread without touching the database. Example: stored isread 5000 and
         * lastUpdated 4000 give read; if the page is later updated to 6000, the same row no longer
         * matches and the page reads as unread again.
         */
        suspend fun isRead(c: Context, uuid:String, lastUpdated: Date): Boolean {
            if (TextUtils.isEmpty(uuid)) {
                return false
            }
            val dbHelper = ViewedMediaDbHelper(c)
            val db:SQLiteDatabase = dbHelper.writableDatabase
            // isread holds the epoch milliseconds setRead stored, compared with Date.time.
            val query = "Select * from entry where mediaid = ? and isread > ?"
            val cursor = db.rawQuery(query, arrayOf(uuid, lastUpdated.time.toString()))
            val isBRead = cursor.count > 0
            cursor.close()
            return isBRead
        }
        /**
         * Writes on the IO dispatcher, storing the current epoch milliseconds that isRead later
         * compares against.
         */
        fun setRead(c: Context, uuid:String):Job {
            return GlobalScope.launch(Dispatchers.IO) {
                val dbHelper = ViewedMediaDbHelper(c)
                val db:SQLiteDatabase = dbHelper.writableDatabase
                val query = "replace into entry(mediaid, isread) values(?, ?)"
                db.execSQL(query, arrayOf<Any>(uuid, System.currentTimeMillis()))

                db.close()
                // Sent only after the write and close, and limited to this app's package, so
                // receivers that re-query see the new row.
                c.sendBroadcast(Intent(isReadBroadcastAction).setPackage(c.packageName))
            }
        }
        const val isReadBroadcastAction:String = "verticalVideo.ISREADUPDATED"
        /**
         * Returns the same constant, for callers that prefer a function over the const field.
         */
        fun isReadBroadcastAction():String { return isReadBroadcastAction }
    }
}
