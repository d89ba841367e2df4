/*
 * Stand-in for com.adobe.mediacore.MediaPlayerNotification of the Adobe Primetime TVSDK 1.4
 * (vendor-distributed, not served by any registry): an error or warning reported by the player.
 */
package com.adobe.mediacore;

public class MediaPlayerNotification {

    private final String code;
    private final String description;

    MediaPlayerNotification(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", description=" + description + "}";
    }

    public static class Error extends MediaPlayerNotification {
        Error(String code, String description) {
            super(code, description);
        }
    }

    public static class Warning extends MediaPlayerNotification {
        Warning(String code, String description) {
            super(code, description);
        }
    }
}
