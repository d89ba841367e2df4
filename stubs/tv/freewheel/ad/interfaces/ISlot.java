/*
 * Stand-in for tv.freewheel.ad.interfaces.ISlot of the FreeWheel AdManager SDK (vendor-
 * distributed, not served by any registry): an ad slot of the ad response. The stand-in has no ad
 * server, so its responses hold no slots.
 */
package tv.freewheel.ad.interfaces;

import android.view.View;

import java.util.ArrayList;

public interface ISlot {
    void play();

    String getCustomId();

    int getTimePositionClass();

    double getTimePosition();

    double getTotalDuration();

    double getPlayheadTime();

    int getWidth();

    int getHeight();

    ArrayList<IAdInstance> getAdInstances();

    View getBase();
}
