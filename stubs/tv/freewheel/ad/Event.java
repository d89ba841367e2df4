/*
 * Stand-in for the IEvent implementation of the FreeWheel AdManager SDK (vendor-distributed, not
 * served by any registry).
 */
package tv.freewheel.ad;

import java.util.HashMap;

import tv.freewheel.ad.interfaces.IEvent;

class Event implements IEvent {

    private final String type;
    private final HashMap<String, Object> data;

    Event(String type, HashMap<String, Object> data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public HashMap<String, Object> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Event{" + type + ", " + data + "}";
    }
}
