/*
 * Stand-in for the IAdContext implementation of the FreeWheel AdManager SDK (vendor-distributed,
 * not served by any registry). It records the request the app builds (site section, video asset,
 * slots, key-values, parameters, states). No ad server is served, so submitRequest sends nothing:
 * it answers the registered EVENT_REQUEST_COMPLETE listeners on the main thread with a response
 * that holds no slots, so the content plays without ads.
 */
package tv.freewheel.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;

class AdContext implements IAdContext {

    private static final String TAG = "FreeWheelAdContext";

    private final AdManager manager;
    private final Constants constants = new Constants();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<IEventListener>> listeners = new HashMap<String, List<IEventListener>>();
    private final Map<String, String> keyValues = new LinkedHashMap<String, String>();
    private final Map<String, Object> parameters = new HashMap<String, Object>();
    private final Map<String, Integer> capabilities = new HashMap<String, Integer>();
    private final List<String> requestedSlots = new ArrayList<String>();
    /** slots of the ad response, by custom id; stays empty because no ad server answers */
    private final Map<String, ISlot> responseSlots = new LinkedHashMap<String, ISlot>();
    private Activity activity;
    private FrameLayout videoDisplayBase;
    private String playerProfile;
    private String siteSection;
    private String videoAssetId;
    private double videoDuration;
    private int videoPlayerId;
    private int videoState;
    private int activityState;
    private boolean requestSubmitted;
    private boolean disposed;

    AdContext(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public IConstants getConstants() {
        return constants;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public synchronized void addEventListener(String eventName, IEventListener listener) {
        List<IEventListener> list = listeners.get(eventName);
        if (list == null) {
            list = new CopyOnWriteArrayList<IEventListener>();
            listeners.put(eventName, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    @Override
    public void setProfile(String playerProfile, String defaultTemporalSlotProfile, String defaultVideoPlayerSlotProfile,
                           String defaultSiteSectionSlotProfile) {
        this.playerProfile = playerProfile;
    }

    @Override
    public void setCapability(String capability, int status) {
        capabilities.put(capability, status);
    }

    @Override
    public void setSiteSection(String customId, int pageViewRandom, int networkId, int idType, int fallbackId) {
        this.siteSection = customId;
    }

    @Override
    public void addSiteSectionNonTemporalSlot(String customId, String adUnit, int width, int height, String slotProfile,
                                              boolean acceptCompanion, String initialAdOption, String acceptContentType) {
        // Only a text label is kept, for logging, so no ISlot exists for this id afterwards and
        // getSlotByCustomId gives null. The SDK instead builds slots from the ad server's
        // response.
        requestedSlots.add(customId + "(" + adUnit + " " + width + "x" + height + ")");
    }

    @Override
    public void setParameter(String name, Object value, int level) {
        if (value == null) {
            parameters.remove(name);
        } else {
            parameters.put(name, value);
        }
    }

    @Override
    public void setVideoPlayer(int videoPlayerId) {
        this.videoPlayerId = videoPlayerId;
    }

    @Override
    public void setVideoAsset(String customId, double duration, String location, boolean autoPlay, int videoPlayRandom, int networkId,
                              int idType, int fallbackId) {
        this.videoAssetId = customId;
        this.videoDuration = duration;
    }

    @Override
    public void addTemporalSlot(String customId, String adUnit, double timePosition, String slotProfile, int cuePointSequence,
                                double maxDuration, HashMap<String, String> slotParameters, String acceptContentType, double minDuration) {
        // As with non-temporal slots, only a label is kept, so getSlotsByTimePositionClass in this
        // stub returns an empty list for every class.
        requestedSlots.add(customId + "(" + adUnit + "@" + timePosition + ")");
    }

    @Override
    public void addKeyValue(String key, String value) {
        keyValues.put(key, value);
    }

    @Override
    public void registerVideoDisplayBase(FrameLayout videoDisplayBase) {
        this.videoDisplayBase = videoDisplayBase;
    }

    /**
     * Answers EVENT_REQUEST_COMPLETE on the main thread. The request fails (success "false") when
     * no ad server was set on the AdManager; either way the response has no slots.
     */
    @Override
    public void submitRequest(double timeoutSeconds) {
        if (disposed) {
            return;
        }
        requestSubmitted = true;
        // timeoutSeconds is ignored here, and success depends only on a non-empty server string.
        // The SDK instead sends the request and gives up after that timeout.
        final boolean success = manager.server != null && manager.server.length() > 0;
        Log.d(TAG, "request network=" + manager.networkId + " siteSection=" + siteSection + " asset=" + videoAssetId + " duration="
                + videoDuration + " profile=" + playerProfile + " slots=" + requestedSlots + " keyValues=" + keyValues
                + " -> no ad server, empty response");
        final HashMap<String, Object> data = new HashMap<String, Object>();
        data.put(Constants.INFO_KEY_SUCCESS, String.valueOf(success));
        if (!success) {
            data.put(Constants.INFO_KEY_MESSAGE, "no ad server set");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(constants.EVENT_REQUEST_COMPLETE(), data);
            }
        });
    }

    @Override
    public ArrayList<ISlot> getSlotsByTimePositionClass(int timePositionClass) {
        ArrayList<ISlot> slots = new ArrayList<ISlot>();
        for (ISlot slot : responseSlots.values()) {
            if (slot.getTimePositionClass() == timePositionClass) {
                slots.add(slot);
            }
        }
        return slots;
    }

    @Override
    public ISlot getSlotByCustomId(String customId) {
        return responseSlots.get(customId);
    }

    @Override
    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }

    @Override
    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    @Override
    public synchronized void dispose() {
        disposed = true;
        listeners.clear();
        responseSlots.clear();
        activity = null;
        videoDisplayBase = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void dispatch(String eventName, HashMap<String, Object> data) {
        List<IEventListener> list;
        synchronized (this) {
            if (disposed) {
                return;
            }
            list = listeners.get(eventName);
        }
        if (list == null) {
            return;
        }
        IEvent event = new Event(eventName, data);
        for (IEventListener listener : list) {
            listener.run(event);
        }
    }
}
