/*
 * Reads the operator name from the telephony service through the application instance and maps it
 * to an enum value by case-insensitive substring tests. The tests run in a fixed order and the
 * first match wins. A missing application, service or name gives "", which maps to NONE, and any
 * name that matches nothing gives OTHER. fullCarrierName turns the enum back into a display name,
 * or "" for OTHER, NONE and null.
 */
package com.belravel.common.android.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.belravel.common.android.application.BaseApplication;

import java.util.Locale;

/**
 * The device's wireless carrier, from the network operator name.
 */
public class CarrierData {

    public enum WirelessCarrier {
        VERIZON, ATT, TMOBILE, SPRINT, OTHER, NONE;

        public static String fullCarrierName(WirelessCarrier carrier) {
            if (carrier == null) {
                return "";
            }
            switch (carrier) {
                case VERIZON:
                    return "Verizon";
                case ATT:
                    return "AT&T";
                case TMOBILE:
                    return "T-Mobile";
                case SPRINT:
                    return "Sprint";
                default:
                    return "";
            }
        }
    }

    /** The operator name the device reports, or "" without telephony. */
    public static String getCarrierString() {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // tm is null when the service is unavailable, and that case also ends in "".
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static WirelessCarrier getCarrier() {
        // Lower-cased with Locale.US so that the matches don't change under locales whose case
        // rules differ.
        String name = getCarrierString().toLowerCase(Locale.US);
        if (name.isEmpty()) {
            return WirelessCarrier.NONE;
        }
        // Order matters: a name that contains the words of two carriers maps to whichever is
        // tested first.
        if (name.contains("verizon")) {
            return WirelessCarrier.VERIZON;
        }
        if (name.contains("at&t") || name.contains("att")) {
            return WirelessCarrier.ATT;
        }
        if (name.contains("t-mobile") || name.contains("tmobile")) {
            return WirelessCarrier.TMOBILE;
        }
        if (name.contains("sprint")) {
            return WirelessCarrier.SPRINT;
        }
        return WirelessCarrier.OTHER;
    }
}
