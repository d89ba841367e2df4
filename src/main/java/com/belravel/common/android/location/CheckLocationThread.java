package com.belravel.common.android.location;

import android.location.Location;

import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Asks the location check server whether a position is in the venue or home market. The position
 * goes as the obfuscated geo parameters of ConnectionFactory; the answer (an XML document with a
 * YinzNode child) and the status code go to the callback, unless the check was closed first.
 */
public class CheckLocationThread extends Thread {

    /** Reported when there was no location to check. */
    public static final int RESPONSE_CODE_NULL_LOCATION = -100;

    private final String url;
    private final Location location;
    private final GeoFencedVenueActivity.CheckLocationCallback callback;
    private volatile boolean closed;

    public CheckLocationThread(String url, Location location, GeoFencedVenueActivity.CheckLocationCallback callback) {
        super("CheckLocationThread");
        this.url = url;
        this.location = location;
        this.callback = callback;
    }

    /** Drops the answer of a check still running. */
    public void close() {
        closed = true;
        interrupt();
    }

    @Override
    public void run() {
        if (location == null) {
            deliver(RESPONSE_CODE_NULL_LOCATION, new Node(), 0, 0, 0, Calendar.getInstance());
            return;
        }
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        float accuracy = location.getAccuracy();
        Calendar time = Calendar.getInstance();
        if (location.getTime() > 0) {
            time.setTimeInMillis(location.getTime());
        }
        ConnectionFactory.setLocationParameters(lat, lng, accuracy);
        Map<String, String> params = new HashMap<>(ConnectionFactory.getGeoParameters());
        Connection c = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, ConnectionFactory.DEFAULT_HEADERS, params, true, false, false);
        Node response = c.data != null ? NodeFactory.nodeFromBytes(c.data) : new Node();
        DLog.v("GeoCheck", "Location check answered " + c.code);
        deliver(c.code, response, lat, lng, accuracy, time);
    }

    private void deliver(int code, Node response, double lat, double lng, double accuracy, Calendar time) {
        if (!closed && callback != null) {
            callback.onCheckLocationComplete(code, response, lat, lng, accuracy, time);
        }
    }
}
