package com.belravel.nba.mobile.media;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.model.MediaItem;

/**
 * Builds the intent that plays a Turner-hosted video; the app's integrations set one on
 * MediaActivity.turnerVideoLauncher.
 */
public interface TurnerLauncherInterface
{
	Intent launchVideo(Context context, MediaItem mediaItem, String analyticsMajorRes, boolean is360);
}
