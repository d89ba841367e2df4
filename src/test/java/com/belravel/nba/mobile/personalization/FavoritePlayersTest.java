/*
 * Exercises favourite player storage through app links resolved by YCUrlResolver. A FAV_PLAYERS
 * link sets the picks and a TOGGLE_FAV_PLAYER link drops one. After each link, the device profile
 * value read by devicePicks and the stored preference list must agree. FavoritePlayerListActivity
 * is then built, and its roster, located by findList, must star only the remaining pick. A second
 * test recreates the activity, selects its favourites tab, and then clears the shared fragment
 * statics so that later screens build fresh ones.
 */
package com.belravel.nba.mobile.personalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.data.ProfileValue;
import com.belravel.nba.mobile.personalization.fragment.FavoritePlayerListFragment;
import com.belravel.nba.mobile.personalization.fragment.PlayerListFragment;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

/** The favourite player links keep the picks in the device profile and on the device; the player list stars them. */
public class FavoritePlayersTest extends AppTestBase {

    @Test
    public void favoritePlayerLinksStoreThePicksAndThePlayerListStarsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Points the static account base URL at the test server so the profile calls behind these
        // links go there; as a static it stays set for the rest of the process.
        BelravelAccountManager.YC_AUTH_BASE_URL = server.getUrl() + "/ycauth";
        YCUrlResolver.get().resolveUrl("yc://action/FAV_PLAYERS?ids=1629632,202696", app);
        // The profile update completes asynchronously, so the test polls until the stored value is
        // the ids joined by commas in the link's order.
        waitFor(() -> "1629632,202696".equals(devicePicks()));
        // The preference copy holds the same ids as a list, in the same order as the link.
        assertEquals(Arrays.asList("1629632", "202696"), FavoritePlayersSingleton.getPrefsFavoritePlayerIds(app));

        // the toggle reads the picks back from the device profile and drops the one it names
        YCUrlResolver.get().resolveUrl("yc://action/TOGGLE_FAV_PLAYER?id=202696", app);
        waitFor(() -> "1629632".equals(devicePicks()));
        assertEquals(Collections.singletonList("1629632"), FavoritePlayersSingleton.getPrefsFavoritePlayerIds(app));

        FavoritePlayerListActivity listActivity = Robolectric.buildActivity(FavoritePlayerListActivity.class).setup().get();
        View screen = listActivity.getWindow().getDecorView();
        // Rows load asynchronously; waiting for a known name ensures the adapter has bound rows
        // before the star checks below.
        waitFor(() -> texts(screen).contains("White, Coby"));
        ListView players = findList(screen);
        assertTrue(texts(screen).toString(), players != null);
        for (int i = 0; i < players.getChildCount(); i++) {
            View row = players.getChildAt(i);
            // A row with no visible text gets an empty name, which the check below then skips.
            String name = texts(row).isEmpty() ? "" : texts(row).get(0);
            // Only rows whose first text has the comma-and-space form are checked as player rows.
            if (name.contains(", ")) {
                // The remaining pick's star must be VISIBLE and every other player's exactly
                // INVISIBLE, so a star that is GONE fails as well.
                assertEquals(name, name.equals("White, Coby") ? View.VISIBLE : View.INVISIBLE,
                        row.findViewById(R.id.player_list_star).getVisibility());
            }
        }
    }

    @Test
    public void recreatedPlayerListStillOpensTheFavouritesTab() throws Exception {
        ActivityController<FavoritePlayerListActivity> controller = Robolectric.buildActivity(FavoritePlayerListActivity.class).setup();
        // recreate() destroys and rebuilds the activity, so this checks that the favourites tab
        // still gets a list adapter after a restart.
        controller.recreate();
        FavoritePlayerListActivity listActivity = controller.get();
        waitFor(() -> texts(listActivity.getWindow().getDecorView()).contains("White, Coby"));
        ((TabLayout) listActivity.findViewById(R.id.fav_player_tabs)).getTabAt(1).select();
        assertTrue(listActivity.favoritePlayerFragment.getListAdapter() != null);
        // the list's fragments are shared instances, made again for the next test's screen
        setStatic(PlayerListFragment.class, "fragment", null);
        setStatic(FavoritePlayerListFragment.class, "fragment", null);
    }

    /** The favourite player ids the device profile holds. */
    private static String devicePicks() {
        // Blocks for the first emission of the DEFAULT segment and reads its favorite_players
        // entry; since waitFor calls this on every poll, each poll subscribes anew.
        ProfileValue picks = BelravelAccountManager.getDeviceProfileSegmentObservable("DEFAULT").toBlocking().first().get("favorite_players");
        // A missing entry gives null, which never equals the expected strings, so waitFor keeps
        // polling.
        return picks != null ? picks.value : null;
    }

    /** The roster list (the list that shows the players' names). */
    private static ListView findList(View view) {
        // Matching requires a ListView whose visible texts include the known player, which selects
        // the roster over any other ListView on the screen.
        if (view instanceof ListView && texts(view).contains("White, Coby")) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first search that returns the first match in child order, or null when no
                // descendant matches, which the caller's assertion then reports.
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
