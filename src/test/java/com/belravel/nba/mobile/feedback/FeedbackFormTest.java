/*
 * Opens the feedback form through a FEEDBACK link with defaultType=venue and waits for the type
 * rows to load. One test types a comment, sends it and confirms the sent dialog, after which the
 * screen finishes. The other sends with no comment and expects the no-comments dialog while the
 * screen stays open. The send button is read by reflection from a private field.
 */
package com.belravel.nba.mobile.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The FEEDBACK link opens the feedback form on the types the content stand-in serves, and sends it. */
public class FeedbackFormTest extends AppTestBase {

    /**
     * The type rows load asynchronously, so openForm returns only once there is at least one.
     */
    private FeedbackActivity openForm() throws InterruptedException {
        YCUrlResolver.get().resolveUrl("yc://feature/FEEDBACK?defaultType=venue", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        LinearLayout types = activity.findViewById(R.id.feedback_type_frame);
        waitFor(() -> types.getChildCount() > 0);
        return activity;
    }

    /** The shown dialog with this message (another screen's late prompt may show too). */
    private static AlertDialog waitForDialog(String message) throws InterruptedException {
        // All shown dialogs are scanned and the last match is kept. String.valueOf turns a null
        // message into "null", so a dialog without a message is skipped instead of throwing.
        AlertDialog[] found = new AlertDialog[1];
        waitFor(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                    found[0] = (AlertDialog) dialog;
                }
            }
            return found[0] != null;
        });
        // If the wait ends without a match, this fails with the expected message as its text.
        assertNotNull(message, found[0]);
        return found[0];
    }

    @Test
    public void feedbackLinkShowsTheTypesWithTheAskedOnePickedAndSendsTheForm() throws Exception {
        FeedbackActivity activity = openForm();
        LinearLayout types = activity.findViewById(R.id.feedback_type_frame);
        // There are three types, and the one at index 1 is the venue type, picked because the link
        // asked for defaultType=venue.
        assertEquals(3, types.getChildCount());
        assertEquals("Venue experience", ((TextView) types.getChildAt(1).findViewById(R.id.item_label)).getText().toString());
        assertFalse(types.getChildAt(0).isSelected());
        assertTrue(types.getChildAt(1).isSelected());

        ((EditText) activity.findViewById(R.id.feedback_input_comments)).setText("Great new concourse");
        sendButton(activity).performClick();
        AlertDialog sent = waitForDialog(activity.getString(R.string.feedback_sent));
        // Tapping the sent dialog's positive button closes the form; idling runs the work it posts
        // before the finish check.
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyCommentsAreNotSent() throws Exception {
        FeedbackActivity activity = openForm();
        sendButton(activity).performClick();
        waitForDialog(activity.getString(R.string.feedback_no_comments));
        // With no comments the form is not sent, so the screen stays open.
        assertFalse(activity.isFinishing());
    }

    private static android.view.View sendButton(FeedbackActivity activity) {
        try {
            // The field is looked up by name, so renaming sendButton in FeedbackActivity makes
            // this fail with an AssertionError.
            java.lang.reflect.Field f = FeedbackActivity.class.getDeclaredField("sendButton");
            f.setAccessible(true);
            return (android.view.View) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
