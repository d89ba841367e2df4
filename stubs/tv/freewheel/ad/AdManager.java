/*
 * Stand-in for tv.freewheel.ad.AdManager of the FreeWheel AdManager SDK (vendor-distributed, not
 * served by any registry): one per process; keeps the ad server, network and location and makes ad
 * contexts that use them.
 */
package tv.freewheel.ad;

import android.content.Context;
import android.location.Location;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;

public class AdManager implements IAdManager {

    private static AdManager instance;

    final Context context;
    String server;
    int networkId;
    Location location;

    private AdManager(Context context) {
        this.context = context;
    }

    public static synchronized IAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void setServer(String serverUrl) {
        this.server = serverUrl;
    }

    @Override
    public void setNetwork(int networkId) {
        this.networkId = networkId;
    }

    @Override
    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public IAdContext newContext() {
        return new AdContext(this);
    }
}
