package com.dranotix.presence.time;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * The clock rotating barcodes are computed with. It keeps the offset between the device clock and
 * an NTP server, so a device with a wrong clock still shows the barcode of the right time step.
 * Without an NTP host (the host argument, or the system property "tickets.ntp.host") the device
 * clock is used as it is.
 */
public class SecureEntryClock {

    private static final String TAG = "SecureEntryClock";
    private static final String PREFS = "com.dranotix.presence.time";
    private static final String KEY_OFFSET = "ntp_offset_ms";
    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MS = 5000;
    /** Seconds from 1900 (NTP epoch) to 1970 (Unix epoch). */
    private static final long NTP_TO_UNIX_SECONDS = 2208988800L;

    private static SecureEntryClock instance;

    private final SharedPreferences preferences;
    private final String ntpHost;
    private volatile long offsetMs;

    private SecureEntryClock(Context context, String ntpHost) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.ntpHost = ntpHost;
        this.offsetMs = preferences.getLong(KEY_OFFSET, 0L);
    }

    public static SecureEntryClock getInstance(Context context) {
        return getInstance(context, System.getProperty("tickets.ntp.host"));
    }

    public static synchronized SecureEntryClock getInstance(Context context, String ntpHost) {
        String host = ntpHost == null || ntpHost.trim().isEmpty() ? null : ntpHost.trim();
        if (instance == null || !equalHosts(instance.ntpHost, host)) {
            instance = new SecureEntryClock(context, host);
        }
        return instance;
    }

    private static boolean equalHosts(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Current time in milliseconds since 1970, corrected by the last known NTP offset. */
    public long now() {
        return System.currentTimeMillis() + offsetMs;
    }

    /** Asks the NTP host for the time on a background thread and stores the new offset. */
    public void syncTime() {
        if (ntpHost == null) {
            return;
        }
        Thread thread = new Thread(this::requestOffset, TAG);
        thread.setDaemon(true);
        thread.start();
    }

    private void requestOffset() {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1B; // version 3, client mode
            InetAddress address = InetAddress.getByName(ntpHost);
            long requestTicks = SystemClock.elapsedRealtime();
            long requestTime = System.currentTimeMillis();
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long roundTrip = SystemClock.elapsedRealtime() - requestTicks;
            long serverTime = readTimestamp(buffer, 40);
            long localAtResponse = requestTime + roundTrip;
            offsetMs = serverTime + roundTrip / 2 - localAtResponse;
            preferences.edit().putLong(KEY_OFFSET, offsetMs).apply();
        } catch (Exception e) {
            Log.e(TAG, "NTP sync with " + ntpHost + " failed: " + e.getMessage());
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        return (seconds - NTP_TO_UNIX_SECONDS) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }
}
