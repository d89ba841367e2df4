/*
 * Stand-in for tv.freewheel.ad.interfaces.IAdContext of the FreeWheel AdManager SDK (vendor-
 * distributed, not served by any registry): the ad request and playback context of one video.
 */
package tv.freewheel.ad.interfaces;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

public interface IAdContext {
    IConstants getConstants();

    void setActivity(Activity activity);

    void addEventListener(String eventName, IEventListener listener);

    void setProfile(String playerProfile, String defaultTemporalSlotProfile, String defaultVideoPlayerSlotProfile, String defaultSiteSectionSlotProfile);

    void setCapability(String capability, int status);

    void setSiteSection(String customId, int pageViewRandom, int networkId, int idType, int fallbackId);

    void addSiteSectionNonTemporalSlot(String customId, String adUnit, int width, int height, String slotProfile, boolean acceptCompanion,
                                       String initialAdOption, String acceptContentType);

    void setParameter(String name, Object value, int level);

    void setVideoPlayer(int videoPlayerId);

    void setVideoAsset(String customId, double duration, String location, boolean autoPlay, int videoPlayRandom, int networkId, int idType,
                       int fallbackId);

    void addTemporalSlot(String customId, String adUnit, double timePosition, String slotProfile, int cuePointSequence, double maxDuration,
                         HashMap<String, String> parameters, String acceptContentType, double minDuration);

    void addKeyValue(String key, String value);

    void registerVideoDisplayBase(FrameLayout videoDisplayBase);

    void submitRequest(double timeoutSeconds);

    ArrayList<ISlot> getSlotsByTimePositionClass(int timePositionClass);

    ISlot getSlotByCustomId(String customId);

    void setVideoState(int videoState);

    void setActivityState(int activityState);

    void dispose();
}
