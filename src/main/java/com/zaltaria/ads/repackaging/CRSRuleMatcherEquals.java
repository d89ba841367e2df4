/*
 * Matches when the subject (a MediaFile source or a String, reduced to its host when item is
 * "host") equals any string value, ignoring case.
 */
package com.zaltaria.ads.repackaging;

import com.zaltaria.ads.model.media.MediaFile;

class CRSRuleMatcherEquals extends CRSRuleMatcher
{
	// PUBLIC / PROTECTED ==========================================================================

	@Override
	protected boolean matches(Object object) {
		String objectString = null;
		if (object instanceof MediaFile) objectString = ((MediaFile) object).getSource();
		else if (object instanceof String) objectString = object.toString();
		if (objectString == null) return false;

		if (item != null && item.equalsIgnoreCase(CRSRULE_JSON_ITEM_HOST))
			objectString = hostFromURLString(objectString);

		if (objectString != null && objectString.length() > 0) {
			for (Object value : values) {
				if (value instanceof String && value.toString().equalsIgnoreCase(objectString))
					return true;
			}
		}
		return false;
	}
}
