package com.valdano.android.player.primetime;

import com.adobe.mediacore.PlacementOpportunityDetector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the ad placement opportunities of an item: cues at or after the playhead the detector was
 * made at (earlier ones are already behind the viewer), each requested with the video's
 * targeting parameters.
 */
class MetadataOpportunityDetector implements PlacementOpportunityDetector {
	private final Map<String, String> targetingParams;
	private final long position;

	/**
	 * @param targetingParams key values sent with each ad request; null for none
	 * @param position playhead in ms when the item was loaded, or -1 when unknown
	 */
	MetadataOpportunityDetector(Map<String, String> targetingParams, long position) {
		this.targetingParams = targetingParams == null
				? Collections.<String, String>emptyMap()
				: Collections.unmodifiableMap(new HashMap<String, String>(targetingParams));
		this.position = position;
	}

	Map<String, String> getTargetingParams() {
		return targetingParams;
	}

	/** True for a cue at time (ms) that is still ahead of the starting playhead. */
	boolean isOpportunity(long time) {
		return position < 0 || time >= position;
	}
}
