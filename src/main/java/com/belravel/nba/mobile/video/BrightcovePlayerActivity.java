/*
 * Full-screen player for a Brightcove video. onCreate copies its parameters from intent extras
 * into fields and inflates the player layout. It then asks the Brightcove catalog for the video by
 * id, using the account id and policy key. When the video is delivered, it is added to the view,
 * started and moved to the requested position. The same event emitter receives a full-screen
 * request and three ad-event listeners that only log the event type.
 */
package com.belravel.nba.mobile.video;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.adobe.adms.mediameasurement.ADMS_MediaMeasurement;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcoveVideoView;
import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;

/**
 * Displays a playback of a BrightCove Video.
 */
public class BrightcovePlayerActivity extends com.brightcove.player.appcompat.BrightcovePlayerActivity {
    /**
     * Brightcove video id to fetch and play from catalog.
     */
    public static final String EXTRA_VIDEO_ID = "Brightcove video id";
    /**
     * Brightcove account id to initialize the account and fetch video from catalog.
     */
    public static final String EXTRA_ACCOUNT_ID = "Brihgtcove account id";
    /**
     * Brightcove policy key to initialize the account and fetch video from catalog.
     */
    public static final String EXTRA_POLICY_ID = "brightcove policy key";
    /**
     * BrightCove video media token
     */
    public static final String EXTRA_MEDIA_TOKEN = "brightcove media token";
    /**
     * BrightCove extra url signing
     */
    public static final String EXTRA_ENABLE_URL_SIGNING = "brightcove Url signing";
    /**
     * Media item being played.
     */
    public static final String EXTRA_MEDIA_ITEM = "brightcove media item";
    /**
     * Position to seek to once the video starts.
     */
    public static final String EXTRA_MEDIA_PLAYER_SEEK_TO = "brightcove media seek to";
    /**
     * The string values serve only as intent keys, so callers must use these constants exactly.
     */
    public static final String EXTRA_URL = "Ooyala player activity extra url";
    public static final String EXTRA_EMBED_CODE = "Ooyala player activity extra embed code";
    public static final String EXTRA_HEVC_EMBED_CODE = "Ooyala player activity extra hevc embed code";
    public static final String EXTRA_ANALYTICS_MINOR_RES = "Ooyala player activity extra analytics minor res";
    public static final String EXTRA_ANALYTICS_MAJOR_RES = "Ooyala player activity extra analytics major res";
    /**
     * Video is from Exclusive
     */
    public static final String EXTRA_IS_EXCLUSIVE = "Ooyala player activity extra is exclusive";
    /**
     * Video has a free preview
     */
    public static final String EXTRA_IS_FREE_PREVIEW_ENABLED = "Ooyala player activity extra free preview enabled";
    /**
     * Define this extra to disable second screen feature.
     */
    public static final String EXTRA_IS_SECOND_SCREEN_DISABLED = "Ooyala player activity extra second screen disabled";
    /**
     * Video title.
     */
    public static final String EXTRA_TITLE = "Ooyala player activity extra title";
    /**
     * Video has a free preview for a certain duration
     */
    public static final String EXTRA_FREE_PREVIEW_DURATION = "Ooyala player activity extra free preview duration";
    /**
     * Lets the player know that it's a live stream.
     */
    public static final String EXTRA_IS_LIVE = "Ooyala player activity extra is live";
    /**
     * Holds a serializable HashMap<String, String>; its entries are copied into convivaMetaData.
     */
    public static final String EXTRA_METADATA = "Ooyala player activity extra metadata";
    private static ADMS_MediaMeasurement mediaMeasurement;
    EventEmitter eventEmitter;
    private String accountId;
    private String videotoken;
    private String policyKey;
    /**
     * Set to this activity in onCreate.
     */
    BrightcovePlayerActivity brightcovePlayerActivity;
    private String videoId;
    private boolean onStopCalled = false;
    /**
     * The "" default is replaced in onCreate by getStringExtra, which yields null when the extra
     * is absent.
     */
    private String isEnableUrlSigning ="";
    private double curPos = 0;
    private boolean isClosed = false;

    private Context mcontext;
    private static int lastOffset;


    private String playerName = "BrightcoveVideoPlayer";
    private MediaItem mediaItem = null;
    private boolean isLive = false;
    /**
     * Passed to seekTo after playback starts. Without the extra it stays 0, so playback begins at
     * the start.
     */
    private int seekTo = 0;
    /**
     * Stays null when EXTRA_METADATA is absent. When the key is present but its map is null or
     * empty, this becomes an empty map.
     */
    private HashMap<String, String> convivaMetaData = null;
    private String adRulesURL = "";

    private String videoName;

    private String title;
    private boolean isvideocomplete = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        brightcovePlayerActivity = this;
        // Absent extras become null and go unchecked into the Catalog and findVideoByID calls
        // below.
        videoId = getIntent().getStringExtra(EXTRA_VIDEO_ID);
        accountId = getIntent().getStringExtra(EXTRA_ACCOUNT_ID);
        policyKey = getIntent().getStringExtra(EXTRA_POLICY_ID);
        videotoken = getIntent().getStringExtra(EXTRA_MEDIA_TOKEN);
        isEnableUrlSigning = getIntent().getStringExtra(EXTRA_ENABLE_URL_SIGNING);
        mediaItem = (MediaItem) getIntent().getSerializableExtra(EXTRA_MEDIA_ITEM);
        isLive = getIntent().getBooleanExtra(EXTRA_IS_LIVE, false);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        if (getIntent().hasExtra(EXTRA_MEDIA_PLAYER_SEEK_TO)) {
            seekTo = getIntent().getIntExtra(EXTRA_MEDIA_PLAYER_SEEK_TO, 0);
        }
        if (getIntent().hasExtra(EXTRA_METADATA)) {
            convivaMetaData = new HashMap<String, String>();
            // The entries are copied into the fresh map created above.
            HashMap<String, String> mapExtra = (HashMap<String, String>) getIntent().getSerializableExtra(EXTRA_METADATA);
            if(mapExtra!=null && mapExtra.size()>0) {
                convivaMetaData.putAll(mapExtra);
            }
        }

        // The layout must be set before findViewById, or the lookup finds no view. baseVideoView
        // is inherited from the Brightcove superclass.
        setContentView(R.layout.bright_cove_player);
        baseVideoView = (BrightcoveVideoView) this.findViewById(R.id.brightcove_video_view);

        // Built on the view's emitter, so catalog events travel through the same emitter as
        // playback events.
        Catalog catalog = new Catalog(baseVideoView.getEventEmitter(), accountId, policyKey);
        // The listener receives the fetched video. Adding it, starting it and then seeking happen
        // in that order, so the seek applies to the loaded video.
        catalog.findVideoByID(videoId, new VideoListener() {
            @Override
            public void onVideo(Video video) {
                baseVideoView.add(video);
                baseVideoView.start();
                baseVideoView.seekTo(seekTo);
            }
        });

        // Ensure that we request the full screen version of the video.
        baseVideoView.getEventEmitter().emit("enterFullScreen");

        // The same emitter object is kept in a field and used for the ad listeners below.
        eventEmitter = baseVideoView.getEventEmitter();

        // Each of these three listeners only logs the event type under the inherited TAG and does
        // not change playback.
        eventEmitter.on("didFailToPlayAd", new EventListener() {
            @Override
            public void processEvent(Event event) {
                Log.v(TAG, event.getType());
            }
        });

        eventEmitter.on("adCompleted", new EventListener() {
            @Override
            public void processEvent(Event event) {
                Log.v(TAG, event.getType());
            }
        });

        eventEmitter.on("adError", new EventListener() {
            @Override
            public void processEvent(Event event) {
                Log.v(TAG, event.getType());
            }
        });
    }



}
