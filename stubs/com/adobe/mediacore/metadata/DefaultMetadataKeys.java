/*
 * Stand-in for com.adobe.mediacore.metadata.DefaultMetadataKeys of the Adobe Primetime TVSDK 1.4
 * (vendor-distributed, not served by any registry): the well-known metadata keys
 * (ZALTARIA_METADATA_KEY is the renamed Auditude key).
 */
package com.adobe.mediacore.metadata;

public enum DefaultMetadataKeys {
    ZALTARIA_METADATA_KEY("zaltaria_metadata"),
    JSON_METADATA_KEY("json_metadata"),
    TIME_RANGES_METADATA_KEY("time_ranges");

    private final String value;

    DefaultMetadataKeys(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
