/*
 * Stand-in for the Youbora library v5 helper com.npaw.youbora.youboralib.utils.Utils (NPAW
 * analytics SDK, not served by any registry).
 */
package com.npaw.youbora.youboralib.utils;

import java.util.Locale;

public class Utils {

    /**
     * Rendition label such as "1280x720@2.5Mbps" from a frame size and a bitrate in bits per
     * second. The size part is left out when width or height is unknown (0 or less), the
     * bitrate part when the bitrate is 0 or less.
     */
    public static String buildRenditionString(int width, int height, double bitrate) {
        StringBuilder sb = new StringBuilder();
        if (width > 0 && height > 0) {
            sb.append(width).append('x').append(height);
            if (bitrate > 0) {
                sb.append('@');
            }
        }
        if (bitrate > 0) {
            if (bitrate < 1e3) {
                sb.append(String.format(Locale.US, "%.0fbps", bitrate));
            } else if (bitrate < 1e6) {
                sb.append(String.format(Locale.US, "%.0fKbps", bitrate / 1e3));
            } else {
                sb.append(String.format(Locale.US, "%.2fMbps", bitrate / 1e6));
            }
        }
        return sb.toString();
    }
}
