/*
 * Reads device state in three ways: it classifies the active network as Wi-Fi, 3G or 4G, parses a
 * snapshot of process resource use from one run of top, and decides whether the screen counts as a
 * tablet. Every method is static and independent except getDeviceType, which builds on
 * isTabletDevice and turns any exception into "n/a".
 */
package com.valdano.android.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SystemUtils {
    /**
     * The value matched against the size bits of the configuration's screenLayout as the xlarge
     * size.
     */
    public static int SCREENLAYOUT_SIZE_XLARGE = 4;
    /**
     * Densities in dpi accepted for a tablet alongside the platform's medium and high densities.
     */
    public static int DENSITY_TV = 213;
    public static int DENSITY_XHIGH = 320;
    /**
     * getType gives the label reported for each value; G3 and G4 map to "3G" and "4G".
     */
    public enum CONNECTION_TYPE {
        NONE("NONE"),
        WIFI("WIFI"),
        G3("3G"),
        G4("4G");
        private CONNECTION_TYPE(String type) {
            this.type = type;
        }
        private String type;
        public String getType() {
            return type;
        }
    }
    public static CONNECTION_TYPE getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // A network that exists but is not connected counts as NONE.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            int type = activeNetworkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return CONNECTION_TYPE.WIFI;
            }
            // Any other connected type, such as Ethernet or Bluetooth, falls through to NONE.
            if (type == ConnectivityManager.TYPE_MOBILE) {
                int subtype = activeNetworkInfo.getSubtype();
                // Only subtypes 13 and 15 count as 4G; every other mobile subtype, including
                // unknown ones, is reported as 3G.
                if (subtype == NETWORK_TYPE_LTE || subtype == NETWORK_TYPE_HSPAP) {
                    return CONNECTION_TYPE.G4;
                } else {
                    return CONNECTION_TYPE.G3;
                }
            }
        }
        return CONNECTION_TYPE.NONE;
    }
    // mobile network subtypes treated as 4G
    public static final int NETWORK_TYPE_LTE = 13;
    public static final int NETWORK_TYPE_HSPAP = 15;
    private static final String TAG = "SystemUtils";
    /**
     * Filled by TasksInfo with the first two lines of top output, its column header, and each
     * matching process line.
     */
    public static class ProcessInfo {
        private String sysUsage;
        private String header;
        /**
         * Starts empty and is returned directly by getPackageUsages, so callers see and can change
         * the same list.
         */
        private List<String> packageUsages = new ArrayList<String>();
        public String getHeader() {
            return header;
        }
        public void setHeader(String header) {
            this.header = header;
        }
        public String getSysUsage() {
            return sysUsage;
        }
        public void setSysUsage(String sysUsage) {
            this.sysUsage = sysUsage;
        }
        public List<String> getPackageUsages() {
            return packageUsages;
        }
        public void addToPackageUsages(String usage) {
            this.packageUsages.add(usage);
        }
        @Override
        public String toString() {
            // Fields that were never set print as "null".
            StringBuffer sb = new StringBuffer("#######System resource usage##########\n");
            sb.append(sysUsage).append("\n").append(header);
            for (String usage : packageUsages) {
                sb.append("\n").append(usage);
            }
            sb.append("\n");
            sb.append("######################################\n");
            return sb.toString();
        }
    }
    /**
     * Returns null if the command cannot be started, since pi is created only after exec succeeds.
     * An error while reading returns whatever was parsed up to that point.
     */
    public static ProcessInfo TasksInfo(String[] targets) {
        Process process = null;
        BufferedReader reader = null;
        ProcessInfo pi = null;
        try {
            process = Runtime.getRuntime().exec("top -n 1");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            int lineNo = 0;
            pi = new ProcessInfo();
            String sysUsage = "";
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped before lineNo is incremented, so lineNo counts non-blank
                // lines only.
                if (line.trim().equals("")) {
                    continue;
                }
                if (lineNo == 0) {
                    sysUsage = line;
                } else if (lineNo == 1) {
                    sysUsage = sysUsage + "\n" + line;
                    pi.setSysUsage(sysUsage);
                } else {
                    // The column header is recognised by a leading "pid" in any case; a later
                    // matching line replaces an earlier one.
                    if (line.trim().toLowerCase().startsWith("pid")) {
                        pi.setHeader(line);
                    } else {
                        // A substring match on the whole line: a line containing two targets is
                        // added twice, and an empty target matches every line.
                        for (String target : targets) {
                            if (line.contains(target)) {
                                pi.addToPackageUsages(line);
                            }
                        }
                    }
                }
                lineNo += 1;
            }
        } catch (Exception e) {
            Log.e(TAG, "exeption", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.v(TAG, "exception", e);
                }
            }
        }
        return pi;
    }
    /**
     * Both conditions must hold: the xlarge size and a density from the accepted list.
     */
    public static boolean isTabletDevice(Context context) {
        // Verifies if the Generalized Size of the device is XLARGE to be
        // considered a Tablet
        boolean xlarge =
                ((context.getResources().getConfiguration().screenLayout &
                        Configuration.SCREENLAYOUT_SIZE_MASK) ==
                                SCREENLAYOUT_SIZE_XLARGE);
        // If XLarge, checks if the Generalized Density is one of the
        // accepted values
        if (xlarge) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager manager =
                    (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = manager.getDefaultDisplay();
            // getMetrics fills densityDpi for the default display.
            defaultDisplay.getMetrics(metrics);
            // MDPI=160, DEFAULT=160, DENSITY_HIGH=240, TV=213, DENSITY_XHIGH=320
            if (metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM
                    || metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
                    || metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT
                    || metrics.densityDpi == DENSITY_TV
                    || metrics.densityDpi == DENSITY_XHIGH)
            {
                return true;
            }
        }
        return false;
    }
    /**
     * Yields "tablet" or "phone", or "n/a" when the check throws.
     */
    public static String getDeviceType(Context context) {
        String deviceType;
        try {
            if (isTabletDevice(context)) {
                deviceType = "tablet";
            } else {
                deviceType = "phone";
            }
        } catch (Exception e) {
            Log.v(TAG, "exception", e);
            deviceType = "n/a";
        }
        return deviceType;
    }
}
