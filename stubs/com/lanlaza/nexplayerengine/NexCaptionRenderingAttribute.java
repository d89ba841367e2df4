/*
 * Stand-in for the NexPlayer SDK class NexCaptionRenderingAttribute (renamed NexPlayer 6.x
 * engine): what a caption extractor hands to the renderer for one block of caption text.
 */
package com.lanlaza.nexplayerengine;

import java.util.ArrayList;

class NexCaptionRenderingAttribute {
    int id;
    int mStartTime;
    int mEndTime;
    int mRemoveTime;
    int mWindowSize;
    float mRelativeFontSize;
    ArrayList<NexCaptionExtractor.NodeString> mStrings;
    NexCaptionSetting mCaptionSettings;
}
