/*
 * Keeps PhotoThumbsActivity's loading but also parses the gallery into a PhotoData and shows it as
 * a three-column RecyclerView grid. populate reads photoData, so loadWithNode must already have
 * run. Subclasses replace populateViews and populate and reuse showBanner, onClick and
 * openSlideshow. A tap on a grid child opens the slideshow over every photo, starting at that one;
 * any other click goes to the parent.
 */
package com.belravel.nba.mobile.media.photos;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.media.photos.adapter.PhotoThumbsAdapter;
import com.belravel.nba.mobile.media.photos.data.Photo;
import com.belravel.nba.mobile.media.photos.data.PhotoData;
import com.belravel.nba.mobile.media.photos.slideshow.PhotoSlideshowActivity;
import com.belravel.nba.mobile.media.photos.slideshow.SlideshowPhoto;
import com.belravel.nba.mobileapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The gallery as one scrolling grid of square thumbnails instead of pages; it loads the same
 * gallery from the same extras as PhotoThumbsActivity. A tap opens the slideshow at that photo.
 */
public class RedesignPhotoThumbsActivity extends PhotoThumbsActivity {

    /**
     * The column count is shared with the subclass, which uses it both for its grid and for the
     * width of full-span rows.
     */
    protected static final int GRID_COLUMNS = 3;

    protected PhotoData photoData;
    protected RecyclerView recyclerView;
    protected ImageView bannerView;
    private PhotoThumbsAdapter adapter;

    @Override
    protected void loadWithNode(Node rootNode) {
        // The parent's loading runs first, and then the same node is parsed again into photoData.
        super.loadWithNode(rootNode);
        photoData = new PhotoData(rootNode);
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.photo_thumbs_redesign_activity);
        bannerView = findViewById(R.id.photo_thumbs_banner);
        recyclerView = findViewById(R.id.thumbs_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, GRID_COLUMNS));
        adapter = new PhotoThumbsAdapter(this, getAnalyticsMajorString(), getAnalyticsMinorString());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void populate() {
        showBanner();
        adapter.updateData(photoData);
        adapter.notifyDataSetChanged();
    }

    protected void showBanner() {
        // The banner is hidden by default and shown only for replay galleries with a non-empty
        // banner url, which Picasso loads into it.
        bannerView.setVisibility(View.GONE);
        if (photoData.replay_photos && !TextUtils.isEmpty(photoData.bannerUrl)) {
            bannerView.setVisibility(View.VISIBLE);
            Picasso.get().load(photoData.bannerUrl).into(bannerView);
        }
    }

    @Override
    public void onClick(View v) {
        // Only direct children of the recycler view count as thumbnail taps. Any other view, or a
        // click before the recycler view exists, gets NO_POSITION.
        int position = recyclerView == null || v.getParent() != recyclerView
                ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(v);
        // Positions at or beyond photoData.size() fall through to the parent's handler instead of
        // indexing the list.
        if (position != RecyclerView.NO_POSITION && position < photoData.size()) {
            openSlideshow(photoData.get(position));
            return;
        }
        super.onClick(v);
    }

    /** Opens the slideshow over the whole gallery, starting at the tapped photo. */
    protected void openSlideshow(Photo photo) {
        Intent launchIntent = getIntent();
        // Every photo, ads included, is copied into a serializable SlideshowPhoto so that the
        // whole gallery can travel in the intent.
        ArrayList<SlideshowPhoto> photos = new ArrayList<>();
        for (Photo p : photoData)
            photos.add(new SlideshowPhoto(p));
        String date = launchIntent.getStringExtra(EXTRA_DATE);
        String playerId = launchIntent.getStringExtra(EXTRA_PLAYER_ID);

        Intent slideshowIntent = new Intent(this, PhotoSlideshowActivity.class);
        slideshowIntent.putExtra("Photo slideshow activity extra photos", photos);
        slideshowIntent.putExtra("YinzMenuActivity title param", photoData.title);
        // Photo does not override equals, so indexOf finds the tapped object itself, and that
        // position becomes the start index.
        slideshowIntent.putExtra("phto slidehow activity extra start index", photoData.indexOf(photo));
        // A missing date is sent as an empty string, while the player id and the id are added only
        // when present.
        slideshowIntent.putExtra("photo slideshow activity extra date", date == null ? "" : date);
        if (playerId != null) slideshowIntent.putExtra("photo slideshow activity extra player id", playerId);
        if (id != null) slideshowIntent.putExtra("YinzMenuActivity id param", id);
        slideshowIntent.putExtra("photo slideshow activity extra slideshow type",
                GalleryType.fromString(launchIntent.getStringExtra(EXTRA_GALLERY_TYPE)).toString());
        startActivity(slideshowIntent);
    }
}
