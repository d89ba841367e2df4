/*
 * Stand-in for the NexPlayer SDK bean NexStreamInformation (renamed NexPlayer 6.x engine): one
 * audio, video or text stream of the opened content with its tracks.
 */
package com.lanlaza.nexplayerengine;

public class NexStreamInformation {
    public static final int MEDIA_STREAM_TYPE_AUDIO = 0;
    public static final int MEDIA_STREAM_TYPE_VIDEO = 1;
    public static final int MEDIA_STREAM_TYPE_TEXT = 2;

    public int mID;
    public int mType;
    public NexID3TagText mName;
    public NexID3TagText mLanguage;
    public int mCurrTrackID = -1;
    public NexTrackInformation[] mArrTrackInformation = new NexTrackInformation[0];
}
