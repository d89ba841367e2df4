/*
 * Stand-in for com.adobe.mediacore.timeline.advertising.AdPolicySelector of the Adobe Primetime
 * TVSDK 1.4 (vendor-distributed, not served by any registry): chooses what happens to ad breaks on
 * seeks. The stand-in engine resolves no ads and never asks one.
 */
package com.adobe.mediacore.timeline.advertising;

public interface AdPolicySelector {
}
