/*
 * Matches when any string value occurs anywhere in the subject, ignoring case; the subject is a
 * MediaFile's source or a String, reduced to its host when item is "host".
 */
package com.zaltaria.ads.repackaging;

import com.zaltaria.ads.model.media.MediaFile;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CRSRuleMatcherContains extends CRSRuleMatcher
{
	// PUBLIC / PROTECTED ==========================================================================

	@Override
	protected boolean matches(Object object) {
		String objectString = null;
		if (object instanceof MediaFile) objectString = ((MediaFile) object).getSource();
		else if (object instanceof String) objectString = object.toString();
		if (objectString == null) return false;

		// handle host
		if (item != null && item.equalsIgnoreCase(CRSRULE_JSON_ITEM_HOST))
			objectString = hostFromURLString(objectString);

		// handle matching
		if (objectString != null && objectString.length() > 0) {
			for (Object value : values) {
				if (value instanceof String) {
					// Quoting makes the value literal, so "a.b" matches only a real dot, and find
					// accepts a match at any position.
					Pattern pattern = Pattern.compile(Pattern.quote(value.toString()), Pattern.CASE_INSENSITIVE);
					Matcher matcher = pattern.matcher(objectString);
					if (matcher.find()) return true;
				}
			}
		}
		return false;
	}
}
