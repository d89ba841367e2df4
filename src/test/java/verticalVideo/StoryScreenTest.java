package verticalVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import verticalVideo.pageTypes.SinglePageFragment;

/** A story link opens the story screen, which loads the story from the content stand-in and shows its pages, moving on by tap and closing when the last page's time is up. */
public class StoryScreenTest extends AppTestBase {

    @Test
    public void storyLinkShowsTheStorysFirstPage() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/STORIES?uuid=uc-story-1001", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The test builds the activity from the intent the link started, so the uuid reaches it.
        assertEquals(VerticalVideoActivity_Impl.class.getName(), started.getComponent().getClassName());
        VerticalVideoActivity_Impl screen = Robolectric.buildActivity(VerticalVideoActivity_Impl.class, started).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Game night at the United Center"));
        assertTrue("texts shown: " + texts(root), texts(root).contains("Doors open at 5:30"));

        // a tap on the right third moves on to the next page
        View page = shownPage(screen.getSupportFragmentManager()).requireView();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A DOWN then UP at event time 50 after a down time of 0, at x = width − 5 and half
            // the height: on a 400-pixel-wide page that is x 395, past the 267 where the right
            // third starts.
            page.dispatchTouchEvent(MotionEvent.obtain(0, 50, action, page.getWidth() - 5, page.getHeight() / 2f, 0));
        }
        waitFor(() -> texts(root).contains("Clear bags up to 12 x 6 x 12 inches are allowed at every entrance."));
        assertTrue("texts shown: " + texts(root), texts(root).contains("Clear bags up to 12 x 6 x 12 inches are allowed at every entrance."));
        // the last page's time (8 s) ends the story
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void recreatedStoryScreenShowsTheStoryAgain() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/STORIES?uuid=uc-story-1001", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The controller is kept, not the activity, so recreate can be called on it and get()
        // returns the new instance afterwards.
        ActivityController<VerticalVideoActivity_Impl> screen = Robolectric.buildActivity(VerticalVideoActivity_Impl.class, started).setup();
        waitFor(() -> texts(screen.get().getWindow().getDecorView()).contains("Game night at the United Center"));
        // a rotation recreates the screen, which loads the story and shows its page again
        screen.recreate();
        waitFor(() -> texts(screen.get().getWindow().getDecorView()).contains("Game night at the United Center"));
        assertTrue("texts shown: " + texts(screen.get().getWindow().getDecorView()),
                texts(screen.get().getWindow().getDecorView()).contains("Game night at the United Center"));
    }

    /**
     * Depth-first search: the first resumed SinglePageFragment in this manager or below is
     * returned, null if none; any other fragment, including a page not resumed, is searched
     * through its own child manager.
     */
    private static Fragment shownPage(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            Fragment page = fragment instanceof SinglePageFragment && fragment.isResumed() ? fragment : shownPage(fragment.getChildFragmentManager());
            if (page != null) {
                return page;
            }
        }
        return null;
    }
}
