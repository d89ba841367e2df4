/*
 * Stand-in for com.adobe.mediacore.DRMMetadataInfo of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry): DRM metadata of a stream. The stand-in engine plays no
 * DRM content and sends none.
 */
package com.adobe.mediacore;

public class DRMMetadataInfo {
}
