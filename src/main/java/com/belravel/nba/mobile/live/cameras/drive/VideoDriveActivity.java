/*
 * Lists the drive highlights of a game's highlights feed. The base loading activity loads the feed
 * into HighlightData, and populate flattens every section into one list of HighlightRows, keeping
 * only Drive highlights in feed order. Tapping a highlight row opens it through HighlightActivity.
 * No section headers are added, so drives from different sections run together.
 */
package com.belravel.nba.mobile.live.cameras.drive;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.live.highlights.HighlightActivity;
import com.belravel.nba.mobile.live.highlights.data.Highlight;
import com.belravel.nba.mobile.live.highlights.data.HighlightData;
import com.belravel.nba.mobile.live.highlights.data.HighlightSection;
import com.belravel.nba.mobile.live.highlights.list.HighlightAdapter;
import com.belravel.nba.mobile.live.highlights.list.HighlightRow;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

/**
 * The drives (all plays) list of the highlights feed: every drive highlight of every section;
 * tapping one plays it like any highlight.
 */
public class VideoDriveActivity extends LoadingActivity implements AdapterView.OnItemClickListener {

    private ListView list;
    private HighlightAdapter listAdapter;

    private HighlightData data;

    @Override
    protected int getLoadingPath() {
        return R.string.LOADING_PATH_HIGHLIGHTS;
    }

    @Override
    protected void loadWithNode(Node node) {
        data = new HighlightData(node);
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.list_loading_activity);

        list = (ListView) findViewById(R.id.list);
        listAdapter = new HighlightAdapter(this);
        list.setAdapter(listAdapter);
        list.setOnItemClickListener(this);
    }

    @Override
    protected void populate() {
        super.populate();
        ArrayList<HighlightRow> items = new ArrayList<HighlightRow>();
        // For example, sections [Pass, Drive] and [Drive, Dunk] give two rows: the first section's
        // Drive, then the second's.
        for (HighlightSection section : data) {
            for (Highlight highlight : section) {
                if (highlight.type == Highlight.Type.Drive) {
                    items.add(new HighlightRow(highlight));
                }
            }
        }
        // Without any drive, the feed's unavailable text and image are shown instead.
        if (items.isEmpty()) {
            items.add(new HighlightRow(HighlightRow.Type.NO_HIGHLIGHTS, true, data.unavailable_text, data.unavailableImageUrl));
        }
        listAdapter.setItems(items);
        // Redraws the rows already on screen, in addition to the adapter's own change notice.
        list.invalidateViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only highlight rows open anything; the placeholder row is disabled by
        // HighlightAdapter.isEnabled and is also ignored here.
        HighlightRow row = listAdapter.itemAtIndex(position);
        if (row.type == HighlightRow.Type.HIGHLIGHT) {
            HighlightActivity.openHighlight(this, row.highlight);
        }
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_highlights;
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        return false;
    }
}
