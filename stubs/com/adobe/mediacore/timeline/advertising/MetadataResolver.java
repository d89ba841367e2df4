/*
 * Stand-in for com.adobe.mediacore.timeline.advertising.MetadataResolver of the Adobe Primetime
 * TVSDK 1.4 (vendor-distributed, not served by any registry): resolves ads given as JSON metadata.
 */
package com.adobe.mediacore.timeline.advertising;

public class MetadataResolver extends ContentResolver {
}
