/*
 * Stand-in for the Youbora library v5 base plugin com.npaw.youbora.plugins.PluginGeneric (NPAW
 * analytics SDK, not served by any registry). It holds the options it was built with, the
 * monitored player and the view state (ViewManager), and turns the handler calls of a player
 * plugin into view events. The getters answer from the options ("media" block) where a plugin has
 * nothing better. Nothing is sent to the NPAW servers.
 */
package com.npaw.youbora.plugins;

import com.npaw.youbora.youboralib.managers.ViewManager;
import com.npaw.youbora.youboralib.utils.YBLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PluginGeneric {

    protected Object player;
    protected String pluginName = "Generic";
    protected String pluginVersion = "5.3.0-Generic";
    protected boolean startAutoDetectionEnabled = true;
    protected ViewManager viewManager;

    private final Map<String, Object> options;
    private boolean bufferMonitorEnabled;
    private boolean seekMonitorEnabled;

    public PluginGeneric(Map<String, Object> options) {
        this.options = options != null ? new HashMap<String, Object>(options) : new HashMap<String, Object>();
        init();
    }

    public PluginGeneric(String options) throws JSONException {
        this(toMap(new JSONObject(options)));
    }

    protected void init() {
        viewManager = new ViewManager(this);
        Object enabled = options.get("enableAnalytics");
        if (Boolean.FALSE.equals(enabled) || "false".equals(enabled)) {
            startAutoDetectionEnabled = false;
        }
    }

    public void startMonitoring(Object player) {
        if (this.player != null) {
            stopMonitoring();
        }
        this.player = player;
        YBLog.debug(pluginName + " " + pluginVersion + " startMonitoring");
    }

    public void stopMonitoring() {
        endedHandler();
        player = null;
        YBLog.debug(pluginName + " stopMonitoring");
    }

    public void pauseMonitoring() {
        viewManager.pauseMonitoring();
    }

    public void resumeMonitoring() {
        viewManager.resumeMonitoring();
    }

    public void enableBufferMonitor() {
        bufferMonitorEnabled = true;
    }

    public void enableSeekMonitor() {
        seekMonitorEnabled = true;
    }

    public boolean isBufferMonitorEnabled() {
        return bufferMonitorEnabled;
    }

    public boolean isSeekMonitorEnabled() {
        return seekMonitorEnabled;
    }

    public void playHandler() {
        viewManager.sendStart();
    }

    public void joinHandler() {
        viewManager.sendJoin();
    }

    public void pauseHandler() {
        viewManager.sendPause();
    }

    public void resumeHandler() {
        viewManager.sendResume();
    }

    public void bufferingHandler() {
        viewManager.sendBufferStart();
    }

    public void endedHandler() {
        viewManager.sendStop();
    }

    public void errorHandler(String message) {
        errorHandler(message, message);
    }

    /** An error before the view started opens the view first, so it is reported with it. */
    public void errorHandler(String message, String code) {
        viewManager.sendStart();
        viewManager.sendError(message, code);
    }

    public String getResource() {
        Object value = mediaOption("resource");
        return value == null ? null : value.toString();
    }

    /** -1 means unknown. */
    public Double getThroughput() {
        return -1.0;
    }

    public Boolean getIsLive() {
        Object value = mediaOption("isLive");
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(value.toString());
    }

    public Double getMediaDuration() {
        Object value = mediaOption("duration");
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value != null) {
            try {
                return Double.parseDouble(value.toString());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0.0;
    }

    public String getPlayerVersion() {
        return pluginName;
    }

    public Double getPlayhead() {
        return 0.0;
    }

    /** -1 means unknown. */
    public Double getBitrate() {
        return -1.0;
    }

    public String getRendition() {
        Object value = mediaOption("rendition");
        return value == null ? null : value.toString();
    }

    private Object mediaOption(String key) {
        Object media = options.get("media");
        if (media instanceof Map) {
            return ((Map<?, ?>) media).get(key);
        }
        return null;
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(json.get(key)));
        }
        return map;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<Object>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
