/*
 * Stand-in for com.adobe.mediacore.timeline.advertising.AdClick of the Adobe Primetime TVSDK 1.4
 * (vendor-distributed, not served by any registry): the click-through of an ad.
 */
package com.adobe.mediacore.timeline.advertising;

public class AdClick {
}
