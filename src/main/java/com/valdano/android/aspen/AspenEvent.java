package com.valdano.android.aspen;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One queued Aspen event: its type and the {eventType, eventData} object that is posted in a batch.
 */
public class AspenEvent {
	private String eventType;
	private JSONObject eventData = new JSONObject();

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public JSONObject getEventData() {
		return eventData;
	}

	public void setEventData(JSONObject eventData) {
		this.eventData = eventData;
	}

	public void put(String key, Object value) throws JSONException {
		eventData.put(key, value);
	}
}
