/*
 * Rewrites the sources of an asset's media files with a regular-expression find and replace read
 * from the rule's JSON. Only files that pass the rule's match check are rewritten. The loop walks
 * a copy of the asset's media file list.
 */
package com.zaltaria.ads.repackaging;

import com.zaltaria.ads.model.Asset;
import com.zaltaria.ads.model.media.MediaFile;
import com.zaltaria.ads.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CRSRuleNormalize extends CRSRule
{
	// PROPERTIES ==================================================================================

	private static final String CRSRULE_JSON_FIND = "find";
	private static final String CRSRULE_JSON_REPLACE = "replace";
	String replaceString;
	String searchString;


	// PACKAGE / PRIVATE / PROTECTED ===============================================================

	@Override
	void apply(Asset asset) {
		// Both strings must have parsed, so a rule whose JSON has "find" but lacks "replace" does
		// nothing.
		if (searchString == null || replaceString == null || asset.getMediaFiles() == null) return;

		// iterate asset media files
		ArrayList<MediaFile> mediaFiles = new ArrayList<>(asset.getMediaFiles());
		for (MediaFile mediaFile : mediaFiles) {
			String sourceString = mediaFile.getSource();
			if (StringUtil.isNotNullOrEmpty(sourceString) && matches(mediaFile)) {
				// attempt to match and replace media file string
				String replacedString = sourceString.replaceAll(searchString, replaceString);
				// An empty result is discarded and the source is left as it was.
				if (StringUtil.isNotNullOrEmpty(replacedString)) {
					// An existing original source is kept, so after several rewrites it still
					// holds the source from before the first one.
					mediaFile.setOriginalSource(mediaFile.getOriginalSource() != null ?
						mediaFile.getOriginalSource() :
						mediaFile.getSource()
					);
					mediaFile.setSource(replacedString);
				}
			}
		}
	}

	@Override
	protected void parse(JSONObject json) {
		super.parse(json);
		if (json != null) {
			try {
				searchString = json.getString(CRSRULE_JSON_FIND);
				replaceString = json.getString(CRSRULE_JSON_REPLACE);
			}
			catch (JSONException e) { }
		}
	}
}
