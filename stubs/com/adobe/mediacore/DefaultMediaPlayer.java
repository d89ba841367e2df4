/*
 * Stand-in for com.adobe.mediacore.DefaultMediaPlayer of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry). It keeps the SDK's player states and events:
 * replaceCurrentItem loads the HLS playlist with a real HTTP GET (duration from #EXTINF, live when
 * there is no #EXT-X-ENDLIST, variants from #EXT-X-STREAM-INF) and reports INITIALIZED or ERROR;
 * prepareToPlay reports PREPARED with the timeline and the video size; play, pause, seek, reset
 * and release move the state and tell the listeners, and a VOD item reports COMPLETE when the
 * position, which advances with wall-clock time while playing, reaches its duration. Listeners are
 * called on the main thread. Nothing is decoded or rendered (the view holds a plain
 * VideoEngineView), and no ads are resolved.
 */
package com.adobe.mediacore;

import hls.HlsPlaylistReader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.ave.VideoEngineView;
import com.adobe.mediacore.qos.LoadInfo;
import com.adobe.mediacore.qos.PlaybackInformation;
import com.adobe.mediacore.utils.TimeRange;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultMediaPlayer implements MediaPlayer {

    private static final String TAG = "DefaultMediaPlayer";
    private static final long DEFAULT_PLAY_BUFFER_MS = 30000;

    private final Object lock = new Object();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Event, List<EventListener>> listeners = new EnumMap<Event, List<EventListener>>(Event.class);
    private final FrameLayout view;
    private final ScheduledExecutorService worker;

    private volatile PlayerState state = PlayerState.IDLE;
    private int generation;
    private MediaPlayerItem currentItem;
    private HlsPlaylistReader.Content content;
    private HlsPlaylistReader.Variant profile;
    private AdvertisingFactory adFactory;
    private ABRControlParameters abrParameters;
    private BufferControlParameters bufferParameters;
    private TextFormat ccStyle;
    private Visibility ccVisibility = Visibility.INVISIBLE;
    private ScheduledFuture<?> completion;

    private long basePositionMs;
    private long playStartNanos;
    private long openNanos;

    private long replaceNanos;
    private long prepareNanos;
    private long timeToLoad;
    private long timeToStart = -1;
    private long bufferingTime;
    private long bufferingStartNanos;
    private long emptyBufferCount;

    private DefaultMediaPlayer(Context context) {
        for (Event e : Event.values()) {
            listeners.put(e, new CopyOnWriteArrayList<EventListener>());
        }
        view = new FrameLayout(context);
        view.addView(new VideoEngineView(context),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        executor.setRemoveOnCancelPolicy(true);
        worker = executor;
    }

    public static MediaPlayer create(Context context) {
        return new DefaultMediaPlayer(context);
    }

    @Override
    public void addEventListener(Event event, EventListener listener) {
        List<EventListener> list = listeners.get(event);
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    @Override
    public void removeEventListener(Event event, EventListener listener) {
        listeners.get(event).remove(listener);
    }

    @Override
    public void registerAdClientFactory(AdvertisingFactory factory) {
        this.adFactory = factory;
    }

    /** Loads the resource's playlist on the worker thread; ends in INITIALIZED or ERROR. */
    @Override
    public void replaceCurrentItem(final MediaResource resource) {
        checkNotReleased();
        final int gen;
        synchronized (lock) {
            cancelCompletion();
            gen = ++generation;
            currentItem = null;
            content = null;
            profile = null;
            basePositionMs = 0;
            playStartNanos = 0;
            replaceNanos = System.nanoTime();
            timeToStart = -1;
        }
        setState(PlayerState.INITIALIZING, null);
        if (resource.getType() != MediaResource.Type.HLS) {
            setState(PlayerState.ERROR, new MediaPlayerNotification.Error("NOT_SUPPORTED", "only HLS resources are played: " + resource));
            return;
        }
        final int maxBitRate = abrParameters != null ? abrParameters.getMaxBitRate() : 0;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                HlsPlaylistReader loader = new HlsPlaylistReader("AdobePrimetime", new HlsPlaylistReader.HttpObserver() {
                    @Override
                    public void onRequest(String request) {
                    }

                    @Override
                    public void onResponse(String url, String response, long bytes, long elapsedMs) {
                        // Only playlist requests reach onLoadInfo here, because no media segments
                        // are fetched; TVSDK also reports the segment loads of the stream it
                        // plays.
                        final LoadInfo info = new LoadInfo(url, bytes, 0, elapsedMs, 0);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                for (EventListener l : listeners.get(Event.QOS)) {
                                    ((QOSEventListener) l).onLoadInfo(info);
                                }
                            }
                        });
                    }
                });
                try {
                    final HlsPlaylistReader.Content loaded = loader.read(resource.getUrl(), maxBitRate);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onItemLoaded(gen, resource, loaded);
                        }
                    });
                } catch (final HlsPlaylistReader.ReadException e) {
                    Log.e(TAG, "load failed: " + resource.getUrl() + ": " + e.getMessage());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (gen == generation) {
                                setState(PlayerState.ERROR, new MediaPlayerNotification.Error(e.error, e.getMessage()));
                            }
                        }
                    });
                }
            }
        });
    }

    private void onItemLoaded(int gen, MediaResource resource, HlsPlaylistReader.Content loaded) {
        synchronized (lock) {
            if (gen != generation) {
                return;
            }
            content = loaded;
            profile = loaded.selected;
            currentItem = new MediaPlayerItem(resource, loaded.live, loaded.closedCaptions || !loaded.subtitles.isEmpty());
            openNanos = System.nanoTime();
            timeToLoad = (openNanos - replaceNanos) / 1000000L;
        }
        for (EventListener l : listeners.get(Event.PLAYBACK)) {
            ((PlaybackEventListener) l).onReplaceMediaPlayerItem();
        }
        setState(PlayerState.INITIALIZED, null);
    }

    /** INITIALIZED to PREPARED; reports the timeline, the profile and the video size, then onPrepared. */
    @Override
    public void prepareToPlay() {
        checkNotReleased();
        if (state != PlayerState.INITIALIZED) {
            warn("prepareToPlay", "not valid in state " + state);
            return;
        }
        final int gen;
        synchronized (lock) {
            gen = generation;
            prepareNanos = System.nanoTime();
            bufferingStartNanos = prepareNanos;
        }
        setState(PlayerState.PREPARING, null);
        for (EventListener l : listeners.get(Event.QOS)) {
            ((QOSEventListener) l).onBufferStart();
        }
        // No media is fetched before PREPARED, so onBufferStart and onBufferComplete come back to
        // back on the next main-thread pass; TVSDK fills its initial buffer from the stream before
        // reporting PREPARED.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (gen != generation || state != PlayerState.PREPARING) {
                    return;
                }
                endBuffering();
                for (EventListener l : listeners.get(Event.QOS)) {
                    ((QOSEventListener) l).onBufferComplete();
                }
                setState(PlayerState.PREPARED, null);
                for (EventListener l : listeners.get(Event.PLAYBACK)) {
                    PlaybackEventListener p = (PlaybackEventListener) l;
                    p.onTimelineUpdated();
                    p.onUpdated();
                    if (profile != null) {
                        p.onProfileChanged(profile.bandwidth, 0);
                    }
                    if (profile != null && profile.width > 0 && profile.height > 0) {
                        p.onSizeAvailable(profile.height, profile.width);
                    }
                    p.onPrepared();
                }
            }
        });
    }

    @Override
    public void play() {
        checkNotReleased();
        PlayerState s = state;
        if (s != PlayerState.PREPARED && s != PlayerState.PAUSED && s != PlayerState.SUSPENDED && s != PlayerState.COMPLETE) {
            warn("play", "not valid in state " + s);
            return;
        }
        synchronized (lock) {
            if (s == PlayerState.COMPLETE) {
                basePositionMs = 0;
            } else if (s == PlayerState.PREPARED && content != null && content.live && basePositionMs == 0) {
                TimeRange range = getPlaybackRange();
                basePositionMs = Math.max(range.getBegin(), range.getEnd() - 3L * content.targetDurationMs);
            }
            playStartNanos = System.nanoTime();
            if (timeToStart < 0) {
                timeToStart = (playStartNanos - prepareNanos) / 1000000L;
            }
            scheduleCompletion();
        }
        setState(PlayerState.PLAYING, null);
        for (EventListener l : listeners.get(Event.PLAYBACK)) {
            ((PlaybackEventListener) l).onPlayStart();
        }
    }

    @Override
    public void pause() {
        checkNotReleased();
        if (state != PlayerState.PLAYING) {
            warn("pause", "not valid in state " + state);
            return;
        }
        synchronized (lock) {
            basePositionMs = getCurrentTime();
            playStartNanos = 0;
            cancelCompletion();
        }
        setState(PlayerState.PAUSED, null);
    }

    /** Seeks to position (ms), clamped to the playback range. */
    @Override
    public void seek(long position) {
        checkNotReleased();
        PlayerState s = state;
        if (s != PlayerState.PREPARED && s != PlayerState.PLAYING && s != PlayerState.PAUSED && s != PlayerState.COMPLETE) {
            warn("seek", "not valid in state " + s);
            return;
        }
        for (EventListener l : listeners.get(Event.QOS)) {
            ((QOSEventListener) l).onSeekStart();
        }
        long adjusted;
        synchronized (lock) {
            TimeRange range = getPlaybackRange();
            adjusted = Math.max(range.getBegin(), Math.min(range.getEnd(), position));
            basePositionMs = adjusted;
            if (playStartNanos != 0) {
                playStartNanos = System.nanoTime();
                scheduleCompletion();
            }
        }
        if (s == PlayerState.COMPLETE && adjusted < getPlaybackRange().getEnd()) {
            setState(PlayerState.PAUSED, null);
        }
        for (EventListener l : listeners.get(Event.QOS)) {
            ((QOSEventListener) l).onSeekComplete(adjusted);
        }
    }

    @Override
    public void reset() {
        checkNotReleased();
        synchronized (lock) {
            cancelCompletion();
            generation++;
            currentItem = null;
            content = null;
            profile = null;
            basePositionMs = 0;
            playStartNanos = 0;
        }
        setState(PlayerState.IDLE, null);
    }

    @Override
    public void release() {
        if (state == PlayerState.RELEASED) {
            return;
        }
        synchronized (lock) {
            cancelCompletion();
            generation++;
            currentItem = null;
            content = null;
            profile = null;
            playStartNanos = 0;
        }
        setState(PlayerState.RELEASED, null);
        worker.shutdownNow();
        for (List<EventListener> list : listeners.values()) {
            list.clear();
        }
    }

    @Override
    public ViewGroup getView() {
        return view;
    }

    @Override
    public PlayerState getStatus() {
        return state;
    }

    @Override
    public MediaPlayerItem getCurrentItem() {
        return currentItem;
    }

    @Override
    public long getCurrentTime() {
        synchronized (lock) {
            HlsPlaylistReader.Content c = content;
            if (c == null) {
                return 0;
            }
            long position = basePositionMs;
            if (state == PlayerState.PLAYING && playStartNanos != 0) {
                position += (System.nanoTime() - playStartNanos) / 1000000L;
            }
            if (!c.live) {
                position = Math.min(position, c.durationMs);
            }
            return position;
        }
    }

    /** VOD: [0, duration]; live: the playlist window, moving with time since the item loaded. */
    @Override
    public TimeRange getPlaybackRange() {
        HlsPlaylistReader.Content c = content;
        if (c == null) {
            return TimeRange.createRange(0, 0);
        }
        if (!c.live) {
            return TimeRange.createRange(0, c.durationMs);
        }
        long elapsed = (System.nanoTime() - openNanos) / 1000000L;
        return TimeRange.createRange(elapsed, c.windowMs);
    }

    /**
     * From the playhead to the play buffer length ahead of it (or the end of the range). No media
     * is downloaded, so the buffer counts as full.
     */
    @Override
    public TimeRange getBufferedRange() {
        PlayerState s = state;
        if (content == null || (s != PlayerState.PLAYING && s != PlayerState.PAUSED && s != PlayerState.PREPARED)) {
            return TimeRange.createRange(0, 0);
        }
        long position = getCurrentTime();
        long end = Math.min(getPlaybackRange().getEnd(), position + playBufferMs());
        return TimeRange.createRange(position, Math.max(0, end - position));
    }

    /** Applies the bitrate limit; a loaded item switches profile when the limit changes the choice. */
    @Override
    public void setABRControlParameters(ABRControlParameters parameters) {
        abrParameters = parameters;
        HlsPlaylistReader.Variant chosen;
        synchronized (lock) {
            if (content == null || content.variants.isEmpty()) {
                return;
            }
            // Only the maximum bitrate chooses a profile here, falling back to the lowest variant
            // when none fits. The initial and minimum rates and the ABR policy are kept but never
            // read, while TVSDK uses them to steer its switching.
            chosen = pickVariant(content.variants, parameters.getMaxBitRate());
            if (chosen == profile) {
                return;
            }
            profile = chosen;
        }
        long now = getCurrentTime();
        for (EventListener l : listeners.get(Event.PLAYBACK)) {
            PlaybackEventListener p = (PlaybackEventListener) l;
            p.onProfileChanged(chosen.bandwidth, now);
            if (chosen.width > 0 && chosen.height > 0) {
                p.onSizeAvailable(chosen.height, chosen.width);
            }
        }
    }

    /**
     * Only the play buffer time is read, by playBufferMs; the initial buffer time has no effect
     * here, while TVSDK buffers that much before playback starts.
     */
    @Override
    public void setBufferControlParameters(BufferControlParameters parameters) {
        bufferParameters = parameters;
    }

    /**
     * The style is stored and never read, so nothing about captions changes; TVSDK applies it to
     * the closed captions it draws.
     */
    @Override
    public void setCCStyle(TextFormat textFormat) {
        ccStyle = textFormat;
    }

    /**
     * Visibility is stored and never read, because no captions are drawn here; in TVSDK it shows
     * or hides the closed captions.
     */
    @Override
    public void setCCVisibility(Visibility visibility) {
        ccVisibility = visibility;
    }

    /** Figures for QOSProvider. */
    public PlaybackInformation getPlaybackInformation() {
        synchronized (lock) {
            HlsPlaylistReader.Variant p = profile;
            long bitrate = p != null ? p.bandwidth : 0;
            float frameRate = p != null && p.frameRate > 0 ? (float) p.frameRate : 0f;
            TimeRange buffered = getBufferedRange();
            long buffering = bufferingTime;
            if (bufferingStartNanos != 0) {
                buffering += (System.nanoTime() - bufferingStartNanos) / 1000000L;
            }
            return new PlaybackInformation(bitrate, frameRate, 0, buffered.getDuration(), playBufferMs(), buffering, emptyBufferCount,
                    timeToLoad, Math.max(0, timeToStart));
        }
    }

    private long playBufferMs() {
        return bufferParameters != null ? bufferParameters.getPlayBufferTime() : DEFAULT_PLAY_BUFFER_MS;
    }

    private void endBuffering() {
        synchronized (lock) {
            if (bufferingStartNanos != 0) {
                bufferingTime += (System.nanoTime() - bufferingStartNanos) / 1000000L;
                bufferingStartNanos = 0;
                emptyBufferCount++;
            }
        }
    }

    private static HlsPlaylistReader.Variant pickVariant(List<HlsPlaylistReader.Variant> variants, int maxBitRate) {
        HlsPlaylistReader.Variant best = null;
        HlsPlaylistReader.Variant lowest = null;
        for (HlsPlaylistReader.Variant v : variants) {
            if (lowest == null || v.bandwidth < lowest.bandwidth) {
                lowest = v;
            }
            if ((maxBitRate <= 0 || v.bandwidth <= maxBitRate) && (best == null || v.bandwidth > best.bandwidth)) {
                best = v;
            }
        }
        return best != null ? best : lowest;
    }

    /** Must hold lock. Schedules COMPLETE for a VOD item at the time its end is reached. */
    private void scheduleCompletion() {
        cancelCompletion();
        final HlsPlaylistReader.Content c = content;
        if (c == null || c.live || worker.isShutdown()) {
            return;
        }
        final int gen = generation;
        long remaining = Math.max(0, c.durationMs - basePositionMs);
        completion = worker.schedule(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        complete(gen);
                    }
                });
            }
        }, remaining, TimeUnit.MILLISECONDS);
    }

    private void cancelCompletion() {
        if (completion != null) {
            completion.cancel(false);
            completion = null;
        }
    }

    private void complete(int gen) {
        synchronized (lock) {
            if (gen != generation || state != PlayerState.PLAYING || content == null || getCurrentTime() < content.durationMs) {
                return;
            }
            basePositionMs = content.durationMs;
            playStartNanos = 0;
            completion = null;
        }
        setState(PlayerState.COMPLETE, null);
        for (EventListener l : listeners.get(Event.PLAYBACK)) {
            ((PlaybackEventListener) l).onPlayComplete();
        }
    }

    private void setState(PlayerState newState, MediaPlayerNotification notification) {
        state = newState;
        for (EventListener l : new ArrayList<EventListener>(listeners.get(Event.PLAYBACK))) {
            ((PlaybackEventListener) l).onStateChanged(newState, notification);
        }
    }

    private void warn(String operation, String message) {
        Log.w(TAG, operation + ": " + message);
        MediaPlayerNotification.Warning warning = new MediaPlayerNotification.Warning("INVALID_STATE", operation + ": " + message);
        for (EventListener l : listeners.get(Event.QOS)) {
            ((QOSEventListener) l).onOperationFailed(warning);
        }
    }

    private void checkNotReleased() {
        if (state == PlayerState.RELEASED) {
            throw new IllegalStateException("MediaPlayer has been released");
        }
    }
}
