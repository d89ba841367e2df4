/*
 * Stand-in for com.adobe.mediacore.timeline.advertising.ContentResolver of the Adobe Primetime
 * TVSDK 1.4 (vendor-distributed, not served by any registry): base of the resolvers that place ads
 * or markers on an item's timeline. The stand-in engine runs none.
 */
package com.adobe.mediacore.timeline.advertising;

public abstract class ContentResolver {
}
