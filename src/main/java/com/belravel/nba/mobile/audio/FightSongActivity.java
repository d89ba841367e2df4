/*
 * Plays one song with a play/pause button, a seek bar and elapsed and remaining time labels, and
 * shows the song's title and lyrics. onCreate reads the optional song URL, lyrics URL and titles
 * from the launching intent. It then loads the lyrics, fetched in the background or taken from a
 * string resource named after songId, and prepares a MediaPlayer from the song URL or a raw
 * resource. Playback starts only on a button press that wins audio focus, after which a
 * ProgressUpdateThread polls the player every 500 ms and pushes progress to the seek bar on the UI
 * thread. The player is released in onStop and rebuilt in onResume, and audio-focus callbacks
 * pause, duck, stop or resume it.
 */
package com.belravel.nba.mobile.audio;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.ButterKnife2;
import butterknife.OnClick;

import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobileapp.R;

import java.util.Formatter;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FightSongActivity extends YinzMenuActivity implements AudioManager.OnAudioFocusChangeListener, SeekBar.OnSeekBarChangeListener {

    public static final String EXTRA_SONG_URL = "fight song activity song url extra";
    public static final String EXTRA_LYRICS_URL = "fight song activity lyrics url extra";

    public static final String EXTRA_PAGE_TITLE = "fight song activity page title extra";
    public static final String EXTRA_SONG_TITLE = "fight song activity song title extra";

    /**
     * Builds the resource names fight_song_<songId> for both the lyrics string and the raw audio,
     * and is reported as the analytics minor string.
     */
    public String songId = "";
    public String songUrl = null;
    public String lyricsUrl = null;
    /**
     * Defaults to a single space, so the trim().isEmpty() test in populateTitlebar treats a
     * missing title as blank and falls back to mTitle.
     */
    public String pageTitle = " ";
    public String songTitle = null;

    /**
     * onStop and AUDIOFOCUS_LOSS set this back to null, and onResume, a button press or a focus
     * gain recreate it through initMediaPlayer.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True while the user's finger is on the seek bar, so the update thread does not move the
     * thumb under it.
     */
    private boolean userSeeking;
    @BindView(R.id.fight_song_button) ImageView button;
    @BindView(R.id.fight_song_seek_bar) SeekBar seekBar;
    @BindView(R.id.time_elapsed) FontTextView timeElapsed;
    @BindView(R.id.time_remaining) FontTextView timeRemaining;
    @BindView(R.id.fight_song_text) FontTextView fightSongText;
    @BindView(R.id.song_title) FontTextView fightSongTitle;

    /**
     * Becomes true once initMediaPlayer has configured the seek bar; until then a user drag is
     * snapped back to the player's current position.
     */
    private boolean canSeek;
    private ProgressUpdateThread updateThread;
    /**
     * Seek bar range. A progress value maps to the playback position as progress / 10000 of the
     * duration, which gives finer steps than a 0-100 bar.
     */
    private static final double PROGRESS_MAX = 10000;
    /**
     * Last progress the user dragged to, applied to the player only when the touch ends in
     * onStopTrackingTouch.
     */
    private int targetProgress;

    private void bind() {
        ButterKnife.bind(this);
        // the views and the click the annotations name, bound as the project's other screens do
        // (no ButterKnife code generation in this build)
        button = findViewById(R.id.fight_song_button);
        seekBar = findViewById(R.id.fight_song_seek_bar);
        timeElapsed = findViewById(R.id.time_elapsed);
        timeRemaining = findViewById(R.id.time_remaining);
        fightSongText = findViewById(R.id.fight_song_text);
        fightSongTitle = findViewById(R.id.song_title);
        // Registers onClickButton as the click handler for the play/pause button.
        ButterKnife2.OnClick(this, R.id.fight_song_button, this::onClickButton);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        userSeeking = false;
        canSeek = false;

        this.songId = id;

        final Intent intent = getIntent();

        // Each extra is optional. A missing one keeps the field default declared above, which
        // later steps read as "use the bundled resource" or "no title".
        if (intent.hasExtra(EXTRA_SONG_URL)) {
            this.songUrl = intent.getStringExtra(EXTRA_SONG_URL);
        }
        if (intent.hasExtra(EXTRA_LYRICS_URL)) {
            this.lyricsUrl = intent.getStringExtra(EXTRA_LYRICS_URL);
        }
        if (intent.hasExtra(EXTRA_PAGE_TITLE)) {
            this.pageTitle = intent.getStringExtra(EXTRA_PAGE_TITLE);
        }
        if (intent.hasExtra(EXTRA_SONG_TITLE)) {
            this.songTitle = intent.getStringExtra(EXTRA_SONG_TITLE);
        }
        Log.d("FightSongActivity", "club id "+this.songId);

        // The layout must be set and bound before the next three calls, because all of them use
        // the bound views.
        setContentView(R.layout.fight_song_activity);
        bind();

        populateTitlebar();

        loadFightSongText();

        initMediaPlayer();
    }

    private void loadFightSongText() {
        if (songTitle != null) {
            fightSongTitle.setVisibility(View.VISIBLE);
            fightSongTitle.setText(songTitle);
        }

        // With no lyrics view in the layout, the lyrics are skipped but the song title above is
        // still shown.
        if (fightSongText == null) {
            return;
        }

        // With no lyrics URL, this looks up a string named fight_song_<songId>. getIdentifier
        // returns 0 when no such string exists, getString(0) then throws NotFoundException, and
        // the catch shows the generic fight_song text instead.
        if (TextUtils.isEmpty(lyricsUrl)) {
            final String stringName = "fight_song_" + songId;
            final Resources resources = getResources();
            try {
                final int imageResource = resources.getIdentifier(stringName, "string", this.getApplicationContext().getApplicationInfo().packageName);
                fightSongText.setText(resources.getString(imageResource));
            } catch (Resources.NotFoundException e) {
                fightSongText.setText(getString(R.string.fight_song));
            }
        } else {
            // The lyrics body is fetched on the IO scheduler with the shared cached client and set
            // as plain text on the main thread.
            Observable.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    final Request request = new Request.Builder().url(lyricsUrl).build();
                    final OkHttpClient client = OkConnectionFactory.getCachedClient();
                    return client.newCall(request).execute().body().string();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {

                        @Override
                        public void onNext(String html) {
                            if (fightSongText != null) {
                                fightSongText.setText(html);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Clearing lyricsUrl before the recursive call sends it down the
                            // resource branch, so a failed download falls back to bundled lyrics
                            // instead of retrying.
                            lyricsUrl = null;
                            loadFightSongText();
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        // A null player here means onStop released it or it was never built, so it is recreated. A
        // player that is still playing needs its progress thread restarted, because onPause
        // stopped that thread.
        if (mediaPlayer == null) {
            initMediaPlayer();
        } else if (mediaPlayer.isPlaying()) {
            startUpdateThread();
        }
        super.onResume();
    }


    @Override
    protected void onPause() {
        // Stops polling while the screen is not in the foreground; the player itself keeps running
        // until onStop.
        stopUpdateThread();
        super.onPause();
    }

    private void initMediaPlayer()
    {
        // Without a song URL the audio comes from a raw resource, with fight_song_<songId> looked
        // up first.
        if (TextUtils.isEmpty(songUrl)) {
            int resourceIdentifier = 0;
            try {
                resourceIdentifier = this.getResources().getIdentifier("fight_song_"+this.songId, "raw", this.getApplicationInfo()
                        .packageName);
            } catch(Resources.NotFoundException e) {

            }

            // fall back to the generic song only when no song-specific one exists
            if (resourceIdentifier == 0) {
                try {
                    resourceIdentifier = this.getResources().getIdentifier("fight_song", "raw", this.getApplicationInfo().packageName);
                } catch(Resources.NotFoundException e) {

                }
            }

            // When there is no usable audio at all, the screen closes.
            if (resourceIdentifier == 0) {
                finish();
                return;
            }
            mediaPlayer = MediaPlayer.create(this, resourceIdentifier);
        } else {
            // MediaPlayer.create returns an already prepared player, so a later button press can
            // call start on it directly.
            mediaPlayer = MediaPlayer.create(this, Uri.parse(songUrl));
        }

        // This setup runs on every rebuild of the player and tints the bar and thumb with the team
        // colour each time.
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setMax((int) PROGRESS_MAX);

        int mainColor = getResources().getColor(R.color.team_primary);
        seekBar.getProgressDrawable().setColorFilter(mainColor, PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(mainColor, PorterDuff.Mode.SRC_IN);

        canSeek = true;
    }

    private void startPlaying()
    {
        AudioManager am = (AudioManager) getSystemService((Context.AUDIO_SERVICE));
        // The player starts, and polling begins, only when audio focus is granted.
        if (am.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        {
            mediaPlayer.start();
            startUpdateThread();
        }
    }

    @Override
    public void onStop() {
        // Releasing the player here and clearing the field makes onResume build a fresh one when
        // the screen returns, so playback starts again from the beginning.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onStop();
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Toggles play and pause, swapping the icon and its accessibility description. With no player
     * it only rebuilds one, so a second press is needed to start playing.
     */
    @OnClick(R.id.fight_song_button) void onClickButton() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                button.setImageResource(R.drawable.fightsong_play);
                button.setContentDescription("Play");
            } else {
                startPlaying();
                button.setImageResource(R.drawable.fightsong_pause);
                button.setContentDescription("Pause");
            }
        } else {
            initMediaPlayer();
        }
    }

    /////////////////////////////////////////////////////////
    //AUDIO FOCUS
    @Override
    public void onAudioFocusChange(int focusChange)
    {
        switch (focusChange)
        {
            // On regaining focus, a released player is rebuilt and a paused one restarted, and
            // full volume is restored after any ducking below.
            case AudioManager.AUDIOFOCUS_GAIN:
                // resume playback
                if (mediaPlayer == null)
                {
                    initMediaPlayer();
                }
                else if (!mediaPlayer.isPlaying())
                {
                    mediaPlayer.start();
                }
                mediaPlayer.setVolume(1.0f, 1.0f);
                break;

            // Permanent loss stops and frees a playing player, and the field is cleared in every
            // case so that the next resume or press rebuilds it.
            case AudioManager.AUDIOFOCUS_LOSS:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    stopUpdateThread();
                }
                mediaPlayer = null;
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost focus for a short time, but we have to stop
                // playback. We don't release the media player because playback
                // is likely to resume
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    stopUpdateThread();
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Lost focus for a short time, but it's ok to keep playing
                // at an attenuated level
                if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.setVolume(0.1f, 0.1f);
                break;
        }
    }

    //SEEKBAR UPDATE
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A drag only records targetProgress, and the seek itself happens on release. Before the
        // player is configured, the thumb is forced back to the current position.
        if (fromUser) {
            if (canSeek) {
                targetProgress = progress;
            } else {
                seekBar.setProgress((int)(PROGRESS_MAX * mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration()));
            }
        }
        // Converts progress to whole seconds. For example, progress 2500 of 10000 on a 200000 ms
        // song gives 50 s elapsed and 200 - 50 = 150 s remaining, shown as 00:50 and -02:30.
        int timeCurrentSeconds = (int) (progress / PROGRESS_MAX * mediaPlayer.getDuration()) / 1000;
        int timeRemainingSeconds = (mediaPlayer.getDuration() / 1000) - timeCurrentSeconds;

        final int timeCurrentMillis = timeCurrentSeconds * 1000;
        final int timeRemainingMillis = timeRemainingSeconds * 1000;
        // This callback also fires for setProgress calls made in code (fromUser false), so the
        // labels follow playback as well as drags.
        runOnUiThread(new Runnable() {
            public void run() {
                timeElapsed.setText(timeText(timeCurrentMillis));
                timeRemaining.setText("-" + timeText(timeRemainingMillis));
            }
        });
    }

    /**
     * Formats milliseconds as zero-padded mm:ss, and minutes are not capped at 59. For example,
     * 150000 gives minutes 2 and seconds (150000 - 120000) / 1000 = 30, which is 02:30.
     */
    private static String timeText(int durationMillis) {
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb);

        int minutes = durationMillis / 60000;
        int seconds = (durationMillis - minutes * 60000) / 1000;

        formatter.format("%02d:%02d", minutes, seconds);

        return sb.toString();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        userSeeking = false;
        // Maps the last dragged progress onto the track; for example, 5000 of 10000 on a 200000 ms
        // song seeks to 100000 ms.
        double progressPercent = (double)targetProgress / PROGRESS_MAX;
        mediaPlayer.seekTo((int)(progressPercent * mediaPlayer.getDuration()));
    }

    /**
     * Interrupts any existing polling thread first, so repeated calls do not leave two threads
     * updating the bar.
     */
    private void startUpdateThread() {
        if (updateThread != null) {
            stopUpdateThread();
        }
        updateThread = new ProgressUpdateThread();
        updateThread.start();
    }

    private void stopUpdateThread() {
        if (updateThread != null) {
            // Interrupting wakes the thread from sleep, and its InterruptedException handler then
            // returns and ends the loop.
            updateThread.interrupt();
            updateThread = null;
        }
    }

    private class ProgressUpdateThread extends Thread {
        static final long updatePeriodMillis = 500;

        public void run() {
            // Loops until the thread is interrupted or the player field goes null, and checks
            // again after each sleep because onStop or a focus loss may clear the field in the
            // meantime.
            while (mediaPlayer != null) {
                try {
                    sleep(updatePeriodMillis);
                } catch (InterruptedException ie) {
                    return;
                }

                if (mediaPlayer == null) {
                    return;
                }
                // Position as a fraction of the duration, scaled to the 0-10000 seek bar range.
                final double percent = (double)mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();
                final int progress = (int)(PROGRESS_MAX * percent);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!userSeeking && canSeek && seekBar != null) {
                            seekBar.setProgress(progress);
                        }
                        // Treats 99% as the end of the song: the button returns to play and the
                        // player rewinds to 0 and pauses, ready to play again.
                        if (percent >= 0.99d) {
                            button.setImageResource(R.drawable.fightsong_play);
                            seekBar.setProgress(0);
                            mediaPlayer.seekTo(0);
                            mediaPlayer.pause();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void populateTitlebar() {
        // A blank page title, including the single-space default, falls back to mTitle when that
        // is set.
        if (!this.pageTitle.trim().isEmpty()) {
            setTitle(this.pageTitle);
        } else if (mTitle != null) {
            setTitle(mTitle);
        }
    }

    @Override
    public String getAnalyticsMajorString() {
        return getString(R.string.analytics_res_major_fight_song);
    }

    @Override
    public String getAnalyticsMinorString() {
        return songId;
    }
}
