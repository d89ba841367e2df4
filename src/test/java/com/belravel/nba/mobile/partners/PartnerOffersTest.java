/*
 * Checks the partner offers list and its detail screen. The list activity loads two offers from
 * the test server, and the first row must name its partner and offer. A tap on that row opens the
 * detail activity, whose button container holds four buttons in a fixed order. The remove button
 * must finish the detail. The list's ActivityController is kept so the list can be paused and
 * resumed after the removal, and the layout helper runs both times so rows exist before they are
 * read.
 */
package com.belravel.nba.mobile.partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Partner offers: the list the content stand-in serves, an offer's detail screen, and removing an offer. */
public class PartnerOffersTest extends AppTestBase {

    /**
     * Walks the tree depth first and appends the text of each visible TextView in child order, so
     * indexes into the result follow the layout order. A Button is a TextView, so each button adds
     * its label. INVISIBLE and GONE text views are skipped.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Idles the main looper first so pending adapter updates have landed, then forces a 1080x1920
     * measure and layout so the RecyclerView creates its visible rows.
     */
    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // the offer bindings run on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void offerOpensItsDetailAndARemovedOfferLeavesTheList() throws Exception {
        Intent open = new Intent().putExtra(PartnerOffersListActivity.URL_PARAM, server.getUrl() + "/Partners/Offers")
                .putExtra(PartnerOffersListActivity.TITLE_PARAM, "Offers");
        ActivityController<PartnerOffersListActivity> controller =
                Robolectric.buildActivity(PartnerOffersListActivity.class, open).setup();
        PartnerOffersListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.partner_list_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        // Soonest ending first.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        collectTexts(list.getChildAt(0), texts);
        assertTrue(texts.toString(), texts.contains("Team Store"));
        assertTrue(texts.toString(), texts.contains("20% off team store apparel"));

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PartnerOfferDetailActivity.class.getName(), detail.getComponent().getClassName());

        PartnerOfferDetailActivity offer = Robolectric.buildActivity(PartnerOfferDetailActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup buttons = offer.findViewById(R.id.partner_offer_button_container);
        // The offer's own link, then redeem, locations and remove.
        assertEquals(4, buttons.getChildCount());
        List<String> labels = new ArrayList<>();
        collectTexts(buttons, labels);
        // The label indexes line up with the buttons only because collectTexts keeps child order
        // and each of these buttons adds one visible text.
        assertEquals("Shop online", labels.get(0));
        assertEquals(offer.getString(R.string.redeem_this_offer), labels.get(1));
        assertEquals(offer.getString(R.string.offer_locations), labels.get(2));

        // The remove button sits inside child 3, so it is found by id within that child rather
        // than by clicking the child itself.
        buttons.getChildAt(3).findViewById(R.id.partner_offer_remove_button).performClick();
        assertTrue(offer.isFinishing());

        // The list is paused and resumed on the kept controller before counting again. Because
        // this is the same activity instance, list still refers to its RecyclerView, and layout
        // runs again since its rows have changed.
        controller.pause().resume();
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        // texts is reused, so it is cleared before the remaining row's texts are collected.
        texts.clear();
        collectTexts(list.getChildAt(0), texts);
        assertTrue(texts.toString(), texts.contains("Pizza Stand 110"));
    }
}
