/*
 * Stand-in for the NexPlayer SDK class NexCaptionTextView (renamed NexPlayer 6.x engine), which
 * the in-tree NexCaptionWebVTTTextView extends: a TextView that carries the base font colour, edge
 * colour and stroke width for outlined captions.
 */
package com.lanlaza.nexplayerengine;

import android.content.Context;
import android.widget.TextView;

class NexCaptionTextView extends TextView {

    int m_baseFontColor = 0xFFFFFFFF;
    /** 0 means no outline */
    int m_nEdgeColor = 0;
    float m_strokeWidth = 1f;

    NexCaptionTextView(Context context) {
        super(context);
    }

    void setBaseFontColor(int color) {
        m_baseFontColor = color;
        setTextColor(color);
    }

    void setEdge(int color, float strokeWidth) {
        m_nEdgeColor = color;
        m_strokeWidth = strokeWidth;
        invalidate();
    }
}
