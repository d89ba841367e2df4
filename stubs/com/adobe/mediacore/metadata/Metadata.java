/*
 * Stand-in for com.adobe.mediacore.metadata.Metadata of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry): string key-value metadata.
 */
package com.adobe.mediacore.metadata;

public interface Metadata {
    boolean containsKey(String key);

    String getValue(String key);

    void setValue(String key, String value);
}
