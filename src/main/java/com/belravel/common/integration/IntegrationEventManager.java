package com.belravel.common.integration;

import com.belravel.common.android.util.DLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes app action events (a push tag change, the message centre opening...) to the
 * integrations that registered for them. Each event has a type name and a payload whose class
 * depends on the type.
 */
public class IntegrationEventManager {

    private static final String TAG = "IntegrationEventManager";

    /** An integration told of app action events. */
    public interface ActionEventListener {
        void onActionEvent(String eventType, Object data);
    }

    private static final List<ActionEventListener> listeners = new CopyOnWriteArrayList<>();

    public static void addActionEventListener(ActionEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeActionEventListener(ActionEventListener listener) {
        listeners.remove(listener);
    }

    /** Tells every registered integration of the event; returns how many were told. */
    public static int performActionEvent(String eventType, Object data) {
        DLog.v(TAG, "Action event " + eventType + " to " + listeners.size() + " integration(s)");
        for (ActionEventListener listener : listeners) {
            listener.onActionEvent(eventType, data);
        }
        return listeners.size();
    }
}
