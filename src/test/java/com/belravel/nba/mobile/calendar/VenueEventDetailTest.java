/*
 * Opens the venue calendar through its EVENT_CAL link and reaches an event's detail in two ways:
 * by tapping a card, and by switching to the list view and tapping a row there. The helper row
 * lays a list out and finds the row with a given text, and shownDetail builds the detail screen
 * and waits for its title before returning everything it shows. The card path opens
 * EventDetailActivity, and the list path opens FilterEventDetailActivity, which shownDetail's
 * parameter type requires to be a subclass of it.
 */
package com.belravel.nba.mobile.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.calendar.events.EventDetailActivity;
import com.belravel.nba.mobile.filterschedule.schedule.FilterScheduleActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The venue calendar (EVENT_CAL) opens an event's detail from the content stand-in, from its cards and its list view. */
public class VenueEventDetailTest extends AppTestBase {

    private static RedesignVenueCalendarActivity openCalendar() throws InterruptedException {
        // The activity is built from the intent the resolver started, so it gets the link's
        // extras.
        YCUrlResolver.get().resolveUrl("yc://feature/EVENT_CAL", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(RedesignVenueCalendarActivity.class, started).setup().get();
    }

    /** Lays the list out and returns its row showing text. */
    private static View row(RecyclerView list, String text) throws InterruptedException {
        // Rows exist only once the adapter has items and the list has been laid out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The 20000-pixel height lets every row of a short list be laid out and bound at once; a
        // row below that height would not be a child and would not be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Returns the first laid-out row whose texts include the given text exactly; if none does,
        // it fails with an AssertionError naming that text.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text + " not listed");
    }

    private static List<String> shownDetail(Class<? extends EventDetailActivity> screen, Intent detail, String title)
            throws InterruptedException {
        // The detail loads asynchronously, so the texts are read only after the title appears.
        View root = Robolectric.buildActivity(screen, detail).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(root).contains(title));
        return texts(root);
    }

    @Test
    public void eventCardOpensTheEventDetail() throws Exception {
        RedesignVenueCalendarActivity calendar = openCalendar();
        RecyclerView cards = calendar.findViewById(R.id.redesign_calendar_recycler_view);
        // The click goes to the card's card_parent_container, not to the row view itself.
        row(cards, "Chicago Bulls vs. Cleveland Cavaliers").findViewById(R.id.card_parent_container).performClick();

        Intent detail = shadowOf(calendar).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        List<String> texts = shownDetail(EventDetailActivity.class, detail, "Chicago Bulls vs. Cleveland Cavaliers");
        // Passing texts.toString() as the message lists everything shown if the text is missing.
        assertTrue(texts.toString(), texts.contains("Doors open at 5:30 PM. The first 10,000 fans get a holiday scarf."));
        assertTrue(texts.toString(), texts.contains("Main arena") && texts.contains("Tickets"));
    }

    @Test
    public void listViewEventOpensTheFilteredEventDetail() throws Exception {
        RedesignVenueCalendarActivity calendar = openCalendar();
        // The list view button starts FilterScheduleActivity, which the test then builds from that
        // intent.
        calendar.findViewById(R.id.titlebar_listview_button).performClick();
        Intent listed = shadowOf(calendar).getNextStartedActivity();
        FilterScheduleActivity list = Robolectric.buildActivity(FilterScheduleActivity.class, listed).setup().get();
        // In the list, the clickable view of a row is nfl_dal_event_root.
        row(list.findViewById(R.id.venue_calendar_list), "Holiday Concert: Chicago Symphony Pops")
                .findViewById(R.id.nfl_dal_event_root).performClick();

        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(FilterEventDetailActivity.class.getName(), detail.getComponent().getClassName());
        List<String> texts = shownDetail(FilterEventDetailActivity.class, detail, "Holiday Concert: Chicago Symphony Pops");
        assertTrue(texts.toString(), texts.contains("An evening of seasonal favourites with the symphony's pops orchestra."));
    }
}
