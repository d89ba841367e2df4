/*
 * Stand-in for the NexPlayer SDK bean NexDateRangeData (renamed NexPlayer 6.x engine): an HLS
 * #EXT-X-DATERANGE tag passed to onDateRangeData. The stand-in engine reads no segments, so it
 * never sends one.
 */
package com.lanlaza.nexplayerengine;

public class NexDateRangeData {
}
