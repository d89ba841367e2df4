/*
 * Stand-in for tv.freewheel.ad.interfaces.IEvent of the FreeWheel AdManager SDK (vendor-
 * distributed, not served by any registry): an ad event with its data, keyed by the IConstants
 * INFO_KEY_* names.
 */
package tv.freewheel.ad.interfaces;

import java.util.HashMap;

public interface IEvent {
    HashMap<String, Object> getData();
}
