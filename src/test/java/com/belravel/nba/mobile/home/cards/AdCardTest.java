/*
 * Opens the home, resolves the Sponsor card-list link from it, and builds the card list from the
 * intent the home started. The test waits for the ad image to exist and be visible and checks that
 * the ad view container stays gone. It then climbs from the image to the enclosing card and clicks
 * it, expecting an intent for a card list on /Card/Rewards.
 */
package com.belravel.nba.mobile.home.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.home.CardListActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * With the app's ads address on the stand-in's ad server (/Ads), a card list's ad card (G1) shows the
 * server's inline image ad from its Ad source; a tap opens the ad's link (the rewards card list).
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h6000dp")
public class AdCardTest extends AppTestBase {

    @Test
    public void adCardShowsTheImageAdAndOpensItsLink() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        YCUrlResolver.get().resolveUrl("yc://feature/CARDS?path=/Card/Sponsor&title=Sponsor", home);
        CardListActivity list = Robolectric.buildActivity(CardListActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        View root = list.getWindow().getDecorView();
        // findViewById returns null until the ad card is bound, so the null check must come before
        // the visibility check.
        waitFor(() -> root.findViewById(R.id.ad_image) != null && root.findViewById(R.id.ad_image).getVisibility() == View.VISIBLE);
        View image = root.findViewById(R.id.ad_image);
        assertNotNull(image);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image ad and the ad view container are exclusive here: the image shows while the
        // container is gone.
        assertEquals(View.GONE, root.findViewById(R.id.ad_view_container).getVisibility());

        View card = image;
        // The click listener sits on the card view, not on the image, so the loop climbs parents
        // until it reaches an AnalyticsReportingCardView.
        while (!(card instanceof AnalyticsReportingCardView)) {
            card = (View) card.getParent();
        }
        card.performClick();
        // The click starts the activity from the list, so the intent is read from the list's
        // shadow and not from the home's.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CardListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/Card/Rewards", started.getStringExtra(CardListActivity.EXTRA_PATH));
    }
}
