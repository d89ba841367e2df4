/*
 * Shows a news feed built from media for each of the user's favorite players, newest first. On
 * every resume it re-reads the favorites that FavoritePlayerListActivity serializes to a private
 * file, then starts one DataLoader per player. Each loader's result is merged into one shared list
 * under a lock, skipping items already present and re-sorting, and each populate step hands a
 * snapshot of that list to the adapter. The personalize button opens the favorites screen, whose
 * onPause writes the file before this screen resumes.
 */
package com.belravel.nba.mobile.personalization;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.fragment.DataLoader;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.home.recycler.MediaRecyclerViewAdapter;
import com.belravel.nba.mobile.personalization.data.FavoritePlayer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MyFeedActivity extends YinzMenuActivity implements View.OnClickListener {

    public static String EXTRA_NAME = "my feed activity title";
    private String name;
    private RecyclerView recyclerView;
    private Comparator<MediaItem> comparator;
    private MediaRecyclerViewAdapter adapter;
    private LinearLayout personalizeButton;
    private ArrayList<MediaItem> mediaItems;
    private ArrayList<FavoritePlayer> selectedFavorites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        if(intent != null) {
            name = intent.getStringExtra(EXTRA_NAME);
        }

        setContentView(com.belravel.nba.mobileapp.R.layout.my_feed_activity);

        // The intent extra fills in the title only when none is already set.
        if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(name)) {
            mTitle = name;
        }

        personalizeButton = (LinearLayout) findViewById(com.belravel.nba.mobileapp.R.id.personalize_feed_button);
        personalizeButton.setOnClickListener(this);

        adapter = new MediaRecyclerViewAdapter();
        mediaItems = new ArrayList<>();

        recyclerView = (RecyclerView) findViewById(com.belravel.nba.mobileapp.R.id.media_content);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Newest items first
        comparator = new Comparator<MediaItem>() {
            @Override
            public int compare(MediaItem arg0, MediaItem arg1) {
                // Items without a date sort after dated items, and compare equal to each other.
                if(arg0.date == null || arg1.date == null){
                    if(arg0.date == null && arg1.date == null){
                        return 0;
                    }
                    return arg0.date == null ? 1 : -1;
                }
                // The arguments are reversed here, giving descending order: a later dateObject
                // sorts earlier.
                return arg1.dateObject.compareTo(arg0.dateObject);
            }
        };

        ((TextView)findViewById(com.belravel.nba.mobileapp.R.id.my_feed_subtext_lbl)).setText(getString(com.belravel.nba.mobileapp.R.string.my_feed_subtext, getString(com.belravel.nba.mobileapp.R.string.app_name)));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Other clicks are left to the base class, which already received them above.
        if(v.getId() == personalizeButton.getId()) {
            startActivity(new Intent(this, FavoritePlayerListActivity.class));
        }
    }

    /**
     * Clears and reloads each time the screen returns, so edits made on the favorites screen take
     * effect. With no favorites, no load is made and the list is emptied.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so results from the previous visit do not mix with the new ones.
        mediaItems.clear();
        try {
            FileInputStream fis = openFileInput(FavoritePlayerListActivity.favPlayerFileName);
            ObjectInputStream ois = new ObjectInputStream(fis);
            selectedFavorites = (ArrayList<FavoritePlayer>) ois.readObject();
            ois.close();
            fis.close();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            // A missing or unreadable file is treated as having no favorites.
            selectedFavorites = new ArrayList<>();
        }
        // The spinner is shown only when loads will run; with no favorites, fetchNewsItems just
        // shows the emptied list.
        if(selectedFavorites.size() > 0) {
            showSpinner();
        }
        fetchNewsItems();
    }

    private void fetchNewsItems(){
        // Every loader's callbacks share this one list object as their lock.
        final Object lock = mediaItems;
        if(selectedFavorites.size() == 0){
            // With no favorites the adapter gets an empty array, clearing items left from a
            // previous visit.
            MediaItem[] arr = mediaItems.toArray(new MediaItem[mediaItems.size()]);
            adapter.setItems(arr);
            adapter.notifyDataSetChanged();
        }else {
            int i = 0;
            for (final FavoritePlayer favoritePlayer : selectedFavorites) {
                // One loader per favorite; its index in the favorites list is passed as the first
                // argument and its player ID as the loading id.
                DataLoader loader = new DataLoader(i, this) {
                    @Override
                    protected int getLoadingPath() {
                        return com.belravel.nba.mobileapp.R.string.LOADING_PATH_PLAYER_MEDIA;
                    }

                    @Override
                    protected String getLoadingId() {
                        return favoritePlayer.playerID;
                    }
                };
                DataLoader.LoadFunctionWrapper wrapper = new DataLoader.LoadFunctionWrapper() {
                    @Override
                    public void loadCallback(Node result) {
                        DLog.v("LOADER_TYPE_MEDIA loaded");

                        // The lock is the shared list itself, so the adds and the sort from every
                        // loader are serialized.
                        synchronized (lock) {
                        for (Node mediaSection : result.getChildrenWithName("MediaSection")) {
                            for (Node item : mediaSection.getChildrenWithName("Item")) {
                                MediaItem mi = new MediaItem(item);
                                // Items already present, such as one story tagged for two
                                // favorites, are skipped; the check relies on MediaItem equality
                                // and scans the list for each item.
                                boolean alreadyContains = mediaItems.contains(mi);
                                if (!alreadyContains)
                                    mediaItems.add(mi);
                            }
                        }
                            Collections.sort(mediaItems, comparator);
                        }
                    }

                    @Override
                    public void loadJSONCallback(String jsonString) {

                    }

                    @Override
                    public void populateCallback() {
                        final MediaItem[] arr;
                        synchronized (lock) {
                            // The snapshot is taken under the lock so the adapter gets a
                            // consistent array while another loader may still be adding.
                            arr = mediaItems.toArray(new MediaItem[mediaItems.size()]);
                        }
                        adapter.setItems(arr);
                        // Hiding the spinner and notifying the adapter run on the UI thread; the
                        // first loader to populate hides the spinner.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideSpinner();
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                };

                i++;
                loader.dispatchLoad(wrapper, false);
            }
        }
    }

    @Override
    public String getAnalyticsMajorString()
    {
        // Fixed name this screen reports to the base class for analytics.
        return "MY_FEED";
    }
}
