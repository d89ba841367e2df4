// Stand-in for com.brightcove.player.event.EventEmitter (Brightcove Player SDK): the event bus
// shared by a video view, its catalog and its plugins.
package com.brightcove.player.event;

import java.util.Map;

public interface EventEmitter {
    int on(String eventType, EventListener listener);

    void off(String eventType, int token);

    void off();

    void emit(String eventType);

    void emit(String eventType, Map<String, Object> properties);

    /** Emits a request; whoever handles it answers through respond(event). */
    void request(String eventType, Map<String, Object> properties, EventListener responseListener);

    void respond(Event event);
}
