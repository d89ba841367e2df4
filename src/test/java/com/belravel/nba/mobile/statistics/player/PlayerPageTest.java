/*
 * Builds the player screen from the intent PlayerActivity.getIntent returns for player id 202696
 * and waits until his name shows. It then checks the name and the PPG label along with the value
 * 19.4.
 */
package com.belravel.nba.mobile.statistics.player;

import static org.junit.Assert.assertTrue;

import com.belravel.nba.mobile.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A player's page shows his card and headline stats from the content stand-in's player feed. */
public class PlayerPageTest extends AppTestBase {

    @Test
    public void playerPageShowsHisCardAndHeadlineStats() throws Exception {
        // getIntent takes a context and the player id as a string, and the activity is built with
        // that intent just as a link would start it.
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class,
                PlayerActivity.getIntent(RuntimeEnvironment.getApplication(), "202696")).setup().get();
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Nikola Vucevic"));
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue("texts shown: " + texts, texts.contains("Nikola Vucevic"));
        // The label and the value are each checked to be present, but not checked as a pair.
        assertTrue("texts shown: " + texts, texts.contains("PPG") && texts.contains("19.4"));
    }
}
