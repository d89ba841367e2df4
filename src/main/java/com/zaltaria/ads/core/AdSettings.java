package com.zaltaria.ads.core;

/**
 * Settings of the current ad request: the ad zone and whether the stream is live.
 */
public class AdSettings
{
	private int zoneId;
	private boolean live;

	public AdSettings() { }

	public AdSettings(int zoneId, boolean live) {
		this.zoneId = zoneId;
		this.live = live;
	}

	public int getZoneId() { return zoneId; }

	public void setZoneId(int zoneId) { this.zoneId = zoneId; }

	public boolean isLive() { return live; }

	public void setLive(boolean live) { this.live = live; }
}
