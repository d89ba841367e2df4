package com.belravel.common.android.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.belravel.common.android.util.DLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out single location fixes: a recent enough cached fix answers at once (unless an update
 * is forced), otherwise the system is asked for one and the answer is passed to the request's
 * listener. Requests can be cancelled by id until they are answered.
 */
public class YinzGeoDispatcher extends GeoDispatcher implements YinzLocationManager.GeoPositionFixDispatchListener {

    private static YinzGeoDispatcher instance;

    private final Map<String, YinzLocationManager.GeoFixRecord> pending = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized YinzGeoDispatcher getInstance() {
        if (instance == null) {
            instance = new YinzGeoDispatcher();
        }
        return instance;
    }

    /** Asks for a fix for useType; returns the request id. */
    public String requestSingleFix(UseType useType, YinzLocationManager.Params params, YinzLocationManager.GeoPositionFixClientListener listener,
                                   YinzLocationManager.Provider provider, boolean forceUpdate) {
        YinzLocationManager.GeoFixRequest request = new YinzLocationManager.GeoFixRequest(useType, listener, provider, params, FixRequestType.SINGLE);
        return requestSingleFix(request, forceUpdate);
    }

    /** Asks (again) for a fix for request; returns its id. */
    public String requestSingleFix(final YinzLocationManager.GeoFixRequest request, boolean forceUpdate) {
        request.force_update = forceUpdate;
        request.tries++;
        final YinzLocationManager.GeoFixRecord record = new YinzLocationManager.GeoFixRecord(request, this);
        synchronized (pending) {
            pending.put(request.id, record);
        }
        Location cached = null;
        if (!forceUpdate) {
            try {
                cached = YinzLocationManager.getLastKnownLocationForProvider(record);
            } catch (RuntimeException e) {
                DLog.e("No cached location", e);
            }
        }
        if (cached != null) {
            final Location location = cached;
            request.reason = YinzLocationManager.GeoFixRequest.AcceptanceReason.GOOD_ENOUGH;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onAcceptiblePositionFix(location, record);
                }
            });
        } else {
            try {
                YinzLocationManager.updateSingleFix(record);
            } catch (RuntimeException e) {
                DLog.e("Location update could not be requested", e);
            }
        }
        return request.id;
    }

    /** Cancels the request with id; true when it was still waiting for its fix. */
    public boolean cancelSingleFixRequest(String requestId) {
        YinzLocationManager.GeoFixRecord record;
        synchronized (pending) {
            record = pending.remove(requestId);
        }
        if (record == null) {
            return false;
        }
        try {
            YinzLocationManager.cancelSingleFixRequest(record.id);
        } catch (RuntimeException e) {
            DLog.e("Location request could not be cancelled", e);
        }
        return true;
    }

    @Override
    public void onAcceptiblePositionFix(Location location, YinzLocationManager.GeoFixRecord record) {
        if (record == null || record.request == null) {
            return;
        }
        synchronized (pending) {
            if (pending.get(record.request.id) != record) {
                return;
            }
            pending.remove(record.request.id);
        }
        record.request.timeToFix = System.currentTimeMillis() - record.request.time_of_request;
        if (record.request.listener != null) {
            record.request.listener.onAcceptiblePositionFix(location, record.request);
        }
    }
}
