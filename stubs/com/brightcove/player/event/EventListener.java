// Stand-in for com.brightcove.player.event.EventListener (Brightcove Player SDK, served by no
// registry here).
package com.brightcove.player.event;

public interface EventListener {
    void processEvent(Event event);
}
