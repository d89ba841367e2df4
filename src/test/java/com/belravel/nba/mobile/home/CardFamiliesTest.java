package com.belravel.nba.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * A card list opened by its route (yc://feature/CARDS) on a feed with one card of each family
 * shows each card's data, a tap on a card opens its route, and the pop-up route opens a card
 * list in a pop-up over it.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class CardFamiliesTest extends AppTestBase {

    @Test
    public void cardListShowsEachFamilyAndOpensTheirRoutes() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/CARDS?path=/Card/Families&title=Families", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CardListActivity screen = Robolectric.buildActivity(CardListActivity.class, started).setup().get();
        View root = screen.getWindow().getDecorView();
        List<String> expected = Arrays.asList("Bulls vs Cavaliers", // E23 countdown
                "Bulls and Blackhawks share a sold-out weekend at the United Center", // A1
                "New bag policy starts this month", // C1, the B1 carousel, the B12 grid
                "Holiday concert series announced", // the carousel's third item
                "Field Goal %", // E1 team stats of the box score
                "Starters", // F22 player stats
                "4-3", // D1 schedule: the opponent's record
                "Chicago Bulls vs. Milwaukee Bucks", // H2 event
                "Breaking News"); // G55 push toggles
        waitFor(() -> texts(root).containsAll(expected));
        List<String> texts = texts(root);
        assertTrue("texts shown: " + texts, texts.containsAll(expected));

        View card = root.findViewById(R.id.card_countdown_sponsor_label);
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent box = shadowOf(screen).getNextStartedActivity();
        assertEquals("0022400101", box.getStringExtra("YinzMenuActivity id param"));

        YCUrlResolver.get().resolveUrl("yc://feature/CARDS_POPUP?path=/Card/Arena&majorResource=HOME&minorResource=ARENA&title=Arena", screen);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("CardsPopUpFragment") != null);
        DialogFragment popup = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CardsPopUpFragment");
        // the popup's cards report under the link's major and minor resources
        assertEquals("HOME", popup.getArguments().getString("cardlist_analytics_major"));
        assertEquals("ARENA", popup.getArguments().getString("cardlist_analytics_minor"));
        waitFor(() -> texts(popup.getDialog().getWindow().getDecorView()).contains("Getting here: parking lots and public transit"));
        assertTrue(texts(popup.getDialog().getWindow().getDecorView()).contains("Getting here: parking lots and public transit"));
    }
}
