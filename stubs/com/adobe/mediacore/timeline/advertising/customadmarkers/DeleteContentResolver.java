/*
 * Stand-in for com.adobe.mediacore.timeline.advertising.customadmarkers.DeleteContentResolver of
 * the Adobe Primetime TVSDK 1.4 (vendor-distributed, not served by any registry): removes time
 * ranges from the timeline.
 */
package com.adobe.mediacore.timeline.advertising.customadmarkers;

import com.adobe.mediacore.timeline.advertising.ContentResolver;

public class DeleteContentResolver extends ContentResolver {
}
