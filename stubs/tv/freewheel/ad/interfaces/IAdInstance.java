/*
 * Stand-in for tv.freewheel.ad.interfaces.IAdInstance of the FreeWheel AdManager SDK (vendor-
 * distributed, not served by any registry): one ad placed in a slot.
 */
package tv.freewheel.ad.interfaces;

import java.util.ArrayList;

public interface IAdInstance {
    int getAdId();

    ICreativeRendition getActiveCreativeRendition();

    IRendererController getRendererController();

    ArrayList<String> getEventCallbackURLs(String eventName, String eventType);
}
