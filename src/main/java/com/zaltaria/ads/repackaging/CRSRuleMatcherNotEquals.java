/*
 * Inverts the equals test, so null or unsupported subjects count as matching.
 */
package com.zaltaria.ads.repackaging;

final class CRSRuleMatcherNotEquals extends CRSRuleMatcherEquals
{
	// PUBLIC / PROTECTED ==========================================================================

	@Override
	protected boolean matches(Object object) {
		return !super.matches(object);
	}
}
