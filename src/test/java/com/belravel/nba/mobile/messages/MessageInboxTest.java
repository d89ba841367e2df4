/*
 * Seeds the inbox's first-seen preference, opens the inbox activity and waits for its list to fill
 * from the server. One test checks that only messages newer than the seeded time are listed. It
 * also checks that tapping one starts the web screen on its link and that the newest message time
 * is stored as last viewed. The other test enters edit mode through the private edit button,
 * removes both rows and checks that the removals hold for a fresh inbox.
 */
package com.belravel.nba.mobile.messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneOffset;

import server.content.DataDates;

/** The message inbox lists the messages the content stand-in serves, opens them and removes them. */
public class MessageInboxTest extends AppTestBase {

    /** 2025-01-01: the first day the inbox was seen on this device. */
    private static final long FIRST_SEEN = 1735689600000L;

    @Before
    public void setUp() throws Exception {
        // Written before each activity is built, so the inbox filters against a fixed first-seen
        // time instead of the current clock; commit writes synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences(MessageActivity.PREFS_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putString(MessageActivity.PREF_ORIGINAL_DATE, String.valueOf(FIRST_SEEN)).commit();
    }

    private MessageActivity openInbox() throws InterruptedException {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        // The adapter can be null until the first load finishes, so it is checked before its count
        // is read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return activity;
    }

    private static MessageRow row(ListView list, int i) {
        return (MessageRow) list.getAdapter().getItem(i);
    }

    @Test
    public void inboxListsNewMessagesAndATapOpensTheMessagePage() throws Exception {
        MessageActivity activity = openInbox();
        ListView list = activity.findViewById(R.id.list);
        // The 2020 welcome message predates the first visit and stays hidden.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Doors open at 6 pm tonight", row(list, 0).message.title);
        assertEquals("New concession stands on the 300 level", row(list, 1).message.title);

        // Position 0 is the first listed message, so the started intent must carry that message's
        // link.
        list.performItemClick(null, 0, 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/messages/doors", web.getStringExtra("YinzMenuActivity url param"));
        // The newest message time (2031-03-02T18:00Z as served today, by DataDates' rule) is remembered as the last one viewed.
        long newest = DataDates.shift(LocalDate.of(2031, 3, 2)).atTime(18, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
        assertEquals(String.valueOf(newest), activity.getSharedPreferences(MessageActivity.PREFS_FILE_NAME, Context.MODE_PRIVATE)
                .getString(MessageActivity.PREF_LAST_VIEWED_DATE, ""));
    }

    @Test
    public void removingEveryMessageInEditModeLeavesTheNoMessagesRow() throws Exception {
        MessageActivity activity = openInbox();
        ListView list = activity.findViewById(R.id.list);
        editButton(activity).performClick();
        assertEquals(MessageRow.Type.REMOVE, row(list, 0).type);

        // Each click removes the row at position 0, so two clicks on the same position remove both
        // messages.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 0, 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(MessageRow.Type.NONE, row(list, 0).type);

        // The removals are stored, so a fresh inbox keeps them hidden.
        MessageActivity again = openInbox();
        ListView againList = again.findViewById(R.id.list);
        assertEquals(MessageRow.Type.NONE, row(againList, 0).type);
    }

    /**
     * The edit button is a private field, so it is read by reflection; if the field is renamed,
     * this throws an AssertionError.
     */
    private static android.view.View editButton(MessageActivity activity) {
        try {
            java.lang.reflect.Field f = MessageActivity.class.getDeclaredField("editButton");
            f.setAccessible(true);
            return (android.view.View) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
