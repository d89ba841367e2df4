/*
 * Stand-in for the NexPlayer SDK bean NexSessionData (renamed NexPlayer 6.x engine): an HLS #EXT-
 * X-SESSION-DATA tag passed to onSessionData. The stand-in engine does not send it.
 */
package com.lanlaza.nexplayerengine;

public class NexSessionData {
}
