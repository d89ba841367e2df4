/*
 * Stand-in for com.adobe.mediacore.metadata.MetadataNode of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry): metadata whose entries can also be nested metadata
 * nodes.
 */
package com.adobe.mediacore.metadata;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetadataNode implements Metadata {

    private final Map<String, String> values = new LinkedHashMap<String, String>();
    private final Map<String, Metadata> nodes = new LinkedHashMap<String, Metadata>();

    public MetadataNode() {
    }

    @Override
    public boolean containsKey(String key) {
        return values.containsKey(key) || nodes.containsKey(key);
    }

    @Override
    public String getValue(String key) {
        return values.get(key);
    }

    @Override
    public void setValue(String key, String value) {
        values.put(key, value);
    }

    public void setNode(String key, Metadata node) {
        nodes.put(key, node);
    }

    @Override
    public String toString() {
        return "{values=" + values + ", nodes=" + nodes + "}";
    }
}
