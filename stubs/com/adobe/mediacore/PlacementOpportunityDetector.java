/*
 * Stand-in for com.adobe.mediacore.PlacementOpportunityDetector of the Adobe Primetime TVSDK 1.4
 * (vendor-distributed, not served by any registry): finds ad placement opportunities in a stream's
 * timed metadata. The stand-in engine resolves no ads and never asks one.
 */
package com.adobe.mediacore;

public interface PlacementOpportunityDetector {
}
