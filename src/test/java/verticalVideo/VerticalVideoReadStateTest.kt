/*
 * Checks VerticalVideoPageModel's read marks against the content date passed to isRead: a story
 * marked read counts as read for content dated a minute earlier, not for content dated a minute
 * later, and marking one story leaves another unread. Each test runs in runBlocking so the job
 * setRead returns can be joined.
 */
package verticalVideo

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/** Read state of stories kept in the viewed-media database (VerticalVideoPageModel.setRead / isRead). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerticalVideoReadStateTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun storyReadsAsReadOnceMarked() = runBlocking {
        val before = Date(System.currentTimeMillis() - 60_000)
        assertFalse(VerticalVideoPageModel.isRead(context, "story-1", before))
        // Joining the returned job makes the write finish before isRead is asked.
        VerticalVideoPageModel.setRead(context, "story-1").join()
        assertTrue(VerticalVideoPageModel.isRead(context, "story-1", before))
        // another story is unaffected
        assertFalse(VerticalVideoPageModel.isRead(context, "story-2", before))
    }

    @Test
    fun contentUpdatedAfterReadingIsUnreadAgain() = runBlocking {
        VerticalVideoPageModel.setRead(context, "story-3").join()
        // Content dated a minute after now is newer than the read mark, so the story reads as
        // unread again.
        val updatedLater = Date(System.currentTimeMillis() + 60_000)
        assertFalse(VerticalVideoPageModel.isRead(context, "story-3", updatedLater))
    }

    @Test
    fun emptyIdIsNeverRead() = runBlocking {
        assertFalse(VerticalVideoPageModel.isRead(context, "", Date(0)))
    }
}
