/*
 * buildIntent packs the feed path and an optional league into an intent. onCreate copies the path
 * and title extras into the base fields before LoadingActivity starts. loadWithNode parses the
 * feed into WatchListenItemData, and populate rebuilds one inflated row per item, tagging each row
 * with its item. onClick uses that tag to tell item rows from other views.
 */
package com.belravel.nba.mobile.radio;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.home.data.WatchListenItem;
import com.belravel.nba.mobile.home.data.WatchListenItemData;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;
import com.squareup.picasso.Picasso;

/**
 * The "watch / listen" pop-up: loads the feed at its path (for its league) and lists the ways to
 * follow the game (TV channels, radio stations, streams); a tap opens the item's link through the
 * url resolver and closes the pop-up.
 */
public class WatchListenPopupActivity extends LoadingActivity implements View.OnClickListener {

    private WatchListenItemData data;
    private ViewGroup itemsContainer;

    /**
     * The path extra key must match the one onCreate reads; the league extra is added only when
     * non-empty.
     */
    public static Intent buildIntent(Context context, String path, String league) {
        Intent intent = new Intent(context, WatchListenPopupActivity.class);
        intent.putExtra("YinzMenuActivity path param", path);
        if (!TextUtils.isEmpty(league))
            intent.putExtra(YinzActivity.OVERRIDE_LEAGUE_PARAM, league);
        return intent;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // Runs before super.onCreate, so path and mTitle are set before the base class starts.
        Intent intent = getIntent();
        if (intent.hasExtra("YinzMenuActivity path param"))
            path = intent.getStringExtra("YinzMenuActivity path param");
        // buildIntent never puts this extra.
        if (intent.hasExtra("YinzMenuActivity title param"))
            mTitle = intent.getStringExtra("YinzMenuActivity title param");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.watch_listen_items_popup);
        itemsContainer = findViewById(R.id.watch_listen_items_container);
    }

    @Override
    protected void loadWithNode(Node node) {
        data = new WatchListenItemData(node);
    }

    @Override
    protected void populate() {
        super.populate();
        TextView header = findViewById(R.id.watch_listen_header);
        // When mTitle is empty, the header keeps its layout text.
        if (!TextUtils.isEmpty(mTitle))
            header.setText(mTitle);
        // Cleared first so a repeat populate does not duplicate rows.
        itemsContainer.removeAllViews();
        // With no data loaded, the list stays empty but the header is still set.
        if (data == null)
            return;
        LayoutInflater inflater = LayoutInflater.from(this);
        for (WatchListenItem item : data.getwatchListenItems()) {
            // attachToRoot is false, so the row gets the container's layout params and is added
            // explicitly below.
            View row = inflater.inflate(R.layout.redesign_watch_listen_item, itemsContainer, false);
            ((TextView) row.findViewById(R.id.item_title)).setText(item.getTitle());
            ImageView image = row.findViewById(R.id.item_image);
            if (!TextUtils.isEmpty(item.getImageUrl()))
                Picasso.get().load(item.getImageUrl()).into(image);
            // The tag carries the item to onClick, which uses it to tell item rows from other
            // clicks.
            row.setTag(item);
            row.setOnClickListener(this);
            itemsContainer.addView(row);
        }
    }

    @Override
    public void onClick(View v) {
        // Views without a WatchListenItem tag go to the base handler.
        if (v.getTag() instanceof WatchListenItem) {
            WatchListenItem item = (WatchListenItem) v.getTag();
            // A row with no URL still closes the pop-up without opening anything.
            if (!TextUtils.isEmpty(item.getUrl()))
                YCUrlResolver.get().resolveUrl(item.getUrl(), this);
            // Closes right after handing the URL to the resolver, which is given this activity as
            // its context.
            finish();
        } else {
            super.onClick(v);
        }
    }
}
