package com.zaltaria.ads.repackaging;

final class CRSRuleMatcherUnknown extends CRSRuleMatcher
{
	// PUBLIC / PROTECTED ==========================================================================

	@Override
	protected boolean matches(Object object) {
		// always passes since unknown criteria will default to TRUE

		return true;
	}
}
