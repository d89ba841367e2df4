/*
 * Helpers for auth tokens whose expiry is kept as a string of epoch numbers. They check whether a
 * token or session is still valid, turn a relative expires-in value into an absolute time, and log
 * token details. Numbers that cannot be parsed give false, "" or an "Invalid" log line instead of
 * an exception.
 */
package com.belravel.nba.mobile.accounts;

import android.text.TextUtils;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AccountUtils {
    /**
     * Does nothing unless DLog.LOGGING is set. A seconds value is scaled to milliseconds first, so
     * "1700000000" with expirationInSeconds true becomes 1700000000000 before it goes into the
     * Date.
     */
    public static void printAuthData(String loginType, String token, String expirationStr, boolean expirationInSeconds) {
        Date expiration;
        if (DLog.LOGGING) {
            DLog.v("YCAuth", "Printing " + loginType + " auth data:\nAccess token: " + token);
            long expiresLong = 0;
            if (expirationStr != null && expirationStr.length() != 0) {
                try {
                    expiresLong = Long.parseLong(expirationStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Zero, whether it comes from the text "0" or from a failed parse, is logged as
                // invalid and ends the method before any formatting.
                if (expiresLong != 0) {
                    if (expirationInSeconds) {
                        expiresLong *= 1000;
                    }
                    expiration = new Date();
                    expiration.setTime(expiresLong);
                } else {
                    DLog.v("YCAuth", "Expiration: Invalid");
                    return;
                }
            } else {
                DLog.v("YCAuth", "Expiration: Invalid");
                return;
            }
            String expirationDateStr = "";
            String expirationTimeStr = "";
            try {
                expirationDateStr = DateFormatter.formatDate(expiration, true);
                expirationTimeStr = DateFormatter.formatTime(expiration, true);
            } catch (ParseException e2) {
            }
            DLog.v("YCAuth", "Expiration: " + expiresLong + " " + expirationDateStr + " " + expirationTimeStr);
        }
    }

    /**
     * Reads expirationStr as absolute milliseconds since the epoch, because new Date(long) takes
     * milliseconds. An unparseable value becomes 0, the epoch itself, which is always in the past,
     * so the result is false. Both calendars use GMT, but after() compares instants, so the time
     * zone does not change the result.
     */
    public static boolean isSessionValid(String token, String expirationStr) {
        long expiresLong;
        if (token == null || token.length() == 0 || expirationStr == null || expirationStr.length() == 0) {
            return false;
        }
        try {
            expiresLong = Long.parseLong(expirationStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            expiresLong = 0;
        }
        Calendar currentTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        Calendar expirationTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        expirationTime.setTime(new Date(expiresLong));
        return token != null && expirationTime.after(currentTime);
    }

    /**
     * The result uses the same unit as the input. With relativeInMs false, "3600" becomes now in
     * milliseconds plus 3600000, then is divided back to whole seconds, and integer division drops
     * any leftover milliseconds.
     */
    public static String absoluteExpiration(String expiresIn, boolean relativeInMs) {
        long absoluteMs;
        try {
            long expiresLong = Long.parseLong(expiresIn);
            if (!relativeInMs) {
                expiresLong *= 1000;
            }
            absoluteMs = System.currentTimeMillis() + expiresLong;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
        return String.valueOf(!relativeInMs ? absoluteMs / 1000 : absoluteMs);
    }

    /**
     * Expects an absolute time in milliseconds. A null or non-numeric string makes parseLong
     * throw, and that is caught here and returns false.
     */
    public static boolean isTokenValid(String authToken, String absolueExpirationMs) {
        Long expiration;
        if (TextUtils.isEmpty(authToken)) {
            return false;
        }
        try {
            expiration = Long.parseLong(absolueExpirationMs);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return expiration.longValue() > System.currentTimeMillis();
    }
}
