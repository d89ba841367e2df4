package verticalVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A story link opens the story screen, which loads the story from the content stand-in and shows its first page. */
public class StoryScreenTest extends AppTestBase {

    @Test
    public void storyLinkShowsTheStorysFirstPage() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/STORIES?uuid=uc-story-1001", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerticalVideoActivity_Impl.class.getName(), started.getComponent().getClassName());
        View root = Robolectric.buildActivity(VerticalVideoActivity_Impl.class, started).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Game night at the United Center"));
        assertTrue("texts shown: " + texts(root), texts(root).contains("Doors open at 5:30"));
    }
}
