/*
 * Shows a gallery's photos as a grid of thumbnails, four per row, and opens a slideshow when one
 * is tapped. Intent extras set the gallery type and ids, which choose the loading URL and
 * analytics strings. The loaded node is parsed into `PhotoData`, a list of `Photo`. More than
 * `PAGE_MAX_THUMB_COUNT` photos are split into pages that the title-bar arrows step through.
 * Thumbnails not yet in memory are fetched through `ThumbnailCache` or read from local files, and
 * `photoToView` lets each late-arriving bitmap find its `ImageView`.
 */
package com.belravel.nba.mobile.media.photos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.media.photos.data.Photo;
import com.belravel.nba.mobile.media.photos.data.PhotoData;
import com.belravel.nba.mobile.media.photos.slideshow.PhotoSlideshowActivity;
import com.belravel.nba.mobile.media.photos.slideshow.SlideshowPhoto;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PhotoThumbsActivity extends LoadingActivity implements View.OnClickListener, ImageCache.ImageCacheListener {
	/**
	 * Together with `Config.CANNED`, this makes thumbnails load from local file paths instead of
	 * through `ThumbnailCache`.
	 */
	private static boolean CANNED_THUMBS = true;
	
	public enum GalleryType {
		MEDIA, PLAYER, CHEER_GALLERY, CHEER_ROSTER, INSTAGRAM;

		/**
		 * Matching ignores case and the argument must be non-null. An empty string maps to
		 * `MEDIA`, and any value that matches nothing falls through to `CHEER_ROSTER`.
		 */
		public static GalleryType fromString(String string) {
			if (string.equalsIgnoreCase(MEDIA.toString())
					|| string.equalsIgnoreCase(""))
				return MEDIA;
			else if (string.equalsIgnoreCase(PLAYER.toString()))
				return PLAYER;
			else if (string.equalsIgnoreCase(INSTAGRAM.toString()))
				return INSTAGRAM;
			else if(string.equalsIgnoreCase(CHEER_GALLERY.toString()))
				return CHEER_GALLERY;
			else
				return CHEER_ROSTER;
		}
	}

	public static final String EXTRA_GALLERY_TYPE = "Photo thumbs activity extra gallery type";
	public static final String EXTRA_DATE = "Photo thumbs activity extra date";
	public static final String EXTRA_PLAYER_ID = "Photo thumbs activity extra player id";

	/**
	 * Serves both as the count above which paging starts and as the size of each page.
	 */
	public static int PAGE_MAX_THUMB_COUNT = 16;

	private GalleryType type;

	private String date;
	private String playerId;
	private String galleryId;

	private PhotoData data;

	/**
	 * Set in `loadWithNode`; `page_count` stays 1 and `photos_for_page` stays unbuilt unless this
	 * exceeds `PAGE_MAX_THUMB_COUNT`. `current_page` is 1-based.
	 */
	private int gallery_photo_count;
	private int page_count = 1;
	private int current_page = 1;
	private ArrayList<ArrayList<Photo>> photos_for_page;

	private ViewGroup rowsFrame;
	private ImageView bannerView;
	private View pageLeft;
	private View pageRight;

	/**
	 * Filled as rows are built, so an image callback can find and update the view showing its
	 * photo.
	 */
	private Map<Photo, ImageView> photoToView;
	private ArrayList<Photo> showing_photos;
	/**
	 * Running position handed to each thumbnail on the current page; reset to 0 whenever rows are
	 * rebuilt.
	 */
	private int counter = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// These fields are filled before `super.onCreate`, and the loading and analytics overrides
		// below switch on `type`, which would throw if it were still null when they run.
		Intent intent = getIntent();

		if (intent.hasExtra("YinzMenuActivity title param")) {
	        mTitle = intent.getStringExtra("YinzMenuActivity title param");
	    }
		if (intent.hasExtra("YinzMenuActivity major res param")) {
	        analyticsMajorRes = intent.getStringExtra("YinzMenuActivity major res param");
	    }
		if (intent.hasExtra("YinzMenuActivity minor res param")) {
	        analyticsMinorRes = intent.getStringExtra("YinzMenuActivity minor res param");
	    }
		if (intent.hasExtra("YinzMenuActivity path param")) {
	        path = intent.getStringExtra("YinzMenuActivity path param");
	    }
		if (intent.hasExtra("YinzMenuActivity id param")) {
	        id = intent.getStringExtra("YinzMenuActivity id param");
	    }
		if (intent.hasExtra("YinzMenuActivity url param")) {
	        url = intent.getStringExtra("YinzMenuActivity url param");
	    }
		
		// `MEDIA` and `INSTAGRAM` galleries take their id from the generic id extra.
		galleryId = id;
		date = intent.getStringExtra(EXTRA_DATE);
		playerId = intent.getStringExtra(EXTRA_PLAYER_ID);
		type = GalleryType.fromString(intent.getStringExtra(EXTRA_GALLERY_TYPE));

		super.onCreate(savedInstanceState);
	}

	@Override
	protected String getLoadingUrl() {
		// Joins the league's base URL, the path and the loading id. For example, an `INSTAGRAM`
		// gallery with id `7` ends in `?teamId=7`.
		if (path != null)
			return BaseConfig.getBaseUrl(getOverrideLeagueString()) + path + getLoadingId();
		else
			return null;
	}

	@Override
	protected int getLoadingPath() {
		switch(type)
		{
			case PLAYER:
				return R.string.LOADING_PATH_PLAYER_PHOTOS;
			case MEDIA:
				return R.string.LOADING_PATH_PHOTOS;
			case INSTAGRAM:
				return R.string.LOADING_PATH_INSTAGRAM;
			// The two cheer types share the generic photos path.
			default:
				return R.string.LOADING_PATH_PHOTOS;
		}
	}

	@Override
	protected String getLoadingId() {
		switch(type)
		{
			case PLAYER:
				return playerId;
			case MEDIA:
				return galleryId;
			case INSTAGRAM:
				// Instagram passes its id as a query parameter rather than as a path segment.
				return galleryId != null ? "?teamId=" + galleryId : null;
			default:
				return null;
		}
	}
	
	@Override
	protected void loadWithNode(Node rootNode) {		
		data = new PhotoData(rootNode);
		gallery_photo_count = data.size();
	}

	@Override
	protected void populateTitlebar() {
		super.populateTitlebar();
		// The arrows stay invisible until `populate` finds more than one page.
		View view = inflate.inflate(R.layout.titlebar_split_arrows,
				null);
		titlebar.setLeftView(view);
		pageLeft = view.findViewById(R.id.titlebar_arrows_left);
		pageLeft.setVisibility(View.INVISIBLE);
		pageRight = view.findViewById(R.id.titlebar_arrows_right);
		pageRight.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void populateViews() {
		setContentView(R.layout.photo_thumbs_activity);
		rowsFrame = (ViewGroup) findViewById(R.id.photo_thumbs_frame);
		bannerView = (ImageView) findViewById(R.id.photo_thumbs_banner);
	}

	@Override
	protected void populate() {
		// The banner stays hidden until a bitmap is handled. For replay galleries, a cached banner
		// is formatted at once, and otherwise it is fetched and handled in `onImageRetreived`.
		bannerView.setVisibility(View.GONE);
		if (data.replay_photos) {
			if (ImageCache.containsImageForUrl(data.bannerUrl)) {
				Bitmap bitmap = ImageCache.cachedImageForUrl(data.bannerUrl);
				format.formatImageView(bannerView, bitmap);
			} else {
				ImageCache.retreiveImage(mainHandler, data.bannerUrl, this, null);
			}
		}
		photoToView = new HashMap<Photo, ImageView>();
		// This is a ceiling division. For example, 35 photos gives 35/16 = 2 with remainder 3, so
		// 3 pages. Exactly 16 photos takes the single-page branch.
		if (gallery_photo_count > PAGE_MAX_THUMB_COUNT) {
			page_count = gallery_photo_count / PAGE_MAX_THUMB_COUNT;
			if (gallery_photo_count % PAGE_MAX_THUMB_COUNT != 0) {
				page_count++;
			}
			photos_for_page = divvyUpPhotos(data, page_count,
					PAGE_MAX_THUMB_COUNT);
			showing_photos = photos_for_page.get(current_page - 1);
			// A title passed in the intent wins; otherwise the page position is shown, or the
			// gallery title when there is one page.
			if (TextUtils.isEmpty(mTitle))
				setTitle(getResources().getString(R.string.photo_thumb, current_page,
					page_count));
		} else {
			showing_photos = data;
			if (TextUtils.isEmpty(mTitle))
				setTitle(data.title);
		}
		populateRows(showing_photos);
		// The arrows are shown and wired only when there is more than one page.
		if (page_count > 1) {
			pageLeft.setVisibility(View.VISIBLE);
			pageRight.setVisibility(View.VISIBLE);
			pageLeft.setOnClickListener(this);
			pageRight.setOnClickListener(this);
		}
	}

	/**
	 * Fills pages in order, moving to the next page whenever the running index reaches a multiple
	 * of `page_thumb_count`. For example, 35 photos over 3 pages gives indexes 0–15, 16–31 and
	 * 32–34. Any page beyond the photos stays empty.
	 */
	private ArrayList<ArrayList<Photo>> divvyUpPhotos(
			ArrayList<Photo> photos, int page_count, int page_thumb_count) {

		ArrayList<ArrayList<Photo>> photosForPage = new ArrayList<ArrayList<Photo>>(
				page_count);
		int index = 0;
		for (int i = 0; i < page_count; i++) {
			ArrayList<Photo> pageArray = new ArrayList<Photo>(page_thumb_count);
			while (index < photos.size()) {
				pageArray.add(photos.get(index));
				index++;
				if (index % page_thumb_count == 0) {
					break;
				}
			}
			photosForPage.add(pageArray);
		}
		return photosForPage;
	}

	/**
	 * One row per four photos. For example, 10 photos make rows starting at 0, 4 and 8, and the
	 * last row fills two slots.
	 */
	private void populateRows(ArrayList<Photo> photos) {
		rowsFrame.removeAllViews();
		counter = 0;
		for (int i = 0; i < photos.size(); i += 4) {
			rowsFrame.addView(getThumbsRow(photos, i, photoToView));
		}
	}

	private View getThumbsRow(ArrayList<Photo> photos, int startIndex,
			Map<Photo, ImageView> photoToView) {
		View row = inflate.inflate(R.layout.photo_thumbs_row, null);
		int[] ids = new int[] { R.id.photo_thumbs_row_thumb_0,
				R.id.photo_thumbs_row_thumb_1, R.id.photo_thumbs_row_thumb_2,
				R.id.photo_thumbs_row_thumb_3 };

		for (int i = 0; i < ids.length; i++) {
			int index = startIndex + i;
			// Slots past the end of the list are left as inflated.
			if (index < photos.size()) {
				Photo photo = photos.get(index);
				photo.counter = counter;
				counter++;
				ImageView imageView = format.formatImageView(row, ids[i],
						photo.thumb);
				imageView.setOnClickListener(this);
				if (!photo.isAd && !TextUtils.isEmpty(photo.description))
					imageView.setContentDescription(photo.description);
				photoToView.put(photo, imageView);
				// The tag is how `onClick` tells a thumbnail from the arrows.
				imageView.setTag(photo);
				// thumbnails not yet in memory are loaded now
				if (photo.thumb == null) {
					// The canned path decodes synchronously from the file path in `thumbUrl`. The
					// cache path returns later, with the photo as its tag.
					if (Config.CANNED && CANNED_THUMBS) {
						loadCannedThumb(photo);
					} else {
						ThumbnailCache.retreiveImage(mainHandler, photo.thumbUrl,
							this, photo);
					}
				}
			}
		}
		return row;
	}

	@Override
	public void onClick(View v) {
		// Clicks on the first or last page return early, which also skips `super.onClick`.
		if (v.equals(pageLeft)) {
			if (current_page == 1) {
				return;
			}
			decrementPage();
			titlebar.setCenterTitle("Group " + current_page + " of " + page_count);
		} else if (v.equals(pageRight)) {
			if (current_page == page_count) {
				return;
			}
			incrementPage();
			titlebar.setCenterTitle("Group " + current_page + " of " + page_count);
		} else {
			if (v.getTag() instanceof Photo) {
				Photo photo = (Photo) v.getTag();
				// The slideshow receives only the current page's photos, and its start index is
				// the tapped photo's position within that page.
				ArrayList<SlideshowPhoto> photosForSlideshow = new ArrayList<SlideshowPhoto>();
				for (Photo p : showing_photos)
					photosForSlideshow.add(new SlideshowPhoto(p));

				Intent slideshowIntent = new Intent(this,
						PhotoSlideshowActivity.class);
				slideshowIntent.putExtra(
						"Photo slideshow activity extra photos",
						photosForSlideshow);
				slideshowIntent.putExtra("YinzMenuActivity title param", data.title);
				slideshowIntent.putExtra("phto slidehow activity extra start index",
						showing_photos.indexOf(photo));
				// A null date is sent as an empty string, and player and gallery ids are added
				// only when set.
				slideshowIntent.putExtra("photo slideshow activity extra date", date == null ? "" : date);
				if (playerId != null) slideshowIntent.putExtra("photo slideshow activity extra player id", playerId);
				if (galleryId != null) slideshowIntent.putExtra("YinzMenuActivity id param", galleryId);
				slideshowIntent.putExtra("photo slideshow activity extra slideshow type",
						type.toString());
				super.startActivity(slideshowIntent);
			}
		}
		super.onClick(v);
	}

	/**
	 * Callers check the page bounds first; the rebuild is posted to the UI thread.
	 */
	private void decrementPage() {
		current_page--;
		showing_photos = photos_for_page.get(current_page - 1);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				populateRows(showing_photos);
			}
		});
	}

	private void incrementPage() {
		current_page++;
		showing_photos = photos_for_page.get(current_page - 1);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				populateRows(showing_photos);
			}
		});
	}

	/**
	 * Synchronized because both cache callbacks and `loadCannedThumb` call it. The banner URL is
	 * checked first; any other result applies only when tagged with a `Photo`.
	 */
	@Override 
	public synchronized void onImageRetreived(String url, Bitmap bitmap, Object tag) {
		if (data != null && url.equals(data.bannerUrl)){
			if (setBannerAdBitmap(bitmap))
				bannerView.setVisibility(View.VISIBLE);
		}
		else{
			if (tag instanceof Photo) {
				Photo photo = (Photo) tag;
				// The bitmap is kept on the photo, so later page rebuilds format it directly.
				photo.thumb = bitmap;
				if (photoToView.containsKey(photo)) {
					format.formatImageView(photoToView.get(photo), photo.thumb);
				}
			}
		}
	}

	/**
	 * Scales to the display width while keeping the aspect ratio. For example, 600×100 at width
	 * 1080 becomes 1080×180. A null bitmap returns false, so the banner stays hidden.
	 */
	private boolean setBannerAdBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			bitmap = Bitmap.createScaledBitmap(bitmap, Config.DISPLAY_WIDTH, 
					Config.DISPLAY_WIDTH * bitmap.getHeight() / bitmap.getWidth(), true);
			if (bitmap != null){
				bannerView.setImageBitmap(bitmap);
				return true;
			}
		}
		return false;
	}

	/**
	 * A missing or unreadable file leaves the thumbnail unset; the stream is closed in every case.
	 */
	private void loadCannedThumb(Photo photo) {
		File f = new File(photo.thumbUrl);
		InputStream stream = null;
		try {
			stream = new FileInputStream(f);
			Bitmap bitmap = BitmapFactory.decodeStream(stream);
			onImageRetreived(photo.thumbUrl, bitmap, photo);
		} catch (FileNotFoundException e) {
			
		} catch (SecurityException e) {
			
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				
				}
			}	
		}
	}

	@Override
	public void onBackPressed() {
		// Empties the shared image cache before leaving.
		ImageCache.clearCache();
		super.onBackPressed();
	}

	@Override
	public String getAnalyticsMinorString() {
		// Player galleries report the player id; every other type reports the gallery id.
		switch(type)
		{
		case PLAYER:
			return playerId;
		default:
			return galleryId;
		}
	}

	@Override
	protected boolean usesRefreshButton() {
		return true;
	}

	@Override
	public boolean shouldAutoupdate() {
		return false;
	}
	
	@Override
	protected int getAnalyticsMajorResource() {
		switch (type) {
		case PLAYER:
			return R.string.analytics_res_major_player_photo_thumbs;
		default:
			return R.string.analytics_res_major_photo_thumbs;
		}
	}
}
