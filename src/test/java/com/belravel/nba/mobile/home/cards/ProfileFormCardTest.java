package com.belravel.nba.mobile.home.cards;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.belravel.nba.mobile.AccountTestBase;
import com.belravel.nba.mobile.home.CardListActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * For a signed-in fan, the profile form card (H16) of yc://feature/CARDS?path=/Card/Profile shows the
 * form's fields filled from the user's profile segments on the account stand-in, and its progress.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h6000dp")
public class ProfileFormCardTest extends AccountTestBase {

    @Test
    public void profileFormShowsTheFansProfileValues() throws Exception {
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        signInFan();
        YCUrlResolver.get().resolveUrl("yc://feature/CARDS?path=/Card/Profile&title=Profile", home);
        View root = Robolectric.buildActivity(CardListActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        List<String> expected = List.of("Complete your fan profile", "Jordan", "fan@example.com", "CHI");
        waitFor(() -> texts(root).containsAll(expected));
        assertTrue(texts(root).toString(), texts(root).containsAll(expected));
    }
}
