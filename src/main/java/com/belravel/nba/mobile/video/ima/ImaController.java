package com.belravel.nba.mobile.video.ima;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belravel.common.android.analytics.AnalyticsAction;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.util.DLog;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

/**
 * Runs the IMA pre-roll for one video, then the content in the given video view: asks for the ad
 * of the ad tag set by setAdData, and once the ad is done (or fails) plays the content, keeping
 * its position across pause and resume.
 */
public class ImaController implements VideoPlayerInterface.PlayerCallback, AdErrorEvent.AdErrorListener {

    private final Context context;
    private final ImaVideoView videoView;
    private final ViewGroup adContainer;
    private final boolean isLiveEvent;
    private final AdsLoader adsLoader;

    private String contentUrl;
    private Bundle adData;
    private String analyticsMajorRes, analyticsMinorRes;
    private ImaVideoPlayer.OnContentCompleteListener contentCompleteListener;
    private ImaVideoPlayer.OnAdCompleteListener adCompleteListener;
    private int savedPosition;

    /** True once the pre-roll is over and the content owns the video view. */
    public boolean adFinishedPlaying;
    /** True while the user has left through the ad's click-through and not come back. */
    public boolean adClickedAndNotResumed;

    public ImaController(Context context, ImaVideoView videoView, ViewGroup adContainer, boolean isLiveEvent) {
        this.context = context;
        this.videoView = videoView;
        this.adContainer = adContainer;
        this.isLiveEvent = isLiveEvent;
        adsLoader = ImaSdkFactory.getInstance().createAdsLoader(context);
        adsLoader.addAdErrorListener(this);
        videoView.addPlayerCallback(this);
    }

    public void setAnalyticsData(String analyticsMajorRes, String analyticsMinorRes) {
        this.analyticsMajorRes = analyticsMajorRes;
        this.analyticsMinorRes = analyticsMinorRes;
    }

    public void setOnContentCompleteListener(ImaVideoPlayer.OnContentCompleteListener listener) {
        contentCompleteListener = listener;
    }

    public void setOnAdCompleteListener(ImaVideoPlayer.OnAdCompleteListener listener) {
        adCompleteListener = listener;
    }

    public void setContentVideo(String url) {
        contentUrl = url;
    }

    public void setAdData(Bundle adData) {
        this.adData = adData;
    }

    /** Requests the pre-roll; without an ad tag the content starts at once. */
    public void play() {
        String adTagUrl = adData == null ? null : adData.getString("ad tag url");
        if (TextUtils.isEmpty(adTagUrl)) {
            finishAd();
            return;
        }
        AdsRequest request = ImaSdkFactory.getInstance().createAdsRequest();
        request.setAdTagUrl(adTagUrl);
        adsLoader.requestAds(request);
    }

    @Override
    public void onAdError(AdErrorEvent event) {
        DLog.v("ImaController", "pre-roll failed: " + event.getError().getMessage());
        finishAd();
    }

    private void finishAd() {
        if (adFinishedPlaying)
            return;
        adFinishedPlaying = true;
        adClickedAndNotResumed = false;
        videoView.setVideoPath(contentUrl);
        videoView.play();
        if (adCompleteListener != null)
            adCompleteListener.onAdComplete();
    }

    public void pause() {
        if (adFinishedPlaying) {
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    /** Goes on with the content from the given position (live streams just go on). */
    public void resume(int position) {
        adClickedAndNotResumed = false;
        if (!adFinishedPlaying)
            return;
        if (!isLiveEvent && position > 0)
            videoView.seekTo(position);
        videoView.play();
    }

    /** The content position in milliseconds; 0 while the pre-roll runs. */
    public int getCurrentPosition() {
        if (!adFinishedPlaying)
            return 0;
        int position = videoView.getCurrentPosition();
        return position > 0 ? position : savedPosition;
    }

    public void registerAnalyticsAction(AnalyticsAction.ActionType actionType) {
        if (AnalyticsManager.hasCurrentSession()) {
            AnalyticsAction action = AnalyticsManager.currentSession
                    .getEvent(actionType, analyticsMajorRes, analyticsMinorRes, null, null);
            AnalyticsManager.registerAction(action);
        }
    }

    @Override
    public void onPlay() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onCompleted() {
        if (adFinishedPlaying && contentCompleteListener != null)
            contentCompleteListener.onContentComplete();
    }

    @Override
    public void onError() {
    }
}
