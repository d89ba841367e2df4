/*
 * Stand-in for com.adobe.mediacore.AdvertisingFactory of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry): the app's factory for the ad resolution pieces of an
 * item. The stand-in engine keeps the registered factory but resolves no ads (no ad server is
 * served).
 */
package com.adobe.mediacore;

import com.adobe.mediacore.timeline.advertising.AdPolicySelector;
import com.adobe.mediacore.timeline.advertising.ContentResolver;

import java.util.List;

public abstract class AdvertisingFactory {

    public abstract PlacementOpportunityDetector createOpportunityDetector(MediaPlayerItem item);

    public abstract ContentResolver createContentResolver(MediaPlayerItem item);

    public abstract AdPolicySelector createAdPolicySelector(MediaPlayerItem item);

    public abstract List<ContentResolver> createContentResolvers(MediaPlayerItem item);
}
