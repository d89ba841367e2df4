/*
 * Reorders an asset's media files by a list of strings read from the "priority" JSON array, but
 * only when the rule's match check accepts the asset's media file.
 */
package com.zaltaria.ads.repackaging;

import com.zaltaria.ads.model.Asset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CRSRulePriority extends CRSRule
{
	// PROPERTIES ==================================================================================

	private static final String CRSRULE_JSON_PRIORITY = "priority";
	ArrayList<String> priority;


	// PACKAGE / PRIVATE / PROTECTED ===============================================================

	@Override
	protected void apply(Asset asset) {
		if (priority == null || priority.size() <= 0) return;
		// Only the single file from getMediaFile is tested, not each entry of the list being
		// sorted.
		if (matches(asset.getMediaFile())) sortAssetMediaFilesWithMimeTypeOrder(asset, priority);
	}

	@Override
	protected void parse(JSONObject json) {
		super.parse(json);
		priority = new ArrayList<>();
		if (json == null) return;

		// A JSON error stops reading but keeps the entries already added. priority is never null
		// after parse, and an empty list makes apply do nothing.
		try {
			JSONArray jsonPriority = json.getJSONArray(CRSRULE_JSON_PRIORITY);
			for (int i = 0, l = jsonPriority.length(); i < l; i++) {
				priority.add(jsonPriority.getString(i));
			}
		}	catch (JSONException e) { }
	}
}
