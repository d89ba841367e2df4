/*
 * Stand-in for tv.freewheel.ad.interfaces.IAdManager of the FreeWheel AdManager SDK (vendor-
 * distributed, not served by any registry): the process-wide ad manager that makes ad contexts.
 */
package tv.freewheel.ad.interfaces;

import android.location.Location;

public interface IAdManager {
    void setServer(String serverUrl);

    void setNetwork(int networkId);

    void setLocation(Location location);

    IAdContext newContext();
}
