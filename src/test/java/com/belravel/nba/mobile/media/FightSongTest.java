/*
 * Registers media info for the song URL so Robolectric's media player can prepare it, resolves the
 * fight song link with the title, song and lyrics URLs as query parameters, and builds the screen
 * from the queued intent. It waits for the lyrics to load, then presses the play button. The
 * button's content description switching to pause is how the test sees that playback started.
 */
package com.belravel.nba.mobile.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.belravel.nba.mobile.AppTestBase;
import com.belravel.nba.mobile.audio.FightSongActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/** FIGHT_SONG shows the song's title and the lyrics it loads, and its button plays the song from the stand-in. */
public class FightSongTest extends AppTestBase {

    @Test
    public void fightSongShowsTheLyricsAndPlaysTheSong() throws Exception {
        // Song and lyrics come from the test's content server, so the URLs use its base URL.
        String song = server.getUrl() + "/Audio/fight-song.wav";
        // the host's media player knows the track's length (Robolectric plays no audio)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The title's space is percent-encoded so the query parameter decodes to the title the
        // screen shows.
        YCUrlResolver.get().resolveUrl("yc://feature/FIGHT_SONG?songTitle=Bulls%20Fight%20Song&songUrl=" + song
                + "&lyricsUrl=" + server.getUrl() + "/Audio/fight-song-lyrics.txt", RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FightSongActivity screen = Robolectric.buildActivity(FightSongActivity.class, started).setup().get();
        View root = screen.getWindow().getDecorView();
        // The lyrics arrive as one long text, so the wait matches its opening words instead of the
        // whole string.
        waitFor(() -> texts(root).stream().anyMatch(t -> t.startsWith("Bulls on parade")));
        List<String> texts = texts(root);
        assertTrue("texts shown: " + texts, texts.contains("Bulls Fight Song") && texts.stream().anyMatch(t -> t.startsWith("Bulls on parade")));

        screen.findViewById(R.id.fight_song_button).performClick();
        // Checked right after the click, so the click must switch the button's state
        // synchronously.
        assertEquals("Pause", screen.findViewById(R.id.fight_song_button).getContentDescription());
    }
}
