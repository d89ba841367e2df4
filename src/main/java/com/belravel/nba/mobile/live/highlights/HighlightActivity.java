/*
 * Shows a game's highlight videos as a list, with optional titlebar tabs and an overlay for users
 * outside the venue. onCreate copies intent extras into fields before calling the superclass, so
 * the loading hooks can read path and gameId. loadWithNode parses the response into the data
 * field, and populate turns it into a flat list of HighlightRow items for the HighlightAdapter, so
 * populate needs loadWithNode to have run first. For app ids picked by showOverlayOnHighlights, a
 * venue location check runs, and its callback updates the overlay and ads and then refreshes.
 * Static flags set from outside choose the titlebar layout, which rows appear and which screen
 * opens a tapped highlight.
 */
package com.belravel.nba.mobile.live.highlights;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.location.LocationCache;
import com.belravel.common.android.ui.Titlebar;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.live.cameras.CustomFencedCameraSelectionActivity;
import com.belravel.nba.mobile.live.cameras.FencedCameraSelectionActivity;
import com.belravel.nba.mobile.live.cameras.HighlightPlayerActivity;
import com.belravel.nba.mobile.live.cameras.drive.VideoDriveActivity;
import com.belravel.nba.mobile.live.highlights.data.Highlight;
import com.belravel.nba.mobile.live.highlights.data.HighlightData;
import com.belravel.nba.mobile.live.highlights.data.HighlightSection;
import com.belravel.nba.mobile.live.highlights.list.HighlightAdapter;
import com.belravel.nba.mobile.live.highlights.list.HighlightRow;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

/**
 * Handles list row taps through onItemClick; the image cache callback has an empty body.
 */
public class HighlightActivity extends GeoFencedVenueActivity implements AdapterView.OnItemClickListener, ImageCache.ImageCacheListener {

    /** intent parameters */
    public static final String
        /** a boolean parameter, indicating whether segmented tabs should be hidden */
            EXTRA_HIDE_TABS = "EXTRA_HIDE_TABS",
            EXTRA_GAME_ID = "Highlight activity extra game id",
            EXTRA_SHOW_OVERLAY = "EXTRA_SHOW_OVERLAY"; //whether to show the instruction drawable on top of the activity

    /** LIVE_MEDIA_COMBO: whether combo tab header will be used;
     * SEGMENTED_FEATURE: Whether segmented live video will be used */
    public static boolean LIVE_CAMERAS_DISABLED = false, SEGMENTED_FEATURE = false, LIVE_MEDIA_COMBO = false, USE_NEW_PLAYER = false;

    public static ArrayList<Integer> canned_resources = null;
    /**
     * Fallback title that populateTitlebar uses when mTitle is empty; if this is empty too, the
     * live_video string is used.
     */
    public static String LIVE_TITLE = "";

    private TextView titlebarButtonLeft, titlebarButtonCenter, titlebarButtonRight;

    private ImageView instruction_overlay_image_view;

    private ListView list;
    private HighlightAdapter listAdapter;

    private HighlightData data;

    /**
     * gameId comes from the generic id extra. showOverlay turns on the instruction overlay only
     * when it equals "yes" exactly; null or any other value leaves it hidden.
     */
    private String gameId, showOverlay;

    private boolean alreadyPromptedLBS, alreadyPromptedGPS, hideTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that mTitle, path, id and url are already set
        // if the base class uses them while it creates the screen.
        Intent intent = super.getIntent();
        if (intent.hasExtra("YinzMenuActivity title param"))
            mTitle = intent.getStringExtra("YinzMenuActivity title param");

        if (intent.hasExtra("YinzMenuActivity major res param"))
            analyticsMajorRes = intent.getStringExtra("YinzMenuActivity major res param");

        if (intent.hasExtra("YinzMenuActivity minor res param"))
            analyticsMinorRes = intent.getStringExtra("YinzMenuActivity minor res param");

        if (intent.hasExtra("YinzMenuActivity path param"))
            path = intent.getStringExtra("YinzMenuActivity path param");

        if (intent.hasExtra("YinzMenuActivity id param"))
            id = intent.getStringExtra("YinzMenuActivity id param");
        
        if (intent.hasExtra("YinzMenuActivity url param"))
        {
            url = intent.getStringExtra("YinzMenuActivity url param");
        }
        
        // The same value serves as the loading id and the analytics minor string.
        gameId = id;

        if(intent.hasExtra(EXTRA_SHOW_OVERLAY)) {
            showOverlay = intent.getStringExtra(EXTRA_SHOW_OVERLAY);
        }

        // Defaults to false when the extra is absent; it only matters when LIVE_MEDIA_COMBO is off
        // and SEGMENTED_FEATURE is on.
        hideTabs = intent.getBooleanExtra(EXTRA_HIDE_TABS, false);

        super.onCreate(savedInstanceState);

        // Only the app ids accepted by showOverlayOnHighlights start a venue check on creation;
        // for other apps handleOverlay always hides the overlay.
        if(showOverlayOnHighlights(Config.APP_ID)) {
            initiateVenueCheck();
        }
    }

    private void initiateVenueCheck() {
        // A new check is requested if the venue lacks 4G, the cached location is older than
        // CACHE_EXPIRATION_MILLIS, or the user is outside the venue. The delay flag is true only
        // in the last case.
        boolean notInVenue = !userIsInVenue();

        //noinspection ConstantConditions
        if (!BaseConfig.VENUE_HAS_4G || LocationCache.isExpired(this, CACHE_EXPIRATION_MILLIS) || notInVenue)
        {
            performVenueCheck(true, true, notInVenue);
        }
    }

    private void performVenueCheck(boolean gpsEnabled, boolean lbsEnabled, boolean shouldDelay) {
        // Both GPS and LBS are requested. The result callback posts its work to the UI thread
        // because every step touches views.
        super.venueCheck(gpsEnabled, lbsEnabled, new GeoFencedVenueActivity.LocationUpdateListener() {
            @Override
            public void onLocationUpdated(boolean gpsUpdated, boolean lbsUpdated) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The overlay is updated before the refresh, so the user sees whether they
                        // are in the venue while the list reloads.
                        handleOverlay();

                        if (AdService.LOCATION_ADS_ENABLED) {
                            updateAd(true);
                        }
                        refresh(false, false);
                    }
                });
            }
        }, shouldDelay);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getLoadingPath() {
        return R.string.LOADING_PATH_HIGHLIGHTS;
    }

    @Override
    protected String getLoadingUrl() {
        // A null or empty path gives a null URL; otherwise the path is appended directly, so a
        // path of "/x" yields the base URL followed by "/x" with no separator added.
        if (!TextUtils.isEmpty(path))
        {
            return Config.getBaseUrl() + path;
        }
        return null;
    }

    @Override
    protected String getLoadingId() {
        return gameId;
    }

    @Override
    protected void loadWithNode(Node node) {
        // Replaces any earlier result; populate and handleOverlay both read this field, and
        // handleOverlay copes with it still being null.
        data = new HighlightData(node);
    }

    @Override
    protected void populateTitlebar() {
        super.populateTitlebar();

        // The combo header wins over SEGMENTED_FEATURE and ignores hideTabs. Here only the right
        // button gets a click listener, and the left one starts selected.
        if (LIVE_MEDIA_COMBO) {
            View layout = inflate.inflate(R.layout.live_video_titlebar_segmented_combo, null);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            titlebar.setCenterView(layout);

            // Setting buttons text and click listener
            titlebarButtonLeft = (TextView) layout.findViewById(R.id.button_segmented_left);
            titlebarButtonLeft.setText(resources.getString(R.string.live_combo_seg_left_text));
            titlebarButtonRight = (TextView) layout.findViewById(R.id.button_segmented_right);
            titlebarButtonRight.setText(resources.getString(R.string.live_combo_seg_right_text));

            titlebarButtonRight.setOnClickListener(this);

            setSegButtons(Titlebar.Position.LEFT);
        }
        else if (SEGMENTED_FEATURE && !hideTabs) {
            View layout = inflate.inflate(R.layout.live_video_titlebar_segmented_combo, null);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            titlebar.setCenterView(layout);

            // Setting buttons text and click listener
            titlebarButtonLeft = (TextView) layout.findViewById(R.id.button_segmented_left);
            titlebarButtonLeft.setText(getResources().getString(R.string.live_video));

            titlebarButtonLeft.setOnClickListener(this);

            titlebarButtonRight = (TextView) layout.findViewById(R.id.button_segmented_right);
            titlebarButtonRight.setText(getResources().getString(R.string.highlights));

            setSegButtons(Titlebar.Position.RIGHT);
        } else if(TextUtils.isEmpty(mTitle)){
            setTitle(!TextUtils.isEmpty(mTitle) ? mTitle : !TextUtils.isEmpty(LIVE_TITLE) ? LIVE_TITLE : getResources().getString(R.string.live_video));
        }
    }

    /**
     * Selects exactly one segment and deselects the others. The center button is skipped when it
     * is null.
     */
    private void setSegButtons(Titlebar.Position id) {
        switch (id) {
            case LEFT:
                titlebarButtonLeft.setSelected(true);

                if (titlebarButtonCenter != null)
                    titlebarButtonCenter.setSelected(false);

                titlebarButtonRight.setSelected(false);
                break;
            case CENTER:
                titlebarButtonLeft.setSelected(false);

                if (titlebarButtonCenter != null)
                    titlebarButtonCenter.setSelected(true);

                titlebarButtonRight.setSelected(false);
                break;
            case RIGHT:
                titlebarButtonLeft.setSelected(false);

                if (titlebarButtonCenter != null)
                    titlebarButtonCenter.setSelected(false);

                titlebarButtonRight.setSelected(true);
                break;
        }
    }

    @Override
    protected void populateViews() {
        // The layout must provide the list and the instruction overlay image view that are looked
        // up next.
        setContentView(R.layout.list_loading_activity);

        instruction_overlay_image_view = (ImageView)findViewById(R.id.instruction_overlay_image_view);

        list = (ListView) findViewById(R.id.list);
        listAdapter = new HighlightAdapter(this);
        list.setAdapter(listAdapter);
        list.setOnItemClickListener(this);

        // The overlay covers the list until it is tapped; the tap only hides it and does not
        // remove the view.
        if(showOverlay != null && showOverlay.equals("yes")) {
            instruction_overlay_image_view.setVisibility(View.VISIBLE);
            instruction_overlay_image_view.setImageResource(R.drawable.replay_overlay_mob);
            instruction_overlay_image_view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            instruction_overlay_image_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					instruction_overlay_image_view.setVisibility(View.GONE);
				}
			});
        }
    }

    /**
     * Each app-id check below compares against fixed ids and needs a non-null appId.
     */
    public static boolean alwaysShowDrivesItem(String appId) {
        return appId.equals("NFL_NE");
    }

    public static boolean showRewindListItem(String appId) {
        return appId.equals("NRL_VODWAR");
    }

    public static boolean showListItemDescriptions(String appId) {
        return appId.equals("NFL_NE");
    }

    public static boolean showOverlayOnHighlights(String appId)
    {
    	return appId.equals("NBA_NYK") || appId.equals("NHL_NYR") || appId.equals("WNBA_NYL");
    }
    
    @Override
    protected void populate() {
        // Builds the rows in order: an optional leading rewind or cameras row, then either
        // empty-state rows or each section followed by its highlights. Example: cameras on, two
        // sections with 3 and 1 highlights, the first with show_all_plays_link, gives cameras,
        // section, 3 highlights, drives, section, 1 highlight, which is 8 rows.
        ArrayList<HighlightRow> items = new ArrayList<HighlightRow>();

        // The rewind row replaces the cameras row; the cameras row appears only if live cameras
        // are enabled and the segmented header, which already links to cameras, is off.
        if (showRewindListItem(Config.APP_ID) && !Config.isNRLApp()) {
            items.add(new HighlightRow(HighlightRow.Type.REWIND));
        } else if (!LIVE_CAMERAS_DISABLED && !SEGMENTED_FEATURE) {
            items.add(new HighlightRow(HighlightRow.Type.CAMERAS, showListItemDescriptions(Config.APP_ID)));
        }

        // With no sections, the loop below adds nothing, so these rows form the whole list after
        // the optional first row.
        if (data.size() == 0) {
            if (alwaysShowDrivesItem(Config.APP_ID)) {
                items.add(new HighlightRow(HighlightRow.Type.DRIVES, showListItemDescriptions(Config.APP_ID)));
            }
            items.add(new HighlightRow(HighlightRow.Type.NO_HIGHLIGHTS, true, data.unavailable_text, data.unavailableImageUrl));
        }
        for (HighlightSection section : data) {
            items.add(new HighlightRow(section));
            for (Highlight highlight : section) {
                items.add(new HighlightRow(highlight));
            }
            // This drives row uses the single-argument constructor, so unlike the empty-state
            // drives row it does not take the descriptions flag.
            if (section.show_all_plays_link) {
                items.add(new HighlightRow(HighlightRow.Type.DRIVES));
            }
        }
        listAdapter.setItems(items);
        // Redraws the visible rows so they pick up the new items.
        list.invalidateViews();
        // Needs data and its unavailable_text to be non-null, since setOverlayText calls indexOf
        // on the text.
        setOverlayText(data.unavailable_text);
    }
    
    private void setOverlayText(String text)
    {
    	// Splits at the first newline: "Closed\nTry later" sets the header to "Closed" and the
    	// label to "Try later". Text with no newline goes only to the label and leaves the header
    	// as it was.
    	int end = text.indexOf('\n');
        if (end == -1) {
        	overlayLabel.setText(text);
        } else {
        	overlayHeader.setText(text.substring(0, end));
        	overlayLabel.setText(text.substring(end+1));
        }
    }

    /**
     * Inside the venue the list is shown; outside it, the overlay shows the loaded unavailable
     * text, or the generic feature_unavailable string if nothing has loaded yet.
     */
    private void handleOverlay() {
        if(showOverlayOnHighlights(Config.APP_ID)) {
            if (userIsInVenue()) {
                overlayView.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
            } else {
                overlayView.setVisibility(View.VISIBLE);
                if (data != null) {
                	setOverlayText(data.unavailable_text);
                } else {
                    overlayLabel.setText(getResources().getString(R.string.feature_unavailable));
                }
                // Taps on the overlay go to onClick, which passes them on to the superclass.
                overlayView.setOnClickListener(this);

                // A result of zero or less is taken as no such drawable, and the list then stays
                // as it was.
                int overlay_resource = ResourceCache.retrieveDrawableResourceId(this, "unavailable_overlay_background");
                if (overlay_resource > 0)
                {
	                // Hide `list` so we can show the background image instead
	                ImageView rvbg = (ImageView) overlayView.findViewById(RESOURCE_ID_OVERLAY_LOGO);
	                if(rvbg != null) {
	                    rvbg.setImageResource(overlay_resource);
	                    rvbg.setVisibility(View.VISIBLE);
	                    // INVISIBLE rather than GONE keeps the list's space in the layout behind
	                    // the background image.
	                    list.setVisibility(View.INVISIBLE);
	                }
                }
            }
        } else {
            overlayView.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // With the segmented header, the left tab swaps this screen for camera selection and
        // passes gameId, while the right tab only reselects itself. Without it, the refresh button
        // reruns the venue check before reloading. In every case the click is also passed to the
        // superclass.
        if (SEGMENTED_FEATURE) {
            if (v.equals(titlebarButtonLeft)) {
                setSegButtons(Titlebar.Position.LEFT);

                Intent i=null;
                if(BaseConfig.VENUE_CHECK_VERSION > 0){
                    i=new Intent(this, FencedCameraSelectionActivity.class);
                    i.putExtra("Camera selection activity extra game id", gameId);
                } else {
                    i = new Intent(this, FencedCameraSelectionActivity.class);
                    i.putExtra("Camera selection activity extra game id", gameId);
                }

                // Replacing the top activity rather than pushing one keeps the two tabs from
                // stacking on the back stack.
                NavigationManager.replaceTopActivity(this, i);
            } else if (v.equals(titlebarButtonRight)) {
                setSegButtons(Titlebar.Position.RIGHT);
            }
        }
        else if (v.equals(refreshButton)) {
            initiateVenueCheck();
            refresh(true, false);
        }

        super.onClick(v);
    }
    
    @Override
    protected boolean requestPositionFixWithLoad() {
    	return false;
    }
    
    @Override
    protected boolean reportLocationParameters() {
    	return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only highlight, cameras, rewind and drives rows act on a tap; section and no-highlights
        // rows fall through the switch and do nothing.
        HighlightRow row = listAdapter.itemAtIndex(position);
        switch (row.type) {
            case HIGHLIGHT:
                openHighlight(this, row.highlight);
                break;
            case CAMERAS:
                Intent i;
                if(BaseConfig.VENUE_CHECK_VERSION > 0){
                    i = new Intent(this, FencedCameraSelectionActivity.class);
                } else {
                    i = new Intent(this, FencedCameraSelectionActivity.class);
                }
                // The group id is passed only when the Config app check passes and a loading group
                // exists.
                if (Config.isNCAAApp() && getLoadingGroup() != null) {
                    i.putExtra("Extra string group id parameter value", getLoadingGroup());
                }

                startActivity(i);
                break;
            case REWIND:
                // The rewind screen is reached by resolving a fixed internal URL instead of
                // building an Intent directly.
                YCUrlResolver.get().resolveUrl(new YCUrl("yc://feature/CAMS_LIVE?path=/Live/Cameras/Rewind&title=REWIND"), this);
                break;
            case DRIVES:
                startActivity(new Intent(HighlightActivity.this, VideoDriveActivity.class));
                break;
        }
    }

    public static void openHighlight(Context context, Highlight highlight) {
        openHighlight(context, highlight, null);
    }

    /**
     * Picks the target in order: the new player with only the replay id when USE_NEW_PLAYER is
     * set; otherwise camera selection with id and title extras, or the custom builder when
     * Config.isAllBlacksApp() is true. A non-null overrideLeague is added to whichever intent was
     * built.
     */
    public static void openHighlight(Context context, Highlight highlight, String overrideLeague) {
        Intent i = null;

        if (USE_NEW_PLAYER) {
            i = new Intent(context, HighlightPlayerActivity.class);
            i.putExtra("Highlight Player extra replay id", highlight.id);
        } else if (!Config.isAllBlacksApp()) {
            i = new Intent(context, FencedCameraSelectionActivity.class);
        	i.putExtra("YinzMenuActivity id param", highlight.id);
            i.putExtra("YinzMenuActivity title param", highlight.title);
        } else {
            i = CustomFencedCameraSelectionActivity.buildIntent(context, highlight.id, highlight.title);
        }

        //if we want to play a highlight that isnt in the current league
        if (overrideLeague != null) {
            i.putExtra("YinzMenuActiivty override league param", overrideLeague);
        }

        context.startActivity(i);
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_highlights;
    }

    @Override
    public String getAnalyticsMinorString() {
        return gameId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Closes this screen only when the location-settings request returns OK; other results are
        // ignored.
        if(requestCode == REQUEST_LOC_SETTINGS && resultCode == RESULT_OK){
            DLog.v("Calling on ACtivty for result");
            finish();
        }
    }

    /**
     * These static factories take arguments, so they overload rather than override the instance
     * getIntent(); that is why onCreate calls super.getIntent().
     */
    public static Intent getIntent(Context context, boolean hideTabs) {
        return getIntent(context, hideTabs, null);
    }

    public static Intent getIntent(Context context, boolean hideTabs, String showOverlay) {
        Intent intent = new Intent(context, HighlightActivity.class);
        intent.putExtra(EXTRA_HIDE_TABS, hideTabs);
        // A null or empty value leaves out the extra, so populateViews keeps the instruction
        // overlay hidden.
        if (!TextUtils.isEmpty(showOverlay)) {
            intent.putExtra(EXTRA_SHOW_OVERLAY, showOverlay);
        }
        return intent;
    }

    @Override
    protected boolean usesRefreshButton() {
        return true;
    }

    @Override
    public void onImageRetreived(String url, Bitmap b, Object tag) {

    }

    @Override
    protected boolean shouldRefreshOnResume() {
        return false;
    }

    @Override
    protected boolean useHttpCachePolicy() {
        return false;
    }

    /**
     * Request code that onActivityResult checks for the location settings result.
     */
    private final static int REQUEST_LOC_SETTINGS = 1;
}
