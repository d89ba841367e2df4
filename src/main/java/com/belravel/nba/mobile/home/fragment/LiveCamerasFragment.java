/*
 * Loads a camera list through the RxLoadingFragment base and parses the resulting Node into
 * CameraData and CustomCameraData. It shows the angles in a two-column grid, and tapping one
 * launches a player. The load path comes from the fragment arguments or a string resource, geo
 * parameters are requested, and a segmentation-token header is fetched on the io scheduler. When
 * the user is not in the venue, onResume puts up an overlay that swallows clicks. A tap opens
 * RtmpWebActivity for rtmp URLs, CustomVideoPlayerActivity with the whole angle list for two app
 * configurations, and VideoPlayerActivity otherwise.
 */
package com.belravel.nba.mobile.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.live.cameras.FencedCameraSelectionActivity;
import com.belravel.nba.mobile.live.cameras.data.CameraAngle;
import com.belravel.nba.mobile.live.cameras.data.CameraData;
import com.belravel.nba.mobile.live.cameras.data.CustomCameraAngle;
import com.belravel.nba.mobile.live.cameras.data.CustomCameraData;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.video.CustomVideoPlayerActivity;
import com.belravel.nba.mobile.video.VideoPlayerActivity;
import com.belravel.nba.mobile.web.RtmpWebActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Fragment for showing a list of cameras that are available for viewing.
 */
public class LiveCamerasFragment extends RxLoadingFragment<Node> implements InlineAdConsumer {
    private static final String TAG = "LiveCamerasFragment";

    private static final String HIDE_ACTIVITY = "Hide fenced activity";

    /**
     * Argument key for a custom loading path, written by newInstance and read back in
     * getLoadingPathObservable.
     */
    private static final String KEY_PATH = "key_path";

    public static final String EXTRA_GAME_ID = "Camera selection activity extra game id";
    public static final String EXTRA_REPLAY_TITLE = "Camera selection extra replay title";
    public static final String EXTRA_REPLAY_ID = "Camera selection extra replay id";
    public static final String EXTRA_REPLAY_PATH = "Camera selection extra replay path";
    public static final String EXTRA_TITLE = "Camera selection extra title";

    RecyclerView recycler;

    FontTextView headerText;
    FontTextView cameraText;

    View headerView;

    protected View overlayView;
    protected FontTextView overlayLabel;
    protected FontTextView overlayHeader;
    protected ImageView overlayLogo;
    protected ImageView overlaySponsor;

    /**
     * Stays null until the first onDataAvailable; onResume uses that to choose between the feed's
     * unavailable text and the generic geo error string.
     */
    private CameraData data;
    /**
     * Parsed from the same node as data; only handleItemCick reads it, to build the angle list for
     * the custom player.
     */
    private CustomCameraData customCameraData;

    /**
     * Must run right after inflation and before anything touches these fields; onCreateView calls
     * it before using cameraText, recycler or overlayView.
     */
    private void bind(@NonNull View view) {
        recycler = view.findViewById(R.id.camera_selection_fragment_list);
        headerText = view.findViewById(R.id.header_text_view);
        cameraText = view.findViewById(R.id.camera_selection_fragment_text);
        headerView = view.findViewById(R.id.header_view);

        overlayView = view.findViewById(R.id.yinz_menu_activity_overlay);
        overlayLabel = view.findViewById(R.id.yinz_menu_activity_overlay_label);
        overlayHeader = view.findViewById(R.id.yinz_menu_activity_overlay_header);
        overlayLogo = view.findViewById(R.id.yinz_menu_activity_overlay_background);
        overlaySponsor = view.findViewById(R.id.yinz_menu_activity_overlay_sponsor);
    }

    public static LiveCamerasFragment newInstance() {
        // All values null, so no arguments Bundle is attached and the default loading path is
        // used.
        return newInstance(null, null, null);
    }

    public static LiveCamerasFragment newInstance(String path) {
        return newInstance(path, null, null);
    }

    /**
     * Each non-empty value goes into the Bundle, and arguments are attached only if at least one
     * was stored. For example, newInstance("", "42", null) stores only the game id, so KEY_PATH is
     * absent and the loader falls back to R.string.LOADING_PATH_CAMERAS.
     */
    public static LiveCamerasFragment newInstance(String path, String gameId, String replayTitle) {

        LiveCamerasFragment liveCamerasFragment = new LiveCamerasFragment();

        Bundle arguments = new Bundle();
        boolean hasArguments = false;

        if (!TextUtils.isEmpty(path)) {
            arguments.putString(KEY_PATH, path);
            hasArguments = true;
        }

        if (!TextUtils.isEmpty(gameId)) {
            arguments.putString(EXTRA_GAME_ID, gameId);
            hasArguments = true;
        }

        if (!TextUtils.isEmpty(replayTitle)) {
            arguments.putString(EXTRA_REPLAY_TITLE, replayTitle);
            hasArguments = true;
        }

        if (hasArguments) liveCamerasFragment.setArguments(arguments);

        return liveCamerasFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.camera_selection_fragment, container, false);

        bind(view);

        // Reads a static field of FencedCameraSelectionActivity when the view is created; if it is
        // empty, the description keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(FencedCameraSelectionActivity.DESCRIPTION_TEXT)) {
            cameraText.setVisibility(View.VISIBLE);
            cameraText.setText(FencedCameraSelectionActivity.DESCRIPTION_TEXT);
        }

        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Hidden on creation; onResume decides on every resume whether it should be shown.
        overlayView.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register this fragment for inline ads
        if (getParentFragment() != null && getParentFragment() instanceof InlineAdsProvider) {
            ((InlineAdsProvider) getParentFragment()).registerInlineAdsConsumer(this);
        }
        // A parent fragment and the host activity can both be providers, in which case the
        // fragment registers with each; onPause undoes both.
        if (getActivity() != null && getActivity() instanceof InlineAdsProvider) {
            ((InlineAdsProvider) getActivity()).registerInlineAdsConsumer(this);
        }

        // Checked again on each resume, so coming back while inside the venue removes the overlay.
        if (GeoFencedVenueActivity.userIsInVenue()) {
            overlayView.setVisibility(View.GONE);
        } else {
            overlayView.setVisibility(View.VISIBLE);

            // onDataAvailable does not update the label, so feed text loaded after this point only
            // appears at the next resume.
            if (data != null) {
                overlayLabel.setText(data.unavailable_text);
            }
            else {
                overlayLabel.setText(getResources().getString(R.string.live_camera_geo_error));
            }

            // The listener is attached only in this branch; once the overlay is GONE it takes no
            // touches, so the grid becomes usable again.
            overlayView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // blocks clicks to the page behind
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the registration in onResume so a provider does not keep feeding ads to a paused
        // fragment.
        if (getParentFragment() != null && getParentFragment() instanceof InlineAdsProvider) {
            ((InlineAdsProvider) getParentFragment()).unregisterInlineAdsConsumer(this);
        }
        if (getActivity() != null && getActivity() instanceof InlineAdsProvider) {
            ((InlineAdsProvider) getActivity()).unregisterInlineAdsConsumer(this);
        }
    }

    @Override
    protected void onDataAvailable(Node node) {
        // Both models come from the same node, so the grid entries and the custom player list
        // describe the same feed.
        data = new CameraData(node);
        customCameraData = new CustomCameraData(node);

        // display XML-specified header text
        if (node.hasChildWithName("HeaderText")) {
            String headerStr = node.getTextForChild("HeaderText");
            if (!TextUtils.isEmpty(headerStr)) {
                headerView.setVisibility(View.VISIBLE);
                headerText.setText(headerStr);
            }
        }

        // A new adapter is built on each delivery, replacing any earlier list instead of diffing
        // it.
        recycler.setAdapter(new CamerasRecyclerAdapter(data));
    }

    @Override
    protected Class<Node> getClazz() {
        // Matches the Node type argument so the base class hands a Node to onDataAvailable.
        return Node.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        // The Callable runs on subscription, so arguments are read when loading starts. An
        // explicit path wins over the resource default.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                Bundle b = getArguments();
                if (b != null && b.containsKey(KEY_PATH)) {
                    String path = b.getString(KEY_PATH);
                    DLog.v(TAG, "using path:" + path);
                    return path;
                }

                return getString(R.string.LOADING_PATH_CAMERAS);
            }
        });
    }

    @Override
    protected Observable<Boolean> getShouldAddGeoParametersObservable() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Constant true, so every load of this list asks the base class to add geo
                // parameters.
                return true;
            }
        });
    }

    @Override
    protected Observable<Map<String, String>> getAdditionalHeadersObservable() {
        // Wraps the token in a single-entry header map. subscribeOn moves the token fetch onto the
        // io scheduler rather than the caller's thread.
        return BelravelAccountManager.getSegmentationTokenStringObservable()
            .map(new Func1<String, Map<String, String>>() {
                @Override
                public Map<String, String> call(String token) {
                    Map<String, String> map = new HashMap<>(1);
                    map.put("X-BelraVel-Segmentation-Token", token);
                    return map;
                }
            }).subscribeOn(Schedulers.io());
    }

    @Override
    public boolean shouldAutoUpdate() {
        // False opts this list out of the base class's automatic refresh.
        return false;
    }

    @Override
    public void setAdData(AdsData.InlineAds inlineAds) {
    }

    class CamerasRecyclerAdapter extends RecyclerView.Adapter<CamerasRecyclerAdapter.Holder> {
        /**
         * This field shadows the fragment's own data, so the holder's click handler reads the
         * adapter's copy.
         */
        CameraData data;

        public CamerasRecyclerAdapter(CameraData data) {
            this.data = data;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.camera_selection_fragment_item, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.bind(data.get(position));
        }

        @Override
        public int getItemCount() {
            // Treats a null model as an empty grid rather than failing.
            return data != null ? data.size() : 0;
        }

        class Holder extends RecyclerView.ViewHolder {
            FontTextView label;
            ImageView thumb;

            private void bind(@NonNull View view) {
                label = view.findViewById(R.id.camera_selection_item_label);
                thumb = view.findViewById(R.id.camera_selection_item_thumb);
            }

            public Holder(@NonNull View itemView) {
                super(itemView);

                bind(itemView);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is looked up at click time rather than captured at bind
                        // time, so it follows the holder if items shift.
                        CameraAngle angle = data.get(getAdapterPosition());

                        handleItemCick(angle);
                    }
                });
            }

            public void bind(CameraAngle angle) {
                label.setText(angle.title);

                // Picasso loads the thumbnail asynchronously and binds the request to this
                // ImageView, so a recycled holder shows the newly bound angle's image.
                Picasso.get().load(angle.thumbUrl).into(thumb);
            }
        }
    }

    /**
     * The rtmp check comes first, so rtmp URLs go to the web view even in the two custom-player
     * configurations.
     */
    private void handleItemCick(@NonNull CameraAngle angle) {
        Intent intent;
        if (angle.url.startsWith("rtmp://")) { // RTMP handled by webview
            intent = new Intent(getContext(), RtmpWebActivity.class);

            intent.putExtra("Web activity extra url", angle.url);
            intent.putExtra("Web activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_live_play));
            intent.putExtra("Web activity extra analytics minor res", angle.id);
        } else if (Config.isAllBlacksApp() || Config.isNRLApp()) {
            intent = new Intent(getActivity(), CustomVideoPlayerActivity.class);
            // Defaults to 0 when no id matches. The match ignores case: with list ids "a", "B",
            // "c" and a tapped id "b", the index is 1.
            int angleIndx = 0;
            // Copied into an ArrayList because putParcelableArrayListExtra requires one.
            ArrayList<CustomCameraAngle> angleList = new ArrayList<>(customCameraData.size());
            for (CustomCameraAngle cameraAngle : customCameraData) {
                angleList.add(cameraAngle);
            }
            for (int i=0; i<angleList.size(); ++i) {
                if (angleList.get(i).id.equalsIgnoreCase(angle.id)) {
                    angleIndx = i;
                    break;
                }
            }
            intent.putExtra("Video player activity extra url", angle.url);
            intent.putParcelableArrayListExtra("List of video url and title", angleList);
            intent.putExtra("Selected camera angle", angleIndx);

            intent.putExtra("Video player activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_live_play));
            intent.putExtra("Video player activity extra analytics minor res", angle.id);
            intent.putExtra("Video player activity extra analytics video title", angle.title);
            intent.putExtra("Video player activity extra boolean is live", true);
        } else { // If it's not RTMP, throw it in the video player.
            // Also marked as live, with the same analytics extras as the custom branch but without
            // the angle list or selected index.
            intent = new Intent(getActivity(), VideoPlayerActivity.class);
            intent.putExtra("Video player activity extra url", angle.url);

            // fill analytics extras
            intent.putExtra("Video player activity extra analytics major res", getResources().getString(R.string.analytics_res_major_video_live_play));
            intent.putExtra("Video player activity extra analytics minor res",  angle.id);
            intent.putExtra("Video player activity extra analytics video title", angle.title);
            intent.putExtra("Video player activity extra boolean is live", true);
        }
        // Started from the fragment, using the extras set by whichever branch ran.
        super.startActivity(intent);
    }
}
