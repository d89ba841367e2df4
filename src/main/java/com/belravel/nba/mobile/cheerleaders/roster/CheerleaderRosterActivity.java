/*
 * Shows a two-column grid of cheerleader roster entries. The roster comes either as a serialized
 * list in the launching intent or, when none was passed, from an XML Node that the loading
 * superclass delivers to loadWithNode. populate then wraps whichever roster is present in a
 * CheerleaderRecyclerViewAdapter and attaches it to the grid.
 */
package com.belravel.nba.mobile.cheerleaders.roster;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.cheerleaders.CheerleaderRecyclerViewAdapter;
import com.belravel.nba.mobile.cheerleaders.PhotoThumbsView;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class CheerleaderRosterActivity extends LoadingActivity{
    /**
     * Intent extra keys; each value is read back as a Serializable and cast to a raw ArrayList
     * before being wrapped in CheerleaderRosterData.
     */
    public static final String EXTRA_GALLERY_DATA = "Cheerleader roster activity extra gallery data";
    public static final String EXTRA_ROSTER_DATA = "Cheerleader roster activity extra roster data";

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;

    protected PhotoThumbsView thumbsView;

    protected CheerleaderRosterData galleryData;
    protected CheerleaderRosterData rosterData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();

        // An extra is used only when the key is present and its value is non-null; a value that is
        // not an ArrayList would throw ClassCastException at the cast.
        if(intent.hasExtra(EXTRA_GALLERY_DATA) && intent.getSerializableExtra(EXTRA_GALLERY_DATA) != null){
            galleryData = new CheerleaderRosterData((ArrayList)intent.getSerializableExtra(EXTRA_GALLERY_DATA));
        }

        if(intent.hasExtra(EXTRA_ROSTER_DATA) && intent.getSerializableExtra(EXTRA_ROSTER_DATA) != null){
            rosterData = new CheerleaderRosterData((ArrayList)intent.getSerializableExtra(EXTRA_ROSTER_DATA));
        }

        // The extras are read before super.onCreate, so any loadRequired check made during the
        // superclass's creation already sees roster data passed in the intent.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void populateTitlebar() {
        // TextUtils.isEmpty treats both null and "" as empty, so a title set by the caller is kept
        // and only a missing one falls back to the resource string.
        if (TextUtils.isEmpty(mTitle))
            mTitle = getResources().getString(R.string.cheerleader_roster);
        super.populateTitlebar();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.cheerleader_roster_activity);

        // The 2 is the span count, giving two entries per row.
        layoutManager = new GridLayoutManager(this, 2);

        recyclerView = (RecyclerView) findViewById(R.id.cheerleader_activity_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected int getLoadingPath() {
        return R.string.LOADING_PATH_CHEERLEADER_ROSTER;
    }

    @Override
    protected boolean loadRequired() {
        // With roster data from the intent no load is needed; otherwise rosterData stays null
        // until loadWithNode fills it.
        return rosterData == null;
    }

    @Override
    protected void loadWithNode(Node node) {
        rosterData = new CheerleaderRosterData(node);
    }

    @Override
    protected void populate() {
        // A new adapter is built on each populate call from the current rosterData, whether it
        // came from the intent or from the loaded node.
        CheerleaderRecyclerViewAdapter adapter = new CheerleaderRecyclerViewAdapter(this, rosterData);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_cheerleader_roster;
    }

    @Override
    protected boolean usesRefreshButton() { return false; }
}
