/*
 * Stand-in for com.adobe.mediacore.metadata.TimedMetadata of the Adobe Primetime TVSDK 1.4
 * (vendor-distributed, not served by any registry): a timed tag found in the stream. The stand-in
 * engine reads no segments and sends none.
 */
package com.adobe.mediacore.metadata;

public class TimedMetadata {
}
