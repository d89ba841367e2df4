/*
 * Opens the venue issue report form and waits for the bundled issue list to load into
 * NotificationIssues.issues. It then opens the picker from the form's issue button. In the picker
 * it taps an issue and then a subissue by row text, after which the picker must finish. Once the
 * form is paused and resumed, its label must show both picks joined by a slash.
 */
package com.belravel.nba.mobile.reporting;

import com.belravel.nba.mobile.AppTestBase;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Reporting an issue at the venue: the issue and subissue picked from the bundled issue list. */
public class IssuePickTest extends AppTestBase {

    /**
     * Finds the row whose adapter item equals text and fires an item click at that position;
     * performItemClick with a null view still reaches the list's item click listener. An unlisted
     * text fails the test with the text named.
     */
    private static void tapRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // text.equals(item) is true only when the adapter item is a String with the same
            // characters.
            if (text.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    @Test
    public void pickedIssueAndSubissueShowOnTheReportForm() throws Exception {
        ActivityController<NotificationActivity> form = Robolectric.buildActivity(NotificationActivity.class).setup();
        // Polls at most 100 times at 20 ms, about two seconds, for the issue list to load; if it
        // never does, the loop just ends and the later taps fail.
        for (int i = 0; i < 100 && NotificationIssues.issues == null; i++) {
            Thread.sleep(20);
        }
        // Runs whatever is queued on the main looper so the form is settled before its button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        form.get().findViewById(R.id.notification_activity_button_issue).performClick();
        Intent pick = shadowOf(form.get()).getNextStartedActivity();

        IssuePickActivity picker = Robolectric.buildActivity(IssuePickActivity.class, pick).setup().get();
        ListView list = (ListView) shadowOf(picker).getContentView();
        tapRow(list, "Concessions");
        // The second tap is looked up in the same picker's adapter, which by then lists the
        // subissues of the first pick.
        tapRow(list, "Long line");
        assertEquals(true, picker.isFinishing());

        // The label is read only after a pause and resume of the form, since the picker's result
        // shows there only after that.
        form.pause().resume();
        assertEquals("Concessions / Long line",
                ((TextView) form.get().findViewById(R.id.notification_activity_label_issue)).getText().toString());
    }
}
