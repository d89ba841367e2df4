/*
 * Stand-in for com.adobe.mediacore.MediaResource of the Adobe Primetime TVSDK 1.4 (vendor-
 * distributed, not served by any registry): a stream URL with its type and metadata.
 */
package com.adobe.mediacore;

import com.adobe.mediacore.metadata.Metadata;

public class MediaResource {

    public enum Type {
        HLS, HDS, DASH, ISOBMFF
    }

    private final String url;
    private final Type type;
    private final Metadata metadata;

    public MediaResource(String url, Type type, Metadata metadata) {
        if (url == null || url.length() == 0) {
            throw new IllegalArgumentException("url is empty");
        }
        this.url = url;
        this.type = type;
        this.metadata = metadata;
    }

    public String getUrl() {
        return url;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return type + " " + url;
    }
}
