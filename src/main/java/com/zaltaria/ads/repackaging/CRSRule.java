package com.zaltaria.ads.repackaging;

import com.zaltaria.ads.model.Asset;
import com.zaltaria.ads.model.media.MediaFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One creative repackaging rule from the "ads" config: the stream type it is limited to ("vod",
 * "live", or none for both), the conditions ("match", one object or an array; all must hold) a
 * media file has to meet, and what the subclass does to a matching asset.
 */
abstract class CRSRule
{
	// PROPERTIES ==================================================================================

	private static final String CRSRULE_JSON_MATCH = "match";
	private static final String CRSRULE_JSON_STREAM = "stream";
	String streamType;
	ArrayList<CRSRuleMatcher> matchers = new ArrayList<>();


	// PACKAGE / PRIVATE / PROTECTED ===============================================================

	abstract void apply(Asset asset);

	protected void parse(JSONObject json) {
		matchers = new ArrayList<>();
		if (json == null) return;

		streamType = json.optString(CRSRULE_JSON_STREAM, null);
		Object match = json.opt(CRSRULE_JSON_MATCH);
		try {
			if (match instanceof JSONObject) {
				addMatcher((JSONObject) match);
			} else if (match instanceof JSONArray) {
				JSONArray array = (JSONArray) match;
				for (int i = 0; i < array.length(); i++) addMatcher(array.getJSONObject(i));
			}
		} catch (JSONException e) { }
	}

	private void addMatcher(JSONObject json) {
		CRSRuleMatcher matcher = CRSRuleMatcher.ruleMatcherWithJsonObject(json);
		if (matcher != null) matchers.add(matcher);
	}

	/**
	 * True when every condition holds for the object (a MediaFile or a String); a rule without
	 * conditions matches everything, a null object nothing.
	 */
	protected boolean matches(Object object) {
		if (object == null) return false;
		for (CRSRuleMatcher matcher : matchers) {
			if (!matcher.matches(object)) return false;
		}
		return true;
	}

	/**
	 * Stable sort of the asset's media files by the position of their mime type in the order
	 * list (compared ignoring case); types not listed keep their order after the listed ones.
	 */
	protected void sortAssetMediaFilesWithMimeTypeOrder(Asset asset, final List<String> mimeTypeOrder) {
		List<MediaFile> mediaFiles = asset.getMediaFiles();
		if (mediaFiles == null || mediaFiles.size() < 2) return;

		Collections.sort(mediaFiles, new Comparator<MediaFile>() {
			@Override
			public int compare(MediaFile a, MediaFile b) {
				return Integer.compare(rank(a), rank(b));
			}

			private int rank(MediaFile mediaFile) {
				String type = mediaFile.getType();
				if (type != null) {
					for (int i = 0; i < mimeTypeOrder.size(); i++) {
						if (type.equalsIgnoreCase(mimeTypeOrder.get(i))) return i;
					}
				}
				return mimeTypeOrder.size();
			}
		});
	}
}
