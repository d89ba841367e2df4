/*
 * Builds the home activity, waits for the promotions URL to point at the test server, replaces the
 * shared promotions client, and then opens the rewards card list through a CARDS link. Once the
 * offer cards show, the test climbs from the Lou's Pizzeria text view to its enclosing
 * AnalyticsReportingCardView. It clicks that card and builds the detail activity from the intent
 * the click started. The detail must show the offer, its code and its location entry.
 */
package com.belravel.nba.mobile.promotions;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.home.CardListActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.promotions.network.PromotionsRequestUtil;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The rewards card list shows each of the partners' offers from the promotions service; a tap on an offer
 * opens its detail page with the code to redeem.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h6000dp")
public class PromotionOfferCardTest extends AppTestBase {

    @Test
    public void offerCardOpensTheOfferWithItsCode() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        waitFor(() -> Config.PROMOTIONS_OFFERS_URL.startsWith(server.getUrl()));
        // The service client is made once a process, for the first server; each test class has its own.
        PromotionsRequestUtil.sInstance = new PromotionsManager.APIHelper(Config.PROMOTIONS_OFFERS_URL).getAPIService();
        YCUrlResolver.get().resolveUrl("yc://feature/CARDS?path=/Card/Rewards&title=Rewards", home);
        CardListActivity list = Robolectric.buildActivity(CardListActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        View root = list.getWindow().getDecorView();
        List<String> expected = List.of("Lou's Pizzeria", "20% off a large pizza", "United Center Team Store", "Team Store Discount");
        waitFor(() -> texts(root).containsAll(expected));
        assertTrue(texts(root).toString(), texts(root).containsAll(expected));

        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so
        // found.get(0) is the first such view in tree order.
        root.findViewsWithText(found, "Lou's Pizzeria", View.FIND_VIEWS_WITH_TEXT);
        // The climb starts at the text view's parent and stops at the first
        // AnalyticsReportingCardView, the view that handles the click.
        ViewParent card = found.get(0).getParent();
        while (!(card instanceof AnalyticsReportingCardView)) {
            card = card.getParent();
        }
        ((View) card).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        View detail = Robolectric.buildActivity(PromotionsOfferDetailActivity.class, started).setup().get()
                .getWindow().getDecorView();
        List<String> shown = texts(detail);
        // These texts come from the detail built for the clicked card, so they tie that card to
        // its own offer and code.
        assertTrue(shown.toString(), shown.containsAll(List.of("20% off a large pizza", "BULLS20", "Dine-in or carry-out", "Find a location")));
    }
}
