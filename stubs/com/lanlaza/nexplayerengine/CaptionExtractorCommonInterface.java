/*
 * Stand-in for the NexPlayer SDK interface CaptionExtractorCommonInterface (renamed NexPlayer 6.x
 * engine), which the in-tree NexCEA608CaptionExtractor implements.
 */
package com.lanlaza.nexplayerengine;

import android.graphics.Rect;

interface CaptionExtractorCommonInterface {
    Rect getCaptionPosition(NexCaptionWindowRect userDefineWindowRect, int textWidth, int textHeight);

    void clear();
}
