// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging, which no
// registry here serves): one push message, its sender, id and data pairs.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    static final String EXTRA_FROM = "from";
    static final String EXTRA_MESSAGE_ID = "google.message_id";
    private static final String RESERVED_PREFIX = "google.";

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public String getFrom() {
        return bundle.getString(EXTRA_FROM);
    }

    public String getMessageId() {
        // Reads only "google.message_id" here; the SDK falls back to a plain "message_id" key when
        // that one is absent.
        return bundle.getString(EXTRA_MESSAGE_ID);
    }

    /** The message's key/value payload (the reserved "from" and "google.*" keys left out). */
    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Only "from" and "google." keys are left out here; the SDK's getData also drops
                // "gcm." keys, "message_type" and "collapse_key".
                if (value instanceof String && !key.equals(EXTRA_FROM)
                        && !key.startsWith(RESERVED_PREFIX)) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    Bundle toBundle() {
        return new Bundle(bundle);
    }

    public static final class Builder {
        private final Bundle bundle = new Bundle();

        public Builder(String to) {
            bundle.putString("google.to", to);
        }

        public Builder setMessageId(String messageId) {
            bundle.putString(EXTRA_MESSAGE_ID, messageId);
            return this;
        }

        public Builder setFrom(String from) {
            bundle.putString(EXTRA_FROM, from);
            return this;
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(bundle);
        }
    }
}
