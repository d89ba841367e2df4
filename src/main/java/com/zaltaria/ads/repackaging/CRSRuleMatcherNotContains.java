/*
 * Inverts the contains test, so null sources, null hosts and subjects that are neither MediaFile
 * nor String all match.
 */
package com.zaltaria.ads.repackaging;

final class CRSRuleMatcherNotContains extends CRSRuleMatcherContains
{
	// PUBLIC / PROTECTED ==========================================================================

	@Override
	protected boolean matches(Object object) {
		return !super.matches(object);
	}
}
