/*
 * Shows a grid of camera angles loaded from an XML node and starts a video player for the angle
 * tapped, behind a venue location check. onCreate reads the intent extras, picks Live or Replay
 * mode from whether an id was passed, then starts the venue check. The check's callback updates
 * the overlay, the ad and the spinner, then calls refresh. loadWithNode parses the node twice,
 * into CameraData for the grid and into a CustomCameraAngle list for the custom player, and may
 * jump straight to that player when hideActivity is set and the user is in the venue. populate
 * lays the angles out two per row and fills buttonMap and thumbMap, which onClick and the
 * thumbnail callback then look up.
 */
package com.belravel.nba.mobile.live.cameras;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.location.LocationCache;
import com.belravel.common.android.ui.Titlebar;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.nativemedia.app.MulticastPlayerActivity;
import com.belravel.nba.mobile.live.cameras.data.CameraAngle;
import com.belravel.nba.mobile.live.cameras.data.CameraData;
import com.belravel.nba.mobile.live.cameras.data.CustomCameraAngle;
import com.belravel.nba.mobile.live.cameras.data.CustomCameraData;
import com.belravel.nba.mobile.live.highlights.HighlightActivity;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.video.CustomVideoPlayerActivity;
import com.belravel.nba.mobile.video.VideoPlayerActivity;
import com.belravel.nba.mobile.video.VideoTestPlayerActivity;
import com.belravel.nba.mobile.web.RtmpWebActivity;
import com.belravel.nba.mobileapp.R;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity that displays a list of camera angles, allowing the user to choose between them
 */

public class FencedCameraSelectionActivity extends GeoFencedVenueActivity
        implements View.OnClickListener, ImageCache.ImageCacheListener {

    /**
     * Intent extra key for the game id. onCreate stores its value in gameId, and the right
     * titlebar button passes it on to the highlights screen.
     */
    public static final String EXTRA_GAME_ID = "Camera selection activity extra game id";
    /**
     * Intent extra key for the boolean that buildIntent sets. When it is true and the user is in
     * the venue, loadWithNode skips the grid and plays the default camera.
     */
    private static final String HIDE_ACTIVITY = "Hide fenced activity";

    /**
     * Intent extra key for a relative path. getLoadingUrl prepends Config.getBaseUrl() to its
     * value.
     */
    private static final String KEY_PATH = "key_path";

    /**
     * Shared, mutable text for the description view. populateViews hides that view while this is
     * empty, and calls length() on it, so it must not be set to null.
     */
    public static String DESCRIPTION_TEXT = "";
    public static String LIVE_CAMERAS_TITLE;
    private static final String TAG = FencedCameraSelectionActivity.class.getSimpleName();

    /**
     * Live when no id extra arrives, Replay otherwise. The mode picks the analytics resources, the
     * loading id and the video titles sent to the players.
     */
    private enum Mode {Live, Replay}

    /**
     * When true, getLoadingUrl falls back to a fixed demo XML, loadWithNode numbers each angle,
     * and live angles flagged for multicast open MulticastPlayerActivity.
     */
    public static boolean MULTICAST_DEMO = false;

    public static boolean SOBEK_TRACKING_ENABLED = true;

    /**
     * Non-empty only in Replay mode. It is returned both as the loading id and as the analytics
     * minor string.
     */
    private String replayId;
    /**
     * Prefixed to each angle title, as "replay title - angle title", in the video analytics title
     * for replays.
     */
    private String replayTitle;
    private String gameId;

    /**
     * Read from the HIDE_ACTIVITY extra, defaulting to false. loadWithNode uses it together with
     * userIsInVenue.
     */
    private Boolean hideActivity = false;

    /**
     * Parsed angles shown in the grid. It stays null until loadWithNode runs, which is why
     * handleOverlay checks it before reading the unavailable text.
     */
    private CameraData data;
    /**
     * The same node parsed as CustomCameraAngle items. The whole list goes to
     * CustomVideoPlayerActivity along with the index of the chosen angle.
     */
    private ArrayList<CustomCameraAngle> mediaData;

    /**
     * Maps each grid button to its angle, so onClick can tell angle taps apart from other views.
     * It is rebuilt on each populate.
     */
    private Map<View, CameraAngle> buttonMap;
    /**
     * Maps each angle to its thumbnail view, so image callbacks can find where to draw. It is null
     * until the first populate.
     */
    private Map<CameraAngle, ImageView> thumbMap;

    /**
     * Container for the angle rows. populate clears it first, so repeated refreshes do not stack
     * rows.
     */
    private ViewGroup buttonFrame;
    private String path;
    private Mode mode;
    /**
     * Segment buttons that onClick compares views against and that setSegButtons toggles. The
     * center one may be null, and setSegButtons checks for that.
     */
    private TextView titlebarButtonLeft;
    private TextView titlebarButtonCenter;
    private TextView titlebarButtonRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All extras are read before super.onCreate, so mode, the ids and buttonMap are already
        // set if the base class calls the getters that switch on mode. A switch on a null enum
        // would throw.
        Intent intent = super.getIntent();

        // When present, the title also becomes replayTitle in Replay mode.
        if(intent.hasExtra("YinzMenuActivity title param")) {
            mTitle = intent.getStringExtra("YinzMenuActivity title param");
        }

        if(intent.hasExtra("YinzMenuActivity major res param")) {
            analyticsMajorRes = intent.getStringExtra("YinzMenuActivity major res param");
        }
        if(intent.hasExtra("YinzMenuActivity minor res param")) {
            analyticsMinorRes = intent.getStringExtra("YinzMenuActivity minor res param");
        }

        if(intent.hasExtra("YinzMenuActivity path param")) {
            path = intent.getStringExtra("YinzMenuActivity path param");

        }
        // A non-empty id here is what switches the screen to Replay mode below.
        if(intent.hasExtra("YinzMenuActivity id param")) {
            id = intent.getStringExtra("YinzMenuActivity id param");
        }

        if(intent.hasExtra("YinzMenuActivity url param")) {
            url = intent.getStringExtra("YinzMenuActivity url param");
        }

        hideActivity = intent.getBooleanExtra(HIDE_ACTIVITY, false);

        // differentiate live vs replay modes
        if(!TextUtils.isEmpty(id)) {
            // Example: id "42" gives Replay, with replayId "42" and replayTitle taken from the
            // title extra. An absent or empty id gives Live, with both fields set to empty
            // strings.
            mode = Mode.Replay;
            replayId = id;
            replayTitle = mTitle;
        } else {
            mode = Mode.Live;
            replayId = "";
            replayTitle = "";
        }

        if(intent.hasExtra(EXTRA_GAME_ID)) {
            gameId = intent.getStringExtra(EXTRA_GAME_ID);
        } else {
            // Empty rather than null when absent, so the highlights intent always carries a
            // string.
            gameId = "";
        }

        // Created here so that onClick can call containsKey even before populate has built the
        // real map.
        buttonMap = new HashMap<View, CameraAngle>();

        super.onCreate(savedInstanceState);

        // Runs after super.onCreate has finished setting up the base activity.
        initiateVenueCheck();
    }

    private void initiateVenueCheck(){
        // True when the cached venue status says the user is not in the venue. It both forces a
        // check and is passed on as the override flag.
        boolean libraryOverride = !userIsInVenue();
        // A check runs when the venue lacks 4G, the cached location is older than
        // CACHE_EXPIRATION_MILLIS, or the user is not known to be in the venue. An in-venue user
        // with a fresh cache at a 4G venue skips the check.
        if (!BaseConfig.VENUE_HAS_4G || LocationCache.isExpired(this, CACHE_EXPIRATION_MILLIS) || libraryOverride) {
            performVenueCheck(true, true, libraryOverride);
        }
    }

    private void performVenueCheck(boolean requestForce4gCheck, boolean showSpinner, boolean libraryOverride){
        // The listener ignores its successfulSwitch and cacheHit flags. All of its view work is
        // posted with runOnUiThread before it touches any views.
        super.venueCheck(requestForce4gCheck, showSpinner, new GeoFencedVenueActivity.LocationUpdateListener() {
            @Override
            public void onLocationUpdated(boolean successfulSwitch, boolean cacheHit) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The overlay is updated first so it reflects the new venue status. The
                        // spinner is then hidden, and refresh(false, false) reloads the data.
                        handleOverlay();
                        hideSpinner();
                        if(AdService.LOCATION_ADS_ENABLED) {
                            updateAd(true);
                        }

                        refresh(false, false);
                    }
                });
            }
        }, libraryOverride);
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
        // Hides the sponsor image when leaving the screen. handleOverlay shows it again when
        // needed.
        overlaySponsor.setVisibility(View.GONE);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns a string resource id, not text.
     */
    protected int getLoadingPath() {

        return R.string.LOADING_PATH_CAMERAS;

    }

    protected String getLoadingUrl() {
        // check to see if the intent has a path attached
        Intent myIntent = getIntent();

        // Example: a path extra of "/cams.xml" yields the base URL followed by "/cams.xml". No
        // separator is added, so the path must bring its own.
        if(myIntent != null && myIntent.hasExtra(KEY_PATH)) {
            String urlPort = myIntent.getStringExtra(KEY_PATH);
            String baseUrl = Config.getBaseUrl();
            urlPort = baseUrl + urlPort;
            return urlPort;

        } else {
            // Without a path extra, the demo URL is used only in multicast demo mode. Otherwise
            // null is returned.
            return MULTICAST_DEMO ? "https://media-assets.example/xml/live_cameras_multicast_demo.xml" : null;
        }
    }

    /**
     * Replay mode returns the id from the intent. Live mode returns an empty string.
     */
    protected String getLoadingId() {
        switch(mode) {
            case Replay:
                return replayId;
            default:
                return "";
        }
    }

    protected void loadWithNode(Node node) {
        // CameraData drives the grid, while CustomCameraData feeds the custom player list built
        // just below.
        data = new CameraData(node);

        CustomCameraData ccd = new CustomCameraData(node);
        // Copied into an ArrayList because putParcelableArrayListExtra needs that type.
        mediaData = new ArrayList<CustomCameraAngle>(ccd.size());
        for (CustomCameraAngle obj : ccd) {
            mediaData.add(obj);
        }

        // When the caller asked to hide this screen and the user is in the venue, the default
        // camera plays at once and this activity finishes.
        if (hideActivity && userIsInVenue()){
            Intent intent = new Intent(this, CustomVideoPlayerActivity.class);
            CustomCameraAngle thisCameraAngle;
            int startPosition = 0;
            // Finds the index of defaultCameraID, ignoring case, and falls back to 0 when nothing
            // matches. Example: ids A, B, C with a default of "b" give index 1.
            for (int i = 0; i < mediaData.size(); i++) {
                if(mediaData.get(i).id.equalsIgnoreCase(ccd.defaultCameraID)){
                    startPosition = i;
                    break;
                }
            }

            // mediaData was filled by iterating ccd, so the index found in mediaData is used to
            // read from ccd.
            thisCameraAngle = ccd.get(startPosition);

            intent.putExtra("Video player activity extra url", thisCameraAngle.url);
            intent.putParcelableArrayListExtra("List of video url and title", mediaData);
            intent.putExtra("Selected camera angle", startPosition);
            // Live adds the is-live flag and the plain angle title. Replay prefixes the replay
            // title instead.
            switch (mode) {
                case Live: {
                    intent.putExtra("Video player activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_live_play));
                    intent.putExtra("Video player activity extra analytics minor res", thisCameraAngle.id);
                    intent.putExtra("Video player activity extra analytics video title", thisCameraAngle.title);
                    intent.putExtra("Video player activity extra boolean is live", true);
                }break;
                case Replay: {
                    intent.putExtra("Video player activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_replay_play));
                    intent.putExtra("Video player activity extra analytics minor res", thisCameraAngle.id);
                    intent.putExtra("Video player activity extra analytics video title", replayTitle + " - " + thisCameraAngle.title);
                }break;
                default: {
                    intent.putExtra("Video player activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_replay_play));
                    intent.putExtra("Video player activity extra analytics minor res", thisCameraAngle.id);
                }
            }
            // finish removes this screen, so pressing back from the player skips it. The rest of
            // this method still runs afterwards.
            super.startActivity(intent);
            finish();
        }
        // Numbers the angles 0, 1, 2 and so on, in list order.
        if(MULTICAST_DEMO){
            int index = 0;
            for(CameraAngle angle : data) {
                angle.index = index++;
            }
        }
    }

    /**
     * Update the view to reflect that the user wants the specified view
     * @param position  An enum specifying the position of the desired view
     */
    private void setSegButtons(Titlebar.Position position) {

        // Exactly one of the left, center and right buttons ends up selected. The center button is
        // optional and is skipped when null.
        switch(position) {
            case LEFT:
                titlebarButtonLeft.setSelected(true);
                if (titlebarButtonCenter != null) {
                    titlebarButtonCenter.setSelected(false);
                }
                titlebarButtonRight.setSelected(false);
                break;
            case CENTER:
                titlebarButtonLeft.setSelected(false);
                if (titlebarButtonCenter != null) {
                    titlebarButtonCenter.setSelected(true);
                }
                titlebarButtonRight.setSelected(false);
                break;
            case RIGHT:
                titlebarButtonLeft.setSelected(false);
                if (titlebarButtonCenter != null) {
                    titlebarButtonCenter.setSelected(false);
                }
                titlebarButtonRight.setSelected(true);
                break;
            default: break;
        }
    }

    @Override protected void populateViews() {
        // Builds the static layout. The rows are added later by populate, once the data has
        // loaded.
        setContentView(R.layout.camera_selection_activity);

        TextView descriptionView = (TextView)findViewById(R.id.camera_selection_activity_text);
        // An empty string hides the description, so it takes no space.
        if(DESCRIPTION_TEXT.length() > 0) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(DESCRIPTION_TEXT);
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        buttonFrame = (ViewGroup)findViewById(R.id.camera_selection_activity_frame);

        showLoadingSpinner();
    }

    @Override protected void populate() {
        // Clears rows from any earlier populate before adding new ones.
        buttonFrame.removeAllViews();

        // Both maps are replaced, so views from a previous populate are dropped and only the
        // current buttons and thumbnails are looked up.
        buttonMap = new HashMap<View, CameraAngle>();
        thumbMap = new HashMap<CameraAngle, ImageView>();
        // Steps by two, placing angles i and i+1 in one row. Example: five angles give three rows,
        // and the last row hides its right button.
        for(int i = 0; i < data.size(); i+=2) {
            View angleRow = inflate.inflate(R.layout.camera_angle_row, null);
            buttonFrame.addView(angleRow);
            CameraAngle leftAngle = data.get(i);
            format.formatTextView(angleRow, R.id.camera_selection_row_label_left, leftAngle.title);
            format.formatImageView(angleRow, R.id.camera_selection_row_thumb_left, leftAngle.thumb);
            thumbMap.put(leftAngle, (ImageView)angleRow.findViewById(R.id.camera_selection_row_thumb_left));

            DLog.v("Angle url: "+leftAngle.url);

            View leftButton = angleRow.findViewById(R.id.camera_selection_row_button_left);
            leftButton.setOnClickListener(this);
            buttonMap.put(leftButton, leftAngle);
            if(i+1 < data.size()) {
                CameraAngle rightAngle = data.get(i + 1);
                format.formatTextView(angleRow, R.id.camera_selection_row_label_right, rightAngle.title);
                format.formatImageView(angleRow, R.id.camera_selection_row_thumb_right, rightAngle.thumb);
                thumbMap.put(rightAngle, (ImageView)angleRow.findViewById(R.id.camera_selection_row_thumb_right));
                View rightButton = angleRow.findViewById(R.id.camera_selection_row_button_right);
                rightButton.setOnClickListener(this);
                buttonMap.put(rightButton, rightAngle);
            } else {
                // INVISIBLE, unlike GONE, keeps the empty right cell's space in the row.
                format.setViewVisibility(angleRow, R.id.camera_selection_row_button_right, View.INVISIBLE);
            }
        }

        // download thumbnails
        for(CameraAngle angle : data) {

            // if canned mode, use a local image
            if(BaseConfig.CANNED) {

                try {
                    // In canned mode, thumbUrl is read as a content URI and decoded on this
                    // thread. A missing file is only logged, and the angle keeps its previous
                    // thumb.
                    final InputStream inputStream = getContentResolver().openInputStream(Uri.parse(angle.thumbUrl));
                    angle.thumb = BitmapFactory.decodeStream(inputStream);

                } catch (FileNotFoundException e) {
                    DLog.e("Unable to load canned photo from ("+angle.thumbUrl+")", e);
                }

                // no image cache callback in canned mode, so update here
                if(thumbMap == null) break;

                // The view is updated directly here because canned mode gets no image cache
                // callback.
                ImageView thumbView = thumbMap.get(angle);
                format.formatImageView(thumbView, angle.thumb);

            } else {
                // Otherwise the thumbnail is fetched asynchronously. The angle is passed as the
                // identifier so onImageRetreived can find its view.
                ImageCache.retreiveImage(mainHandler, angle.thumbUrl, this, angle);
            }
        }
    }

    private void handleOverlay() {
        DLog.v("***HANDLING overlay for venue status: "+venueStatus());

        if(MULTICAST_DEMO){
            overlayView.setVisibility(View.GONE);
        }

        // Inside the venue, the overlay is simply hidden and the method returns.
        if(userIsInVenue()) {
            Log.d(TAG, "User is in venue");


            overlayView.setVisibility(View.GONE);
            return;
        } else {
            Log.d(TAG, "User is not in venue");

            // Uses the feed's unavailable text once data has loaded, or a built-in geo error
            // string before that.
            if(this.data != null) {
                overlayLabel.setText(this.data.unavailable_text);
            } else {
                overlayLabel.setText(getResources().getString(R.string.live_camera_geo_error));
            }
            overlayView.setVisibility(View.VISIBLE);

            boolean useNativeOverlaySponsor = false;
            // A zero id means no branding resource exists, so neither a sponsor image nor a logo
            // is shown.
            int sponsorImageRes = ResourceCache.retrieveStringResourceId(this, "live_video_overlay_branding_image");
            if (sponsorImageRes != 0) {
                String sponsorImageUrl = getResources().getString(sponsorImageRes);
                // Picasso draws into overlaySponsor only when the config flag is on and the URL is
                // non-empty.
                if (Config.LIVE_VIDEO_OVERLAY_USE_SPONSOR && !TextUtils.isEmpty(sponsorImageUrl)){
                    Picasso.get().load(sponsorImageUrl).into(overlaySponsor);
                    useNativeOverlaySponsor = true;
                }

                if (useNativeOverlaySponsor){
                    overlaySponsor.setVisibility(View.VISIBLE);
                } else {
                    overlaySponsor.setVisibility(View.GONE);
                    // Otherwise the same URL is tried as a logo. It is taken from ThumbnailCache
                    // at once if cached, or fetched and shown when a non-null bitmap arrives.
                    if (ThumbnailCache.containsImageForUrl(sponsorImageUrl)) {
                        overlayLogo.setImageBitmap(ThumbnailCache.cachedImageForUrl(sponsorImageUrl));
                        overlayLogo.setVisibility(View.VISIBLE);
                    } else {
                        ImageCache.ImageCacheListener listener = new ImageCache.ImageCacheListener() {
                            @Override
                            public void onImageRetreived(String url, Bitmap img, Object identifier) {
                                if (img != null) {
                                    overlayLogo.setImageBitmap(img);
                                    overlayLogo.setVisibility(View.VISIBLE);
                                }
                            }
                        };

                        ThumbnailCache.retreiveImage(mainHandler, sponsorImageUrl, listener, null);
                    }
                }
            }

            // Overlay taps go to onClick, which forwards views it does not match to super.onClick.
            overlayView.setOnClickListener(FencedCameraSelectionActivity.this);
        }
    }

    public void onClick(View view) {
        // Refresh re-runs the venue check and then forces a reload of the page data.
        if(view.equals(refreshButton)) {
            // for this activity's refresh button
            // toggle location check and refresh page data
            initiateVenueCheck();
            refresh(true, false);

        } else if(buttonMap.containsKey(view)) {
            Intent intent;
            CameraAngle cameraAngle = buttonMap.get(view);
            // The player is chosen in priority order: the test player flag, then multicast demo,
            // then an rtmp URL, then the custom-player apps, then the default player.
            if (MediaActivity.MP_VIDEO){
                intent = new Intent(this, VideoTestPlayerActivity.class);
                intent.putExtra("Video player activity extra url", cameraAngle.url);
                switch(mode) {
                    case Live: {
                        intent.putExtra("Video player activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_live_play));
                        intent.putExtra("Video player activity extra analytics minor res", cameraAngle.id);
                    }break;
                    case Replay: {
                        intent.putExtra("Video player activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_replay_play));
                        intent.putExtra("Video player activity extra analytics minor res", cameraAngle.id);
                    }break;
                    default: {
                        intent.putExtra("Video player activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_replay_play));
                        intent.putExtra("Video player activity extra analytics minor res", cameraAngle.id);
                    }
                }
            } else if(MULTICAST_DEMO && mode == Mode.Live && cameraAngle.useMulticastPlayer){
                intent = new Intent(this, MulticastPlayerActivity.class);
                intent.putExtra("", cameraAngle.url);
                intent.putExtra("", false);
                intent.putExtra("", false);
            } else if (cameraAngle.url.startsWith("rtmp://")) {
                intent = new Intent(this, RtmpWebActivity.class);
                intent.putExtra("Web activity extra url", cameraAngle.url);
                intent.putExtra("Web activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_live_play));
                intent.putExtra("Web activity extra analytics minor res", cameraAngle.id);
            } else if(Config.isAllBlacksApp() || Config.isNRLApp()) {
                intent = new Intent(this, CustomVideoPlayerActivity.class);
                // Looks up the tapped angle's index in mediaData by id, ignoring case, and
                // defaults to 0 when nothing matches.
                int angleIndex = 0;
                for (int i = 0; i < mediaData.size(); i++) {
                    if(mediaData.get(i).id.equalsIgnoreCase(cameraAngle.id)){
                        angleIndex = i;
                        break;
                    }
                }

                intent.putExtra("Video player activity extra url", cameraAngle.url);
                intent.putParcelableArrayListExtra("List of video url and title", mediaData);
                intent.putExtra("Selected camera angle", angleIndex);
                switch (mode) {
                    case Live: {
                        intent.putExtra("Video player activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_live_play));
                        intent.putExtra("Video player activity extra analytics minor res", cameraAngle.id);
                        intent.putExtra("Video player activity extra analytics video title", cameraAngle.title);
                        intent.putExtra("Video player activity extra boolean is live", true);
                    }break;
                    case Replay: {
                        intent.putExtra("Video player activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_replay_play));
                        intent.putExtra("Video player activity extra analytics minor res", cameraAngle.id);
                        intent.putExtra("Video player activity extra analytics video title", replayTitle + " - " + cameraAngle.title);
                    }break;
                    default: {
                        intent.putExtra("Video player activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_replay_play));
                        intent.putExtra("Video player activity extra analytics minor res", cameraAngle.id);
                    }
                }
            }
            else {
                // The default player gets the same analytics extras as the custom player, but no
                // angle list.
                intent = new Intent(this, VideoPlayerActivity.class);
                intent.putExtra("Video player activity extra url", cameraAngle.url);
                switch(mode) {
                    case Live: {
                        intent.putExtra("Video player activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_live_play));
                        intent.putExtra("Video player activity extra analytics minor res", cameraAngle.id);
                        intent.putExtra("Video player activity extra analytics video title", cameraAngle.title);
                        intent.putExtra("Video player activity extra boolean is live", true);
                    }break;
                    case Replay: {
                        intent.putExtra("Video player activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_replay_play));
                        intent.putExtra("Video player activity extra analytics minor res", cameraAngle.id);
                        intent.putExtra("Video player activity extra analytics video title", replayTitle + " - " + cameraAngle.title);
                    }break;
                    default: {
                        intent.putExtra("Video player activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_replay_play));
                        intent.putExtra("Video player activity extra analytics minor res", cameraAngle.id);
                    }
                }
            }


            DLog.v("Url for replay: "+cameraAngle.url);

            super.startActivity(intent);
        }

        // Checked for every view, not only the ones missed above. The segmented titlebar acts only
        // when the highlight segmented feature is on.
        if(view.equals(titlebarButtonLeft)) {

            if (HighlightActivity.SEGMENTED_FEATURE) {
                setSegButtons(Titlebar.Position.LEFT);
            }

        } else if(view.equals(titlebarButtonRight)) {

            if (HighlightActivity.SEGMENTED_FEATURE) {
                setSegButtons(Titlebar.Position.RIGHT);
                // The right segment replaces this screen with the highlights for the same game.
                Intent intent = new Intent(this, HighlightActivity.class);
                intent.putExtra("Highlight activity extra game id", gameId);
                NavigationManager.replaceTopActivity(this, intent);
            }

        }

        // Always forwarded, so the base activity can also handle its own views.
        super.onClick(view);
    }

    public void onImageRetreived(String url, Bitmap img, Object identifier) {
        // reset thumbnails
        CameraAngle angle = (CameraAngle)identifier;
        // Stored on the angle even before the grid exists, so a later populate shows it through
        // formatImageView.
        angle.thumb = img;

        // thumbMap is null before the first populate, so there is no view to update yet.
        if(thumbMap == null) return;

        ImageView thumbView = thumbMap.get(angle);
        format.formatImageView(thumbView, angle.thumb);
    }

    @Override protected int getAnalyticsMajorResource() {
        switch(mode) {
            case Live: return R.string.analytics_res_major_cameras_live;
            case Replay: return R.string.analytics_res_major_cameras_replay;
            default: return R.string.analytics_res_major_cameras_replay;
        }
    }

	@Override public String getAnalyticsMinorString() {
        switch(mode)
        {
            case Replay:
                return replayId;
            default:
                return "";
        }
    }

    /** Returns an Intent for a generic camera selection activity **/
    public static Intent buildIntent(Context context, Boolean hideActivity) {
        // Omits KEY_PATH, so getLoadingUrl returns null unless multicast demo mode is on.
        Intent intent = new Intent(context, FencedCameraSelectionActivity.class);
        intent.putExtra(HIDE_ACTIVITY, hideActivity);
        return intent;
    }

    /** Returns an Intent for a specific camera selection activity given a path **/
    public static Intent buildIntent(Context context, String path, Boolean hideActivity) {
        // Carries a relative path that getLoadingUrl joins to the base URL.
        Intent intent = new Intent(context, FencedCameraSelectionActivity.class);
        intent.putExtra(KEY_PATH, path);
        intent.putExtra(HIDE_ACTIVITY, hideActivity);
        return intent;
    }

    /**
     * geofencing
     */
    @Override protected boolean shouldRefreshOnResume() { return false; }
    /**
     * Turns on the refresh button that onClick handles.
     */
    @Override protected boolean usesRefreshButton() {
        return true;
    }
    /**
     * A position fix is requested with each load only when 4G venue checking is configured.
     */
    @Override protected boolean requestPositionFixWithLoad() { return BaseConfig.MODE_4G_VENUE_CHECK; }

    @Override
    protected boolean reportLocationParameters() {
        return true;
    }

    /** disable auto-updates **/
    @Override
    public boolean shouldAutoupdate() { return false; }
    @Override
    protected boolean useHttpCachePolicy() { return false; }

}
