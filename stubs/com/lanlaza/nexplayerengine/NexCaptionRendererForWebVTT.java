/*
 * Stand-in for the NexPlayer SDK view NexCaptionRendererForWebVTT (renamed NexPlayer 6.x engine):
 * shows the current WebVTT cue in a caption window at the bottom of the video area, styled with
 * the font, colours, opacities and edge effect set on it. The cue text is drawn by the in-tree
 * NexCaptionWebVTTTextView.
 */
package com.lanlaza.nexplayerengine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

public class NexCaptionRendererForWebVTT extends FrameLayout {

    /** caption text height as a share of the video height at 100% */
    private static final float BASE_TEXT_SHARE = 1f / 20f;
    private static final float EDGE_RADIUS = 2f;
    private static final float EDGE_OFFSET = 2f;

    private final FrameLayout window;
    private final NexCaptionWebVTTTextView textView;
    private int textSizePercent = 100;
    private int videoWidth;
    private int videoHeight;
    private int videoLeft;
    private int videoTop;

    public NexCaptionRendererForWebVTT(Context context) {
        super(context);
        window = new FrameLayout(context);
        textView = new NexCaptionWebVTTTextView(context);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setBaseFontColor(Color.WHITE);
        textView.setBackgroundColor(Color.BLACK);
        window.addView(textView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(window, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** Shows the cue text of a WebVTT caption; an empty caption clears the window. */
    public void setData(NexClosedCaption caption) {
        String text = caption == null ? null : caption.webVttText;
        textView.setText(text == null ? "" : text);
        window.setVisibility(text == null || text.length() == 0 ? INVISIBLE : VISIBLE);
    }

    public void clear() {
        textView.setText("");
        window.setVisibility(INVISIBLE);
    }

    public void setFonts(Typeface normal, Typeface bold, Typeface italic, Typeface boldItalic) {
        textView.setTypeface(normal != null ? normal : Typeface.DEFAULT);
    }

    /** Text size in percent of the default caption size (which follows the video height). */
    public void setTextSize(int percent) {
        textSizePercent = percent;
        applyTextSize();
    }

    public void setFGCaptionColor(NexClosedCaption.CaptionColor color, int opacity) {
        textView.setBaseFontColor(withAlpha(color.getFGColor(), opacity));
    }

    public void setBGCaptionColor(NexClosedCaption.CaptionColor color, int opacity) {
        textView.setBackgroundColor(withAlpha(color.getBGColor(), opacity));
    }

    public void setCaptionWindowColor(NexClosedCaption.CaptionColor color, int opacity) {
        window.setBackgroundColor(withAlpha(color.getBGColor(), opacity));
    }

    /** Uniform outline of the given colour, alpha (0-255) and stroke width. */
    public void setCaptionStroke(NexClosedCaption.CaptionColor color, int alpha, float width) {
        textView.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        textView.setEdge(withAlpha(color.getFGColor(), alpha), width);
    }

    public void setShadowWithColor(boolean enable, NexClosedCaption.CaptionColor color, int alpha) {
        applyShadow(enable, color, alpha, EDGE_OFFSET, EDGE_OFFSET);
    }

    public void setRaisedWithColor(boolean enable, NexClosedCaption.CaptionColor color, int alpha) {
        applyShadow(enable, color, alpha, -EDGE_OFFSET / 2, -EDGE_OFFSET / 2);
    }

    public void setDepressedWithColor(boolean enable, NexClosedCaption.CaptionColor color, int alpha) {
        applyShadow(enable, color, alpha, EDGE_OFFSET / 2, EDGE_OFFSET / 2);
    }

    public void resetEdgeEffect() {
        textView.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        textView.setEdge(0, 1f);
    }

    /**
     * Places the caption window inside the displayed video rectangle (left, top, width, height),
     * within a surface of surfaceWidth by surfaceHeight.
     */
    public void setVideoSizeInformation(int width, int height, int surfaceWidth, int surfaceHeight, int left, int top) {
        videoWidth = width;
        videoHeight = height;
        videoLeft = left;
        videoTop = top;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
        window.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.AT_MOST));
        int margin = height / 20;
        params.leftMargin = videoLeft + Math.max(0, (videoWidth - window.getMeasuredWidth()) / 2);
        params.topMargin = videoTop + Math.max(0, videoHeight - window.getMeasuredHeight() - margin);
        window.setLayoutParams(params);
        applyTextSize();
    }

    private void applyShadow(boolean enable, NexClosedCaption.CaptionColor color, int alpha, float dx, float dy) {
        textView.setEdge(0, 1f);
        if (enable) {
            textView.setShadowLayer(EDGE_RADIUS, dx, dy, withAlpha(color.getFGColor(), alpha));
        } else {
            textView.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        }
    }

    private void applyTextSize() {
        if (videoHeight > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, videoHeight * BASE_TEXT_SHARE * textSizePercent / 100f);
        }
    }

    private static int withAlpha(int argb, int alpha) {
        if (Color.alpha(argb) == 0) {
            return Color.TRANSPARENT;
        }
        int a = Math.max(0, Math.min(255, alpha));
        return (a << 24) | (argb & 0x00FFFFFF);
    }
}
