// Stand-in for com.brightcove.player.event.EventEmitterImpl (Brightcove Player SDK). Listeners
// are called in the order they were added, on the thread that emits.
package com.brightcove.player.event;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventEmitterImpl implements EventEmitter {
    private final Context context;
    private final Map<String, Map<Integer, EventListener>> listeners = new LinkedHashMap<>();
    private int nextToken;

    /** The context is the video view's; the catalog reads its feed address from it. */
    public EventEmitterImpl(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public synchronized int on(String eventType, EventListener listener) {
        int token = nextToken++;
        Map<Integer, EventListener> forType = listeners.get(eventType);
        if (forType == null) {
            forType = new LinkedHashMap<>();
            listeners.put(eventType, forType);
        }
        forType.put(token, listener);
        return token;
    }

    @Override
    public synchronized void off(String eventType, int token) {
        Map<Integer, EventListener> forType = listeners.get(eventType);
        if (forType != null) {
            forType.remove(token);
        }
    }

    @Override
    public synchronized void off() {
        listeners.clear();
    }

    @Override
    public void emit(String eventType) {
        emit(eventType, null);
    }

    @Override
    public void emit(String eventType, Map<String, Object> properties) {
        dispatch(new Event(eventType, properties));
    }

    @Override
    public void request(String eventType, Map<String, Object> properties,
            EventListener responseListener) {
        Event event = new Event(eventType, properties);
        event.responder = responseListener;
        dispatch(event);
    }

    @Override
    public void respond(Event event) {
        EventListener responder = event.responder;
        event.responder = null;
        if (responder != null) {
            responder.processEvent(event);
        }
    }

    private void dispatch(Event event) {
        List<EventListener> targets;
        synchronized (this) {
            Map<Integer, EventListener> forType = listeners.get(event.getType());
            targets = forType == null ? new ArrayList<>() : new ArrayList<>(forType.values());
        }
        for (EventListener listener : targets) {
            listener.processEvent(event);
        }
    }
}
