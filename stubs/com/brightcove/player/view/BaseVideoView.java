// Stand-in for com.brightcove.player.view.BaseVideoView (Brightcove Player SDK): a video view
// with a playlist and an event emitter. It plays the first source of the current video in a
// framework VideoView and reports what happens on its emitter ("didSetVideo", "play", "didPlay",
// "didPause", "didSeekTo", "didStop", "completed", "didEnterFullScreen", "didExitFullScreen").
package com.brightcove.player.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoView extends FrameLayout {
    private final EventEmitter eventEmitter;
    private final VideoView videoView;
    private final List<Video> playlist = new ArrayList<>();
    private int currentIndex = -1;
    private boolean fullScreen;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        eventEmitter = new EventEmitterImpl(context);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        videoView.setOnCompletionListener(mp -> eventEmitter.emit("completed", videoProperties()));
        videoView.setOnErrorListener((mp, what, extra) -> {
            Map<String, Object> properties = videoProperties();
            properties.put("errorMessage", "playback error " + what + "/" + extra);
            eventEmitter.emit("error", properties);
            return true;
        });
        // Only a flag changes and didEnterFullScreen is emitted, so the view's size and the system
        // bars stay as they are, whereas the SDK's view goes full screen.
        eventEmitter.on("enterFullScreen", event -> {
            fullScreen = true;
            eventEmitter.emit("didEnterFullScreen");
        });
        eventEmitter.on("exitFullScreen", event -> {
            fullScreen = false;
            eventEmitter.emit("didExitFullScreen");
        });
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    /** Adds a video to the playlist; the first one added becomes the current video. */
    public void add(Video video) {
        playlist.add(video);
        if (currentIndex < 0) {
            setCurrentIndex(0);
        }
    }

    public List<Video> getList() {
        return Collections.unmodifiableList(playlist);
    }

    public Video getCurrentVideo() {
        return currentIndex < 0 ? null : playlist.get(currentIndex);
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
        Video video = playlist.get(index);
        String url = null;
        // The first source with a url is taken whatever its deliveryType, while the SDK's view
        // picks a source by its delivery type.
        for (Map<String, Object> source : video.getSources()) {
            Object candidate = source.get("url");
            if (candidate != null) {
                url = candidate.toString();
                break;
            }
        }
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
        }
        eventEmitter.emit("didSetVideo", videoProperties());
    }

    public void start() {
        if (getCurrentVideo() == null) {
            return;
        }
        eventEmitter.emit("play", videoProperties());
        videoView.start();
        eventEmitter.emit("didPlay", videoProperties());
    }

    public void pause() {
        videoView.pause();
        eventEmitter.emit("didPause", videoProperties());
    }

    public void seekTo(int msec) {
        videoView.seekTo(msec);
        Map<String, Object> properties = videoProperties();
        properties.put("seekPosition", msec);
        eventEmitter.emit("didSeekTo", properties);
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void stopPlayback() {
        videoView.stopPlayback();
        eventEmitter.emit("didStop", videoProperties());
    }

    /** Empties the playlist. */
    public void clear() {
        playlist.clear();
        currentIndex = -1;
    }

    private Map<String, Object> videoProperties() {
        Map<String, Object> properties = new HashMap<>();
        Video video = getCurrentVideo();
        if (video != null) {
            properties.put("video", video);
        }
        return properties;
    }
}
