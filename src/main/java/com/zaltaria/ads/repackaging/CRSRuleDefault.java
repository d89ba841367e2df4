package com.zaltaria.ads.repackaging;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Priority rule used when the "ads" config has no rules: streamable types first (HLS, then MP4,
 * then WebM), for both VOD and live.
 */
final class CRSRuleDefault extends CRSRulePriority
{
	CRSRuleDefault() {
		priority = new ArrayList<>(Arrays.asList(
			"application/x-mpegURL",
			"application/vnd.apple.mpegurl",
			"video/mp4",
			"video/webm"));
	}
}
