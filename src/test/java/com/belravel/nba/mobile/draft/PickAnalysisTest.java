/*
 * Resolves the DRAFT link, waits for the results list, taps the third row and builds the analysis
 * screen from the intent that tap starts. The analysis root turns visible once its data is loaded,
 * and only then are its texts checked.
 */
package com.belravel.nba.mobile.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.draft.analysis.PickAnalysisActivity;
import com.belravel.nba.mobile.draft.results.DraftResultsActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A drafted pick of the DRAFT results opens its analysis, loaded from the stand-in by the pick's id. */
public class PickAnalysisTest extends AppTestBase {

    @Test
    public void tappingAPickShowsItsAnalysis() throws Exception {
        YCUrlResolver.get().resolveUrl("yc://feature/DRAFT", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DraftResultsActivity results = Robolectric.buildActivity(DraftResultsActivity.class, started).setup().get();
        ListView list = results.findViewById(R.id.list);
        // Waits for more than two rows, so the third row, index 2, exists.
        waitFor(() -> list.getChildCount() > 2);
        // rows: the ROUND 1 header, then the picks in order; the third row is Darius Wendell
        list.performItemClick(list.getChildAt(2), 2, 2);

        // The tap must start PickAnalysisActivity; the intent carries the pick through to the
        // analysis screen.
        Intent pick = shadowOf(results).getNextStartedActivity();
        assertEquals(PickAnalysisActivity.class.getName(), pick.getComponent().getClassName());
        View root = Robolectric.buildActivity(PickAnalysisActivity.class, pick).setup().get().findViewById(R.id.root);
        // The root stays hidden until the analysis has loaded.
        waitFor(() -> root.getVisibility() == View.VISIBLE);
        List<String> texts = texts(root);
        // The texts are compared exactly, including the upper-case name and the comma in "1,286".
        assertTrue("texts shown: " + texts, texts.contains("DARIUS WENDELL") && texts.contains("FORWARD, ILLINOIS")
                && texts.contains("6-8") && texts.contains("1,286"));
    }
}
