package com.valdano.android.utils;

public class StringUtils {
    public static final String EMPTY_STRING = "";
    public static boolean isEmptyOrNull(String str) {
        return str == null || EMPTY_STRING.equals(str);
    }
    public static boolean isBlank(String str) {
        // Whitespace-only strings count as blank, e.g. "  " gives true.
        return isEmptyOrNull((str != null) ? str.trim() : null);
    }
    /**
     * Checks for String 'true' or 'false' values (case-insensitive).
     * Returns a Boolean if appropriate, otherwise the input string.
     * @param value - String to check
     * @return Boolean.TRUE, Boolean.FALSE or the input argument object
     */
    public static Object checkForBooleanValue(String value) {
        Object ret = null;
        if (value != null) {
            if (value.equalsIgnoreCase(Boolean.TRUE.toString())) {
                ret = Boolean.TRUE;
            }
            if (value.equalsIgnoreCase(Boolean.FALSE.toString())) {
                ret = Boolean.FALSE;
            }
        }
        // Any other input, including null, is returned unchanged, so callers must check the type
        // of the result.
        return (ret == null) ? value : ret;
    }
    /**
     * Coalesces a string that is null into an empty string
     * @return value if not null, otherwise empty string
     */
    public static String Coalesce(String value) {
        return (value == null) ? EMPTY_STRING : value;
    }
}
