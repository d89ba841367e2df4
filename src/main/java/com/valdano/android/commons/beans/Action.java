/*
 * Holds one timed action, a type with integer start and end times, and renders it as a JSONObject
 * or as a startTime=…|endTime=…|type=… string. VideoXmlBean builds its c3 and c4 content-break
 * tables from these start and end times.
 */
package com.valdano.android.commons.beans;

import org.json.JSONException;
import org.json.JSONObject;

public class Action {

	private int startTime;
	private int endTime;
	private String type;

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public JSONObject getData() {
		JSONObject json = new JSONObject();
		// A JSONException from put is caught and the keys already set are returned.
		try {
			json.put("type", type);
			json.put("startTime", startTime);
			json.put("endTime", endTime);
		} catch (JSONException e) {

		}

		return json;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("startTime=" + startTime);
		sb.append("|endTime=" + endTime);
		sb.append("|type=" + type);
		return sb.toString();
	}
}
