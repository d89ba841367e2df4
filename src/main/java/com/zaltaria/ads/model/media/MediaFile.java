/*
 * One rendition of an ad creative. It holds the URL being played and, separately, the URL from
 * before a rule rewrote it. It also keeps the mime type that priority rules sort by, along with
 * the bitrate, width and height. toString prints the type followed by the source.
 */
package com.zaltaria.ads.model.media;

/**
 * One rendition of an ad creative: its URL (and the URL before any repackaging rule rewrote it),
 * mime type, bitrate and size.
 */
public class MediaFile
{
	private String source;
	/**
	 * Kept apart from source so the URL from before a rewrite stays available.
	 */
	private String originalSource;
	private String type;
	private int bitrate;
	private int width;
	private int height;

	public MediaFile() { }

	public MediaFile(String source, String type) {
		this.source = source;
		this.type = type;
	}

	public String getSource() { return source; }

	public void setSource(String source) { this.source = source; }

	public String getOriginalSource() { return originalSource; }

	public void setOriginalSource(String originalSource) { this.originalSource = originalSource; }

	public String getType() { return type; }

	public void setType(String type) { this.type = type; }

	public int getBitrate() { return bitrate; }

	public void setBitrate(int bitrate) { this.bitrate = bitrate; }

	public int getWidth() { return width; }

	public void setWidth(int width) { this.width = width; }

	public int getHeight() { return height; }

	public void setHeight(int height) { this.height = height; }

	@Override
	public String toString() {
		return type + " " + source;
	}
}
