/*
 * Plain holder for one video rendition: bitrate as text, pixel width and height, play mode, label
 * and source, with JSON and pipe-separated string views of the same fields.
 */
package com.valdano.android.commons.beans;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoFile {

	private String bitrate;
	private int width;
	private int height;
	private String playMode;
	private String label;
	private String src;

	public String getBitrate() {
		return bitrate;
	}

	public void setBitrate(String bitrate) {
		this.bitrate = bitrate;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getPlayMode() {
		return playMode;
	}

	public void setPlayMode(String playMode) {
		this.playMode = playMode;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	/**
	 * Writes all six fields under their own names; a JSONException is caught, leaving the keys put
	 * so far.
	 */
	public JSONObject getData() {

		JSONObject json = new JSONObject();

		try {
			json.put("bitrate", bitrate);
			json.put("width", width);
			json.put("height", height);
			json.put("playMode", playMode);
			json.put("label", label);
			json.put("src", src);

		} catch (JSONException e) {

		}

		return json;
	}

	/**
	 * Dimensions are joined as width x height, so width 1280 and height 720 print as
	 * size=1280x720.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("bitrate=" + bitrate);
		sb.append("|size=" + width + "x" + height);
		sb.append("|play_mode=" + playMode);
		sb.append("|label=" + label);
		sb.append("|src=" + src);
		return sb.toString();
	}
}
