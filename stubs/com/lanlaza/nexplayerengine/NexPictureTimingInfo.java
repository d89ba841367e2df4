/*
 * Stand-in for the NexPlayer SDK bean NexPictureTimingInfo (renamed NexPlayer 6.x engine): SEI
 * picture timing passed to onPictureTimingInfo. The stand-in engine decodes no video, so it never
 * sends one.
 */
package com.lanlaza.nexplayerengine;

public class NexPictureTimingInfo {
    public int mFullTimestampFlag;
    public int mHours;
    public int mMinutes;
    public int mSeconds;
}
