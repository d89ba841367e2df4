/*
 * Describes one closed-caption track by numeric channel id, channel name, caption format, language
 * and display label, with no setters after construction and a shared English cc1 default. Being
 * Serializable, whole tracks can pass through Java serialization.
 */
package com.valdano.android.commons.beans;

import java.io.Serializable;

public class ClosedCaptionTrack implements Serializable {

    private int channelId;
    private String channel;
    private String format; //caption format
    private String lang;
    private String label;
    
    public static ClosedCaptionTrack DEFAULT_TRACK = new ClosedCaptionTrack(1, "cc1", "en", "English");
    
    /**
     * The four-argument form fixes the format at 608; the five-argument constructor takes it
     * explicitly.
     */
    @Deprecated
    public ClosedCaptionTrack(int channelId, String channel, String lang,
            String label) {
        this.channelId = channelId;
        this.channel = channel;
        this.lang = lang;
        this.label = label;
        this.format = "608"; //default to 608 if no format is passed
    }
    
    public ClosedCaptionTrack(int channelId, String channel, String format, String lang, String label) {
        this.channelId = channelId;
        this.channel = channel;
        this.format = format;
        this.lang = lang;
        this.label = label;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannel() {
        return channel;
    }
    
    public String getFormat() {
    	return format;
    }
    
    public String getLang() {
        return lang;
    }

    public String getLabel() {
        return label;
    }

}
