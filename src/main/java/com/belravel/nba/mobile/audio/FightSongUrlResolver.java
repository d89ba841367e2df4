/*
 * Turns a YC URL for the FIGHT_SONG feature into an intent for FightSongActivity. It copies the
 * songUrl, lyricsUrl, title and songTitle query parameters into the activity's matching extras.
 */
package com.belravel.nba.mobile.audio;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;

public class FightSongUrlResolver extends AbstractYcUrlResolver {

	@Override
	public Intent resolve(YCUrl ycUrl, Context context) {
		parseYCUrl(ycUrl);

        String songUrl = ycUrl.getQueryParameter("songUrl");
        String lyricsUrl = ycUrl.getQueryParameter("lyricsUrl");
        String title = ycUrl.getQueryParameter("title");
        String songTitle = ycUrl.getQueryParameter("songTitle");

        DLog.v("FightSong", "songId: " + id + " songUrl: " + songUrl + " lyricsUrl: " + lyricsUrl + " pageTitle: " + title + " songtitle: " + songTitle);

		Intent i = new Intent(context, FightSongActivity.class);
        // Only non-empty parameters become extras, so the activity keeps its defaults otherwise:
        // the bundled raw song and lyrics, and a blank page title.
        if (!TextUtils.isEmpty(songUrl)) i.putExtra(FightSongActivity.EXTRA_SONG_URL, songUrl);
        if (!TextUtils.isEmpty(lyricsUrl)) i.putExtra(FightSongActivity.EXTRA_LYRICS_URL, lyricsUrl);
        if (!TextUtils.isEmpty(title)) i.putExtra(FightSongActivity.EXTRA_PAGE_TITLE, title);
        if (!TextUtils.isEmpty(songTitle)) i.putExtra(FightSongActivity.EXTRA_SONG_TITLE, songTitle);
        addDefaultIntentExtras(i, ycUrl);
		return i;
	}

	@Override
	public String[] getFeatures() {
		// The single feature name this resolver reports.
		return new String[]{"FIGHT_SONG"};
	}

}
