package com.zaltaria.ads.repackaging;

/**
 * Normalize rule used when the "ads" config has no rules: strips the white space that ad XML
 * often leaves around media file URLs.
 */
final class CRSRuleDefaultNormalize extends CRSRuleNormalize
{
	CRSRuleDefaultNormalize() {
		searchString = "^\\s+|\\s+$";
		replaceString = "";
	}
}
