/*
 * Stand-in for tv.freewheel.ad.interfaces.IEventListener of the FreeWheel AdManager SDK (vendor-
 * distributed, not served by any registry): receives ad events added with
 * IAdContext.addEventListener.
 */
package tv.freewheel.ad.interfaces;

public interface IEventListener {
    void run(IEvent event);
}
