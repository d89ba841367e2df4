/*
 * Loads one media feed, flattens its groups into a single row list of group titles and items, and
 * plays an item when it is tapped. Extras read in onCreate choose the feed path, query parameters
 * and title before the loading base class fetches the feed. loadWithNode parses the feed, and
 * populate rebuilds the rows and numbers each item for analytics. The static playMediaItem and
 * getIntentToPlayMediaItem pick the screen for each item type and can be called from any context.
 */
package com.belravel.nba.mobile.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.CarrierData;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.media.blogs.BlogActivity;
import com.belravel.nba.mobile.media.data.MediaData;
import com.belravel.nba.mobile.media.data.MediaGroup;
import com.belravel.nba.mobile.media.news.NewsActivity;
import com.belravel.nba.mobile.media.photos.PhotoThumbsActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.video.VideoPlayerActivity;
import com.belravel.nba.mobile.video.ima.ImaVideoPlayerActivity;
import com.belravel.nba.mobileapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A media feed (news, videos, galleries, audio, blogs) listed by group; a tap plays the item in the
 * screen for its type. The static helpers are how every other screen plays a media item.
 */
public class MediaActivity extends LoadingActivity implements AdapterView.OnItemClickListener
{
	public static final String EXTRA_IS_LIVE = "Media Activity extra is live";
	public static final String EXTRA_PARAM_STRING = "Media Activity param string";
	public static final String EXTRA_INCLUDE_LIVE_MEDIA = "Media Activity extra include live media seg button";
	public static final String EXTRA_LINK_LABEL = "Extra default button link label";
	public static final String EXTRA_PATH = "YinzMenuActivity path param";
	public static final String EXTRA_TITLE = "YinzMenuActivity title param";

	/** Builds the intent for Turner-hosted videos; set by the app's integrations. */
	public static TurnerLauncherInterface turnerVideoLauncher;
	/** Sends videos to the test player instead of the regular ones. */
	public static boolean MP_VIDEO = false;
	/** Lists use the wide thumbnail layouts. */
	public static boolean USE_WIDE_THUMBNAILS = false;

	/**
	 * Picks the live or long media path when no explicit path is given.
	 */
	private boolean isLive;
	private String paramString;
	private String path;
	private MediaData mediaData;
	/**
	 * Mixed rows: a String is a group header and a MediaItem is an item. The adapter, click
	 * handler and view types all go by that type.
	 */
	private final ArrayList<Object> rows = new ArrayList<>();
	private MediaListAdapter adapter;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Read before super.onCreate, which may start the load that uses them.
		Intent intent = getIntent();
		if (intent != null)
		{
			isLive = intent.getBooleanExtra(EXTRA_IS_LIVE, false);
			paramString = intent.getStringExtra(EXTRA_PARAM_STRING);
			path = intent.getStringExtra(EXTRA_PATH);
			mTitle = intent.getStringExtra(EXTRA_TITLE);
		}
		// Falls back to the generic media title when the intent gives none. populate may still
		// replace it with the feed's title.
		if (TextUtils.isEmpty(mTitle))
			mTitle = getString(R.string.media);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void populateViews()
	{
		super.populateViews();
		setContentView(R.layout.media_activity);
		listView = findViewById(R.id.media_listview);
		adapter = new MediaListAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		View recycler = findViewById(R.id.media_list);
		if (recycler != null)
			recycler.setVisibility(View.GONE);
	}

	@Override
	protected int getLoadingPath()
	{
		return isLive ? R.string.LOADING_PATH_MEDIA_LIVE : R.string.LOADING_PATH_MEDIA_LONG;
	}

	@Override
	protected String getLoadingUrl()
	{
		// An explicit path replaces the resource path entirely.
		String loadPath = TextUtils.isEmpty(path) ? getString(getLoadingPath()) : path;
		String url = Config.getBaseUrl() + loadPath;
		if (!TextUtils.isEmpty(paramString))
			url += (url.contains("?") ? "&" : "?") + paramString;
		return url;
	}

	@Override
	protected boolean loadRequired()
	{
		return true;
	}

	@Override
	protected void loadWithNode(Node node)
	{
		mediaData = new MediaData(node);
	}

	@Override
	protected void populate()
	{
		super.populate();
		// Rows are rebuilt from scratch on every populate, so a repeated call leaves no stale
		// rows.
		rows.clear();
		if (mediaData != null)
		{
			// The feed's title is used only when the intent gave no title, so a caller's title
			// always wins.
			if (TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_TITLE)) && !TextUtils.isEmpty(mediaData.title))
				mTitle = mediaData.title;
			// Counts across all groups, so each item's minor resource is its position among all
			// items. Groups of 2 and 3 items get 0 to 4.
			int minor = 0;
			for (MediaGroup group : mediaData)
			{
				// Groups without a title add no header, and their items follow the previous
				// group's directly.
				if (!TextUtils.isEmpty(group.title))
					rows.add(group.title);
				for (MediaItem item : group)
				{
					item.setResourceMajor(getAnalyticsMajorString());
					item.setResourceMinor(Integer.toString(minor++));
					rows.add(item);
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected int getAnalyticsMajorResource()
	{
		return R.string.analytics_res_major_media;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Object row = rows.get(position);
		if (row instanceof MediaItem)
		{
			MediaItem item = (MediaItem) row;
			// Videos are reported under VOD, while other types keep the major resource set in
			// populate.
			playMediaItem(this, item, item.type == MediaItem.Type.VIDEO ? "VOD" : item.getResourceMajor());
		}
	}

	// ===========================
	// Playing an item
	// ===========================

	public static void playMediaItem(Context context, MediaItem item, String analyticsMajorRes)
	{
		playMediaItem(context, item, analyticsMajorRes, null);
	}

	/**
	 * Opens the item in the screen for its type. leagueParam, when given, is passed on to the
	 * screens that load by league.
	 */
	public static void playMediaItem(Context context, MediaItem item, String analyticsMajorRes, String leagueParam)
	{
		// A null context or item is ignored rather than thrown on.
		if (context == null || item == null)
			return;
		// Items that only link somewhere are opened through the url resolver, which starts the screen.
		if (item.type == MediaItem.Type.CARD || item.type == MediaItem.Type.MULTIPLE)
		{
			// Card and multiple items with no url open nothing.
			if (!TextUtils.isEmpty(item.url))
				YCUrlResolver.get().resolveUrl(item.url, context);
			return;
		}
		Intent intent = getIntentToPlayMediaItem(context, item, analyticsMajorRes);
		// A null intent means the type has no player and no url to resolve.
		if (intent == null)
			return;
		if (!TextUtils.isEmpty(leagueParam))
			intent.putExtra("YinzMenuActivity league param", leagueParam);
		// Starting an activity from a context that is not an activity needs
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof android.app.Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** The intent that plays the item, or null when its type has no player. */
	public static Intent getIntentToPlayMediaItem(Context context, MediaItem item, String analyticsMajorRes)
	{
		Intent intent;
		// A missing type is treated as news.
		MediaItem.Type type = item.type == null ? MediaItem.Type.NEWS : item.type;
		switch (type)
		{
			case VIDEO:
				// Turner videos go to the integration's launcher when one is set, and its intent
				// is returned without the shared extras added below. Other videos go to the IMA
				// player.
				if (turnerVideoLauncher != null && item.video_type == MediaItem.VideoType.TURNER)
					return turnerVideoLauncher.launchVideo(context, item, analyticsMajorRes, false);
				intent = new Intent(context, ImaVideoPlayerActivity.class);
				intent.putExtra(ImaVideoPlayerActivity.EXTRA_ITEM, item);
				intent.putExtra(ImaVideoPlayerActivity.EXTRA_ANALYTICS_MAJOR_RES, analyticsMajorRes);
				intent.putExtra(ImaVideoPlayerActivity.EXTRA_ANALYTICS_MINOR_RES, item.id);
				intent.putExtra(ImaVideoPlayerActivity.EXTRA_IS_LIVE, item.live_now);
				break;
			case AUDIO:
				intent = new Intent(context, VideoPlayerActivity.class);
				intent.putExtra("Video player activity extra url", item.url);
				intent.putExtra("Video player activity extra analytics major res", analyticsMajorRes);
				intent.putExtra("Video player activity extra analytics minor res", item.id);
				break;
			case PHOTOS:
				intent = new Intent(context, PhotoThumbsActivity.class);
				intent.putExtra("YinzMenuActivity id param", item.id);
				intent.putExtra("YinzMenuActivity title param", item.title);
				intent.putExtra(PhotoThumbsActivity.EXTRA_GALLERY_TYPE, PhotoThumbsActivity.GalleryType.MEDIA.toString());
				break;
			case BLOG:
				intent = new Intent(context, BlogActivity.class);
				intent.putExtra(BlogActivity.EXTRA_ID, item.id);
				intent.putExtra(BlogActivity.EXTRA_TYPE, BlogActivity.BlogType.STORY.toString());
				// The blog screen titles itself before its story loads, from this title.
				intent.putExtra("YinzMenuActivity title param", item.title);
				break;
			case NEWS:
				intent = NewsActivity.getIntent(context, item.id);
				break;
			default:
				if (TextUtils.isEmpty(item.url))
					return null;
				// Other types are resolved from their url without launching, and they return
				// before the shared extras are added.
				return YCUrlResolver.get().resolveUrl(item.url, context, URLResolver.LaunchType.DO_NOT_LAUNCH);
		}
		// Every branch that breaks out of the switch gets these shared analytics extras.
		intent.putExtra("YinzMenuActivity major res param", analyticsMajorRes);
		intent.putExtra("YinzMenuActivity minor res param", item.id);
		DLog.v("MediaActivity", "playing " + type + " item " + item.id);
		return intent;
	}

	/** The message shown when an item is exclusive to another wireless carrier's customers. */
	public static String getCarrierMessage(Context context)
	{
		// With no exclusive carrier configured, the carrier name is empty.
		String carrier = BaseConfig.EXCLUSIVE_CARRIER != null
				? CarrierData.WirelessCarrier.fullCarrierName(BaseConfig.EXCLUSIVE_CARRIER)
				: "";
		return "This content is available only to " + carrier + " customers.";
	}

	// ===========================
	// The list
	// ===========================

	private class MediaListAdapter extends BaseAdapter
	{
		private static final int ROW_HEADER = 0, ROW_NEWS = 1, ROW_VIDEO = 2, ROW_PHOTOS = 3;

		@Override
		public int getCount()
		{
			return rows.size();
		}

		@Override
		public Object getItem(int position)
		{
			return rows.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public int getViewTypeCount()
		{
			// Must match the four ROW_ constants, because ListView keeps a separate recycle pool
			// per view type.
			return 4;
		}

		@Override
		public int getItemViewType(int position)
		{
			Object row = rows.get(position);
			if (!(row instanceof MediaItem))
				return ROW_HEADER;
			MediaItem.Type type = ((MediaItem) row).type;
			// Audio shares the video row layout.
			if (type == MediaItem.Type.VIDEO || type == MediaItem.Type.AUDIO)
				return ROW_VIDEO;
			if (type == MediaItem.Type.PHOTOS)
				return ROW_PHOTOS;
			return ROW_NEWS;
		}

		@Override
		public boolean isEnabled(int position)
		{
			// Headers are not clickable, but onItemClick still checks the row type.
			return rows.get(position) instanceof MediaItem;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			int viewType = getItemViewType(position);
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			if (viewType == ROW_HEADER)
			{
				View v = convertView != null ? convertView : inflater.inflate(R.layout.list_item_header_simple, parent, false);
				((TextView) v.findViewById(R.id.list_item_header_simple_header)).setText((String) rows.get(position));
				return v;
			}
			int layout = viewType == ROW_VIDEO ? R.layout.video_item_view
					: viewType == ROW_PHOTOS ? R.layout.photos_item_view : R.layout.news_item_view;
			// A recycled view always has the same layout, since ListView only passes a convertView
			// of the same view type.
			View v = convertView != null ? convertView : inflater.inflate(layout, parent, false);
			MediaItem item = (MediaItem) rows.get(position);
			((TextView) v.findViewById(R.id.media_item_title)).setText(item.title);
			TextView description = v.findViewById(R.id.media_item_description);
			// The three item layouts differ in which views they have, so each optional view is
			// null-checked.
			if (description != null)
				description.setText(item.description);
			TextView date = v.findViewById(R.id.media_item_date);
			if (date != null)
				date.setText(item.date_formatted);
			ImageView image = v.findViewById(R.id.media_item_image);
			String imageUrl = item.getImageUrl();
			if (image != null && !TextUtils.isEmpty(imageUrl))
				Picasso.get().load(imageUrl).into(image);
			View badge = v.findViewById(R.id.media_item_exclusive_carrier_badge);
			if (badge != null)
				badge.setVisibility(item.exclusive ? View.VISIBLE : View.GONE);
			return v;
		}
	}
}
