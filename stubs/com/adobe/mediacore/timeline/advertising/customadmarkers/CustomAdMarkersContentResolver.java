/*
 * Stand-in for
 * com.adobe.mediacore.timeline.advertising.customadmarkers.CustomAdMarkersContentResolver of the
 * Adobe Primetime TVSDK 1.4 (vendor-distributed, not served by any registry): marks time ranges of
 * the timeline as ads.
 */
package com.adobe.mediacore.timeline.advertising.customadmarkers;

import com.adobe.mediacore.timeline.advertising.ContentResolver;

public class CustomAdMarkersContentResolver extends ContentResolver {
}
