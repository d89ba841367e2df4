/*
 * Stand-in for the NexPlayer SDK bean NexTrackInformation (renamed NexPlayer 6.x engine): one
 * track (HLS variant) of a stream; mBandWidth is in bits per second.
 */
package com.lanlaza.nexplayerengine;

public class NexTrackInformation {
    public int mTrackID;
    public int mBandWidth;
}
