/*
 * Drives the profile card list end to end: each test builds the home activity, resolves the cards
 * link against it, takes the intent the home started and builds the card list activity from it,
 * then polls the decor view's texts until the expected values appear. The first test signs in
 * through the base class's fan helper. The second restarts the content server on the same port
 * with an extra account configured through a system property, then authenticates that account
 * directly. A user is signed in before the link is resolved, so the card loads with that user's
 * values.
 */
package com.belravel.nba.mobile.home.cards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.nba.mobile.AccountTestBase;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.home.CardListActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;

import server.content.ContentServer;

/**
 * For a signed-in fan, the profile form card (H16) of yc://feature/CARDS?path=/Card/Profile shows the
 * form's fields filled from the user's profile segments on the account stand-in, and its progress;
 * another account sees its own.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h6000dp")
public class ProfileFormCardTest extends AccountTestBase {

    @Test
    public void profileFormShowsTheFansProfileValues() throws Exception {
        // The home activity is built first so it can be the context the resolver starts from, and
        // so its shadow records the card list intent.
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        signInFan();
        // Resolving against the home queues a started intent on its shadow rather than opening a
        // screen; the next line takes that intent.
        YCUrlResolver.get().resolveUrl("yc://feature/CARDS?path=/Card/Profile&title=Profile", home);
        View root = Robolectric.buildActivity(CardListActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        List<String> expected = List.of("Complete your fan profile", "Jordan", "fan@example.com", "CHI");
        // Content arrives asynchronously, so waitFor polls; the assertion repeats the check so a
        // failure reports the texts that were shown.
        waitFor(() -> texts(root).containsAll(expected));
        assertTrue(texts(root).toString(), texts(root).containsAll(expected));
    }

    @Test
    public void anotherAccountSeesItsOwnProfile() throws Exception {
        // the account server again on its port, with a second account
        int port = server.getPort();
        // The server is stopped before the restart because the new one binds the same port the
        // app's requests already point at.
        server.stop();
        // The property is set only around the start call and cleared right after, so no later test
        // sees the extra account.
        System.setProperty("yc.auth.accounts", "tour@example.org:Pass1234:Tess:Tourist");
        server = ContentServer.start(port, new File("stubs/server/data"));
        System.clearProperty("yc.auth.accounts");
        NBAHomeActivity home = Robolectric.buildActivity(NBAHomeActivity.class).setup().get();
        BelravelAccountManager.authenticateUser(AuthenticationType.BELRAVEL, null,
                new AccountCredentials(AuthenticationType.BELRAVEL, "tour@example.org", "Pass1234"));
        // Sign-in completes asynchronously, so the link is resolved only once the manager reports
        // a user.
        waitFor(BelravelAccountManager::isUserAuthenticated);
        YCUrlResolver.get().resolveUrl("yc://feature/CARDS?path=/Card/Profile&title=Profile", home);
        View root = Robolectric.buildActivity(CardListActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        // The wait covers only the account's own values; the team value is checked once they are
        // shown.
        waitFor(() -> texts(root).containsAll(List.of("Tess", "tour@example.org")));
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("Tess", "tour@example.org", "CHI")));
        // The first account's name must be absent, so the card cannot be showing values left from
        // another account.
        assertFalse(texts(root).toString(), texts(root).contains("Jordan"));
    }
}
