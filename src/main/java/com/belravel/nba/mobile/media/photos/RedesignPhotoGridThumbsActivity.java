/*
 * Adds a title, a date and two buttons to the thumbs screen; the buttons switch one adapter
 * between a grid and a one-column list. populateViews builds the views and the grid manager once,
 * and populate fills them from the loaded gallery. The grid manager is reused on each switch,
 * while list mode gets a new manager every time. Taps on anything other than the two buttons go to
 * the parent's handler.
 */
package com.belravel.nba.mobile.media.photos;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.media.photos.adapter.PhotoGridThumbsAdapter;
import com.belravel.nba.mobile.media.photos.data.Photo;
import com.belravel.nba.mobileapp.R;

/**
 * The redesigned gallery page: title, date and the photos, which the grid and list buttons show
 * as a thumbnail grid or as a list of full-width photos with their captions and counters. Ads in
 * the gallery take their own rows.
 */
public class RedesignPhotoGridThumbsActivity extends RedesignPhotoThumbsActivity implements View.OnClickListener {

    private PhotoGridThumbsAdapter gridAdapter;
    private GridLayoutManager gridLayoutManager;
    private ImageView gridButton, listButton;

    @Override
    protected void populateViews() {
        setContentView(R.layout.photo_grid_thumbs_redesign_activity);
        bannerView = findViewById(R.id.photo_thumbs_banner);
        recyclerView = findViewById(R.id.thumbs_recycler_view);
        gridButton = findViewById(R.id.button_grid_style);
        listButton = findViewById(R.id.button_list_style);
        gridAdapter = new PhotoGridThumbsAdapter(this, this, getAnalyticsMajorString(), getAnalyticsMinorString());
        gridLayoutManager = new GridLayoutManager(this, GRID_COLUMNS);
        // Ad rows span the whole width in the grid.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With GRID_COLUMNS at 3, a row of view type 3 takes all three columns and so sits
                // on a line of its own. Every other row takes one column, three to a line.
                return gridAdapter.getItemViewType(position) == 3 ? GRID_COLUMNS : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(gridAdapter);
        gridButton.setOnClickListener(this);
        listButton.setOnClickListener(this);
    }

    @Override
    protected void populate() {
        showBanner();
        setText(R.id.gallery_title, photoData.title);
        setText(R.id.gallery_datetime, getIntent().getStringExtra(EXTRA_DATE));
        // Ad entries are counted and passed to the adapter before the data, so setNumAds is
        // already set when updateData runs.
        int ads = 0;
        for (Photo photo : photoData)
            if (photo.isAd)
                ads++;
        gridAdapter.setNumAds(ads);
        gridAdapter.updateData(photoData);
        gridAdapter.notifyDataSetChanged();
    }

    private void setText(int viewId, String text) {
        TextView view = findViewById(viewId);
        view.setText(text);
        // Empty or null text hides the view, so no blank line is left in the header.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Shows the photos as a grid or as a list. */
    private void showAsGrid(boolean grid) {
        gridAdapter.setIsViewGrid(grid);
        // The grid manager keeps its span lookup across switches.
        recyclerView.setLayoutManager(grid ? gridLayoutManager : new LinearLayoutManager(this));
        // A full notify makes every row rebind under the new mode.
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v == gridButton) {
            showAsGrid(true);
            return;
        }
        if (v == listButton) {
            showAsGrid(false);
            return;
        }
        super.onClick(v);
    }
}
