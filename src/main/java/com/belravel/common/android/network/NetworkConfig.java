package com.belravel.common.android.network;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-host network rules downloaded at start (JSON): connect timeout, whether answers are kept
 * for offline use and for how long, the error texts, and query parameters left out of the cache
 * key.
 */
public class NetworkConfig {

    /** One rule: type "queryParameter" with the parameter name as key. */
    public static class Entry {
        private String type;
        private String key;

        public String getType() {
            return type;
        }

        public String getKey() {
            return key;
        }
    }

    /** The rules of the hosts whose name matches hostRegex. */
    public static class Host {
        private String hostRegex;
        private int connectTimeout;
        private boolean cacheContent;
        private long offlineTTL;
        private String errorTitle;
        private String errorMessage;
        private List<Entry> rules;

        public String getHostRegex() {
            return hostRegex == null ? "" : hostRegex;
        }

        public int getConnectTimeout() {
            return connectTimeout;
        }

        public boolean shouldCacheContent() {
            return cacheContent;
        }

        public long getOfflineTTL() {
            return offlineTTL;
        }

        public String getErrorTitle() {
            return errorTitle;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public List<Entry> getRules() {
            return rules;
        }
    }

    private List<Host> hosts;

    public List<Host> getHosts() {
        return hosts == null ? new ArrayList<Host>() : hosts;
    }
}
