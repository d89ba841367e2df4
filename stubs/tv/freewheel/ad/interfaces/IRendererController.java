/*
 * Stand-in for tv.freewheel.ad.interfaces.IRendererController of the FreeWheel AdManager SDK
 * (vendor-distributed, not served by any registry): lets the app pass events (such as a click) to
 * the renderer of an ad.
 */
package tv.freewheel.ad.interfaces;

public interface IRendererController {
    void processEvent(String eventName);
}
