/*
 * Stand-in for the NexPlayer SDK bean NexID3TagInformation (renamed NexPlayer 6.x engine): timed
 * ID3 metadata passed to onTimedMetaRenderRender. The stand-in engine reads no segments, so it
 * never sends one.
 */
package com.lanlaza.nexplayerengine;

public class NexID3TagInformation {
}
