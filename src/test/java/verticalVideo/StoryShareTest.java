/*
 * Follows a story page's image from the share button to a file the user picks. The share button
 * starts BottomSeetActivity with the page title; its add-to-photos button, once shown, asks for
 * confirmation and then starts SaveUriActivity, which asks for a document to create. The test
 * answers that request with a content URI whose output stream Robolectric captures, and compares
 * the captured bytes with the image file the server serves.
 */
package verticalVideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.example.verticalvideo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import verticalVideo.pageTypes.imagePageFragment.BottomSeetActivity;
import verticalVideo.pageTypes.imagePageFragment.SaveUriActivity;

/** A story page's share button opens the share sheet; "add to photos" there saves the page's image where the user chooses. */
public class StoryShareTest extends AppTestBase {

    @Test
    public void sharedPageImageIsSavedWhereTheUserChooses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YCUrlResolver.get().resolveUrl("yc://feature/STORIES?uuid=uc-story-1002", app);
        VerticalVideoActivity_Impl story = Robolectric.buildActivity(VerticalVideoActivity_Impl.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The share button is looked up until the story's page has put it in the layout.
        waitFor(() -> story.findViewById(R.id.vertical_video_share) != null);
        story.findViewById(R.id.vertical_video_share).performClick();

        Intent share = shadowOf(story).getNextStartedActivity();
        assertEquals(BottomSeetActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Holiday market on the atrium", share.getStringExtra(Intent.EXTRA_TITLE));
        BottomSeetActivity sheet = Robolectric.buildActivity(BottomSeetActivity.class, share).setup().get();
        View addToPhotos = sheet.findViewById(R.id.vertical_video_add_to_photos);
        waitFor(() -> addToPhotos.getVisibility() == View.VISIBLE); // the image's type came from the server
        addToPhotos.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmation's positive button starts the save screen and closes the sheet.
        waitFor(sheet::isFinishing);

        Intent save = shadowOf(sheet).getNextStartedActivity();
        assertEquals(SaveUriActivity.class.getName(), save.getComponent().getClassName());
        while (shadowOf(sheet).getNextStartedActivityForResult() != null) { } // the starts so far, this screen's among them
        SaveUriActivity saver = Robolectric.buildActivity(SaveUriActivity.class, save).setup().get();
        // SaveUriActivity starts its document request after setup, so the wait only peeks and
        // leaves the request to be taken next.
        waitFor(() -> shadowOf(saver).peekNextStartedActivityForResult() != null);
        Intent choose = shadowOf(saver).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, choose.getAction());
        // The suggested file name is the page title plus .png.
        assertEquals("Holiday market on the atrium.png", choose.getStringExtra(Intent.EXTRA_TITLE));

        Uri chosen = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Fmarket.png");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Writes made to the chosen URI through the content resolver land in this buffer.
        shadowOf(app.getContentResolver()).registerOutputStream(chosen, written);
        // Delivering RESULT_OK with the chosen URI as data is what makes the saver write the image
        // and finish.
        shadowOf(saver).receiveResult(choose, Activity.RESULT_OK, new Intent().setData(chosen));
        waitFor(saver::isFinishing);
        // The saved bytes must equal the PNG under the server's data folder byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/Media/Images/story-1002-market.png")), written.toByteArray());
    }
}
