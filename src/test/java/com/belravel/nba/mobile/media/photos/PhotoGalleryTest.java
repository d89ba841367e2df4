/*
 * Resolves a gallery feature URL and checks that the redesign flag decided which thumbs activity
 * was started. It then builds that activity and waits for its thumbnails. One test taps the second
 * thumbnail and reads the slideshow intent's extras. The other turns the flag on and checks the
 * page title and that the list-style button changes the adapter's view type. The flag is a static,
 * so tearDown resets it after every test.
 */
package com.belravel.nba.mobile.media.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.media.photos.slideshow.PhotoSlideshowActivity;
import com.belravel.nba.mobile.media.photos.slideshow.SlideshowPhoto;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A gallery link opens the gallery screen on the photos the content stand-in serves. */
public class PhotoGalleryTest extends AppTestBase {

    @After
    public void tearDown() {
        // The flag is process-wide static state; left true, it would change which activity the
        // next test expects.
        com.belravel.nba.mobile.util.config.Config.USE_REDESIGN_FEATURE_PAGES = false;
    }

    private PhotoThumbsActivity openGallery() throws InterruptedException {
        YCUrlResolver.get().resolveUrl("yc://feature/GALLERY?id=uc-gallery-3001&type=MEDIA&date=Dec%209",
                RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        // With the flag on, the grid activity is expected, otherwise the plain redesigned one; the
        // check below fails if the resolver chose differently.
        @SuppressWarnings("unchecked")
        Class<? extends PhotoThumbsActivity> type = com.belravel.nba.mobile.util.config.Config.USE_REDESIGN_FEATURE_PAGES
                ? RedesignPhotoGridThumbsActivity.class : RedesignPhotoThumbsActivity.class;
        assertEquals(type.getName(), started.getComponent().getClassName());
        PhotoThumbsActivity activity = Robolectric.buildActivity(type, started).setup().get();
        RecyclerView thumbs = activity.findViewById(R.id.thumbs_recycler_view);
        waitFor(() -> thumbs.getAdapter().getItemCount() > 0);
        // Robolectric does not lay out the list by itself, so a fixed 1080x1920 pass is forced;
        // without it getChildAt would return null and there would be nothing to click.
        thumbs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        thumbs.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void galleryShowsItsPhotosAndATapOpensTheSlideshowThere() throws Exception {
        PhotoThumbsActivity activity = openGallery();
        RecyclerView thumbs = activity.findViewById(R.id.thumbs_recycler_view);
        assertEquals(3, thumbs.getAdapter().getItemCount());

        // Child 1 is the second thumbnail, so the slideshow should carry all three photos and
        // start at index 1.
        thumbs.getChildAt(1).performClick();
        Intent slideshow = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoSlideshowActivity.class.getName(), slideshow.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<SlideshowPhoto> photos = (ArrayList<SlideshowPhoto>) slideshow.getSerializableExtra("Photo slideshow activity extra photos");
        assertEquals(3, photos.size());
        // The default of -1 makes a missing extra fail rather than pass as index 0.
        assertEquals(1, slideshow.getIntExtra("phto slidehow activity extra start index", -1));
        assertEquals("The statue plaza lit for the holidays.", photos.get(1).description);
        assertEquals("Opening night in pictures", slideshow.getStringExtra("YinzMenuActivity title param"));
    }

    @Test
    public void redesignedPageSwitchesBetweenGridAndCaptionedList() throws Exception {
        com.belravel.nba.mobile.util.config.Config.USE_REDESIGN_FEATURE_PAGES = true;
        PhotoThumbsActivity activity = openGallery();
        RecyclerView thumbs = activity.findViewById(R.id.thumbs_recycler_view);
        assertEquals("Opening night in pictures",
                ((android.widget.TextView) activity.findViewById(R.id.gallery_title)).getText().toString());
        // The grid starts at view type 1, and the list-style button switches the same position to
        // type 2.
        assertEquals(1, thumbs.getAdapter().getItemViewType(0));

        activity.findViewById(R.id.button_list_style).performClick();
        assertEquals(2, thumbs.getAdapter().getItemViewType(0));
    }
}
