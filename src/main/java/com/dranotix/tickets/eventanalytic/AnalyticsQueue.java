/*
 * Buffers analytics events as JSON objects in a FIFO queue and uploads them in batches through
 * TmxAnalyticsSender. putEvent drops events while analytics is disabled in the config. It sends
 * once the queue reaches batchSize and an API key, a network connection and no active block are
 * present; otherwise it trims the oldest events down to maxCacheSize. send wraps up to batchSize
 * events with device info in an envelope. The sender's callbacks then either lift the block or
 * requeue the events and block sending for five minutes, so the queue and the block timestamp are
 * changed from those callbacks too.
 */
package com.dranotix.tickets.eventanalytic;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

class AnalyticsQueue {
    private static final String TAG = "AnalyticsQueue";

    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private static final long TEMPORARY_BLOCK_TIME = 5 * 60 * 1000;  // 5 min
    private static final String ANALYTICS_FORMAT_VERSION = "1.0.0";
    private final Context mContext;
    private final TmxAnalyticsSender sender;
    private JSONObject mDeviceInfo = null;
    private Queue<JSONObject> eventsQueue = new ArrayDeque<>();
    private int batchSize = AnalyticsConstants.DEFAULT_BATCH_SIZE;
    private int maxCacheSize = AnalyticsConstants.DEFAULT_MAX_CACHE_SIZE;
    /**
     * 0 means not blocked; any other value is the time in ms of the last failed send.
     */
    private long temporaryBlockedTime = 0;

    AnalyticsQueue(Context context) {
        mContext = context;
        sender = new TmxAnalyticsSender(context);
    }

    public void setApiKey(String apiKey) {
        sender.setApiKey(apiKey);
    }

    void setDeviceInfo(JSONObject deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    JSONObject getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * Builds {"ts", "et", "p"}, leaving "p" out when params is null. A JSON error is logged and
     * the partly filled object is still returned.
     */
    static JSONObject makeAnalyticsEvent(AnalyticsEventType eventType, JSONObject params) {
        JSONObject res = new JSONObject();
        try {
            res.put("ts", System.currentTimeMillis());
            res.put("et", eventType.name);
            if (params != null) {
                res.put("p", params);
            }
        } catch (Exception e) {
            Log.e(TAG, "error creating Analytics event");
        }
        return res;
    }

    static JSONObject makeAnalyticsEvent(AnalyticsEventType eventType) {
        return makeAnalyticsEvent(eventType, null);
    }

    void putEvent(JSONObject event) {
        if (!ConfigManager.getInstance(mContext).mIsAnalyticsEnabled) return;

        eventsQueue.add(event);

        // For example, with batchSize 10 the tenth queued event triggers send only if a key
        // exists, the device is online and no block is active; otherwise the event just waits in
        // the queue.
        if (eventsQueue.size() < batchSize || sender.getApiKey() == null || !TmxNetworkUtil.isDeviceConnected() || isTemporaryBlocked()) {
            Log.d(TAG, "Analytics event is added to queue, size is " + eventsQueue.size() + ", ApiKey=" + sender.getApiKey());

            // Trimming only happens in this buffering branch. For example, with maxCacheSize 100
            // and 101 queued, the oldest event is dropped.
            while (eventsQueue.size() > maxCacheSize) {
                eventsQueue.poll();
            }
        } else {
            /* check network and api key */
            send();
        }
    }

    public void send() {
        // An empty queue returns here without contacting the sender.
        if (eventsQueue.size() == 0) {
            Log.d(TAG, "Nothing to send");
            return;
        }

        final AnalyticsEntry packet = AnalyticsEntry.makeEntry(mContext, mDeviceInfo);
        int packetEvents = 0;

        // At most batchSize events go into one packet; with batchSize 10 and 25 queued, 10 are
        // sent and 15 remain for later calls.
        while (eventsQueue.size() > 0 && packetEvents < batchSize) {
            final JSONObject event = eventsQueue.poll();
            packet.addEvent(event);
            packetEvents++;
        }

        sender.send(packet.toJSONString(), new TmxAnalyticsSender.AnalyticsResultListener() {
            @Override
            public void onSuccess() {
                temporaryUnblock();
                temporaryBlockedTime = 0;
            }

            @Override
            public void onError() {
                temporaryBlock();
                // Failed events are appended at the tail, after any events queued in the meantime,
                // and are not trimmed until the next buffering putEvent.
                eventsQueue.addAll(packet.e);
            }
        });
    }

    private boolean isTemporaryBlocked() {
        if (temporaryBlockedTime == 0) return false;

        // For a block set at time t, a call at t+299999 is still blocked, while a call at t+300000
        // clears the block and returns false.
        if ((System.currentTimeMillis() - temporaryBlockedTime) < TEMPORARY_BLOCK_TIME) {
            Log.d(TAG, "sending Analytics is temporary blocked");
            return true;
        } else {
            temporaryBlockedTime = 0;
            return false;
        }
    }

    private void temporaryUnblock() {
        temporaryBlockedTime = 0;
    }

    private void temporaryBlock() {
        Log.d(TAG, "sending Analytics set blocked for 5 minutes");
        temporaryBlockedTime = System.currentTimeMillis();
    }

    void clearCache() {
        eventsQueue.clear();
    }

    static class AnalyticsEntry {
        @SerializedName("v")
        String v;
        @SerializedName("aid")
        String aid;
        @SerializedName("ts")
        long ts;
        @SerializedName("di")
        private JSONObject di;

        @SerializedName("e")
        List<JSONObject> e;

        AnalyticsEntry() {
        }

        /**
         * The envelope timestamp is its creation time, separate from each event's own "ts";
         * deviceInfo may still be null if setDeviceInfo was never called.
         */
        static AnalyticsEntry makeEntry(Context context, JSONObject deviceInfo) {
            AnalyticsEntry entry = new AnalyticsEntry();
            entry.v = ANALYTICS_FORMAT_VERSION;
            entry.aid = AnalyticsUtils.getUniqueDeviceId(context);
            entry.ts = System.currentTimeMillis();
            entry.di = deviceInfo;
            return entry;
        }

        void addEvent(JSONObject event) {
            // The event list is created lazily on the first addEvent.
            if (e == null) e = new ArrayList<>();

            e.add(event);
        }

        String toJSONString() {
            JSONObject entry = new JSONObject();
            try {
                entry.put("v", v);
                entry.put("aid", aid);
                entry.put("ts", ts);
                // If device info is null, org.json's put removes the key, so "di" is left out of
                // the output.
                entry.put("di", di);

                JSONArray events = new JSONArray();
                for (JSONObject event : e) {
                    events.put(event);
                }

                entry.put("e", events);

            } catch (Exception exception) {
                Log.e(TAG, "error exporting AnalyticsEvents to JSON");
            }


            return entry.toString();
        }

    }

    /**
     * The string given to each constant, not the constant's Java name, is written as "et" by
     * makeAnalyticsEvent.
     */
    enum AnalyticsEventType {
        DATETIME_CHANGED("datetime_changed"),
        NTP_SYNC("Time Sync"),
        PASS_ADD_FAILURE("pass_add_failure"),
        DEVICE_INFO("device_info"),
        LOGIN("login"),
        RENDER_BARCODE("render_barcode"),
        RET_SCREENSHOT("ret_screenshot"),
        SECURE_VIEW_NOT_REFRESHED("secureview_not_refreshed");

        String name;

        AnalyticsEventType(String name) {
            this.name = name;
        }
    }

    /**
     * The value sets both the queue size that triggers a send and the number of events per packet.
     */
    void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }
}
