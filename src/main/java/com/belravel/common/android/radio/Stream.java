package com.belravel.common.android.radio;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.Locale;

/**
 * One radio stream of the radio feed:
 * {@code <Stream Id=".." Label=".." Url=".." Enabled="true" Fenced="false" FenceType="SERVER"
 * Type="GAME" StreamType="AUDIO" ShowOnHome="true"/>} (attributes, or children of the same names).
 */
public class Stream implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Who decides whether the listener may hear a fenced stream: the server or the app. */
    public enum FenceType {
        SERVER, CLIENT, NONE;

        public static FenceType fromString(String s) {
            if (s == null) {
                return NONE;
            }
            switch (s.trim().toUpperCase(Locale.US)) {
                case "SERVER":
                    return SERVER;
                case "CLIENT":
                    return CLIENT;
                default:
                    return NONE;
            }
        }
    }

    /** What the stream carries: a game broadcast, a live event, or the always-on station. */
    public enum Type {
        GAME, EVENT, ALWAYS;

        public static Type fromString(String s) {
            if (s == null) {
                return ALWAYS;
            }
            switch (s.trim().toUpperCase(Locale.US)) {
                case "GAME":
                    return GAME;
                case "EVENT":
                    return EVENT;
                default:
                    return ALWAYS;
            }
        }
    }

    /** How the url is played: by RadioService (AUDIO) or opened as a yc link (YCURL). */
    public enum StreamType {
        AUDIO, YCURL;

        public static StreamType fromString(String s, String url) {
            if (s != null && s.trim().equalsIgnoreCase("YCURL")) {
                return YCURL;
            }
            if (s == null || s.trim().isEmpty()) {
                return url != null && url.startsWith("yc://") ? YCURL : AUDIO;
            }
            return AUDIO;
        }
    }

    public String id;
    public String label;
    public String url;
    public boolean is_enabled;
    public boolean is_fenced;
    public boolean show_on_home;
    public FenceType fence_type;
    public Type type;
    public StreamType streamType;

    public Stream(Node node) {
        id = value(node, "Id");
        label = value(node, "Label");
        url = value(node, "Url");
        String enabled = value(node, "Enabled");
        is_enabled = enabled.isEmpty() || isTrue(enabled);
        is_fenced = isTrue(value(node, "Fenced"));
        show_on_home = isTrue(value(node, "ShowOnHome"));
        fence_type = FenceType.fromString(value(node, "FenceType"));
        type = Type.fromString(value(node, "Type"));
        streamType = StreamType.fromString(value(node, "StreamType"), url);
    }

    private static String value(Node node, String name) {
        if (node.hasAttributeWithName(name)) {
            return node.getAttributeWithName(name).trim();
        }
        return node.getTextForChild(name).trim();
    }

    private static boolean isTrue(String s) {
        return s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes") || s.equals("1");
    }
}
