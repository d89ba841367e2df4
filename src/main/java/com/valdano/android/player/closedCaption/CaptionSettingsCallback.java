package com.valdano.android.player.closedCaption;

/**
 * Told when the caption settings have changed and been persisted.
 */
public interface CaptionSettingsCallback {
	public void onCaptionSettingsUpdated(Settings settings);
}
