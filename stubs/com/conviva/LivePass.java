/*
 * Stand-in for com.conviva.LivePass of the Conviva LivePass SDK (vendor-distributed, not served by
 * any registry). It keeps the sessions the app opens (content info, attached streamer, paused and
 * error state) and logs what LivePass would report; nothing is sent to a Conviva gateway.
 * createSession needs a prior initWithSettings, as in the SDK.
 */
package com.conviva;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class LivePass {

    private static final String TAG = "LivePass";

    private static final class Session {
        final ConvivaContentInfo contentInfo;
        Object streamer;
        boolean paused;
        String lastError;

        Session(ConvivaContentInfo contentInfo, Object streamer) {
            this.contentInfo = contentInfo;
            this.streamer = streamer;
        }
    }

    private static final Map<Integer, Session> sessions = new HashMap<Integer, Session>();
    private static boolean initialized;
    private static boolean traces;
    private static String customerKey;
    private static Map<String, Object> settings;
    private static int nextSessionId = 0;

    public static synchronized void initWithSettings(String key, Map<String, Object> initSettings, Context context) {
        if (key == null || key.length() == 0) {
            throw new IllegalArgumentException("customer key is empty");
        }
        customerKey = key;
        settings = initSettings != null ? new HashMap<String, Object>(initSettings) : new HashMap<String, Object>();
        initialized = true;
        trace("initialized, gateway=" + settings.get("gatewayUrl"));
    }

    public static synchronized void toggleTraces(boolean enabled) {
        traces = enabled;
    }

    public static synchronized int createSession(Object streamer, ConvivaContentInfo contentInfo) {
        if (!initialized) {
            throw new IllegalStateException("LivePass is not initialized");
        }
        int id = nextSessionId++;
        sessions.put(id, new Session(contentInfo, streamer));
        trace("session " + id + " created: " + contentInfo);
        return id;
    }

    public static synchronized void attachStreamer(int sessionId, Object streamer) {
        Session session = sessions.get(sessionId);
        if (session == null) {
            trace("attachStreamer: no session " + sessionId);
            return;
        }
        session.streamer = streamer;
        session.paused = false;
        trace("session " + sessionId + " streamer attached");
    }

    public static synchronized void pauseMonitor(int sessionId) {
        Session session = sessions.get(sessionId);
        if (session == null) {
            trace("pauseMonitor: no session " + sessionId);
            return;
        }
        session.paused = true;
        session.streamer = null;
        trace("session " + sessionId + " monitoring paused");
    }

    public static synchronized void reportError(int sessionId, String message, int severity) {
        Session session = sessions.get(sessionId);
        if (session == null) {
            trace("reportError: no session " + sessionId);
            return;
        }
        session.lastError = message;
        trace("session " + sessionId + " error (severity " + severity + "): " + message);
    }

    public static synchronized void cleanupSession(int sessionId) {
        Session session = sessions.remove(sessionId);
        if (session != null) {
            trace("session " + sessionId + " cleaned up" + (session.lastError != null ? " after error: " + session.lastError : ""));
        }
    }

    /**
     * With traces off, this stub still logs every message, at verbose level, rather than keeping
     * LivePass's trace output silent.
     */
    private static void trace(String message) {
        if (traces) {
            Log.d(TAG, message);
        } else {
            Log.v(TAG, message);
        }
    }
}
