package verticalVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.home.CardListActivity;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The story cards (F50, F51, F52) list the stories of the stories feed; a tap on one opens that story. */
@Config(qualifiers = "w400dp-h3000dp")
public class StoryCardsTest extends AppTestBase {

    @Test
    public void storyCardsListTheFeedAndOpenAStory() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/CARDS?path=/Card/Stories&title=Stories", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CardListActivity screen = Robolectric.buildActivity(CardListActivity.class, started).setup().get();
        View root = screen.getWindow().getDecorView();
        // The class's 3000dp-tall window gives the list room for both stories, and waiting on the
        // second title keeps the checks from running before the feed has loaded.
        waitFor(() -> texts(root).contains("Holiday market on the atrium"));
        assertTrue("texts shown: " + texts(root), texts(root).containsAll(Arrays.asList(
                "Game night at the United Center", "Holiday market on the atrium")));

        ArrayList<View> titles = new ArrayList<>();
        root.findViewsWithText(titles, "Game night at the United Center", View.FIND_VIEWS_WITH_TEXT);
        ViewParent card = titles.get(0).getParent();
        // The title view sits inside the card, so parents are walked up until the card view, which
        // takes the click, is reached.
        while (!(card instanceof AnalyticsReportingCardView)) {
            card = card.getParent();
        }
        ((View) card).performClick();

        // The card starts the story from this activity, so the intent is read from the screen's
        // shadow rather than the application's.
        Intent story = shadowOf(screen).getNextStartedActivity();
        assertEquals(VerticalVideoActivity_Impl.class.getName(), story.getComponent().getClassName());
        assertEquals("uc-story-1001", story.getStringExtra("uuid"));
    }
}
