/*
 * Drives the partner offer flow one screen at a time: the list activity loads offers from the test
 * server's /Partners/Offers path, a tap on the first row starts the detail activity, and the
 * detail's redeem button starts the code activity. Robolectric only records each started intent,
 * so the test reads it back with shadowOf(...).getNextStartedActivity() and builds the next
 * activity from it. The code screen must show the offer's title and the exit label, and its button
 * must finish it.
 */
package com.belravel.nba.mobile.partners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/** An offer redeemed by code image: its detail's redeem button opens the code screen for that offer. */
public class PartnerOfferCodeTest extends AppTestBase {

    @Test
    public void redeemOpensTheOffersCodeScreen() throws Exception {
        Intent open = new Intent().putExtra(PartnerOffersListActivity.URL_PARAM, server.getUrl() + "/Partners/Offers");
        PartnerOffersListActivity activity = Robolectric.buildActivity(PartnerOffersListActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.partner_list_recycler_view);
        // The adapter fills after the server responds, so the test polls until at least one offer
        // is there before laying the list out.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no child views until it is measured and laid out, so this
        // 1080x1920 pass is what makes getChildAt(0) return the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        PartnerOfferDetailActivity offer = Robolectric.buildActivity(PartnerOfferDetailActivity.class, detail).setup().get();
        // Runs the main looper's posted work for 100 ms so the detail screen has bound its buttons
        // before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        ViewGroup buttons = offer.findViewById(R.id.partner_offer_button_container);
        // Index 1 of the button container is the redeem entry, after the offer's own link at index
        // 0, and the button is looked up by id inside that child.
        buttons.getChildAt(1).findViewById(R.id.partner_offer_redemption_button).performClick();
        Intent code = shadowOf(offer).getNextStartedActivity();
        assertEquals(PartnerOfferCodeActivity.class.getName(), code.getComponent().getClassName());
        PartnerOfferCodeActivity screen = Robolectric.buildActivity(PartnerOfferCodeActivity.class, code).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> texts = texts(screen.findViewById(R.id.partner_offer_title).getRootView());
        // The collected texts are passed as the message so a failure prints everything the code
        // screen showed.
        assertTrue(texts.toString(), texts.contains("20% off team store apparel") && texts.contains(screen.getString(R.string.exit)));

        // On the code screen the same button id acts as the exit and must finish the activity.
        screen.findViewById(R.id.partner_offer_redemption_button).performClick();
        assertTrue(screen.isFinishing());
    }
}
