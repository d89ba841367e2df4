/*
 * Stand-in for com.conviva.ConvivaContentInfo of the Conviva LivePass SDK (vendor-distributed, not
 * served by any registry): the description of one monitored video.
 */
package com.conviva;

import java.util.HashMap;
import java.util.Map;

public class ConvivaContentInfo {

    public String assetName;
    public Map<String, String> tags;
    public String viewerId;
    public String playerName;
    public boolean isLive;
    public String streamUrl;
    public String defaultReportingResource;
    public String defaultReportingCdnName;

    public ConvivaContentInfo(String assetName, Map<String, String> tags) {
        this.assetName = assetName;
        this.tags = tags != null ? tags : new HashMap<String, String>();
    }

    @Override
    public String toString() {
        return "ConvivaContentInfo{assetName=" + assetName + ", live=" + isLive + ", streamUrl=" + streamUrl + ", tags=" + tags + "}";
    }
}
