package com.belravel.common.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * An image (a court, a rink) with icons drawn over it at positions relative to its size: x and y
 * from 0 to 1 (values above 1 are read as percent). Icons can be hidden and shown one by one.
 */
public class AbsoluteIconView extends AppCompatImageView {

    /** One icon: its drawable, its position and whether it is drawn. */
    public static class Icon {
        public final int drawableRes;
        public final float x;
        public final float y;
        public boolean visible = true;

        Icon(int drawableRes, float x, float y) {
            this.drawableRes = drawableRes;
            this.x = x;
            this.y = y;
        }
    }

    private final List<Icon> icons = new ArrayList<>();

    public AbsoluteIconView(Context context) {
        super(context);
    }

    public AbsoluteIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsoluteIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Icon addIcon(int drawableRes, float x, float y) {
        Icon icon = new Icon(drawableRes, x, y);
        icons.add(icon);
        invalidate();
        return icon;
    }

    public void removeIcon(Icon icon) {
        icons.remove(icon);
        invalidate();
    }

    public void clearIcons() {
        icons.clear();
        invalidate();
    }

    public List<Icon> getIcons() {
        return icons;
    }

    private static float fraction(float value) {
        return value > 1f ? value / 100f : value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        for (Icon icon : icons) {
            if (!icon.visible) {
                continue;
            }
            Drawable d = ContextCompat.getDrawable(getContext(), icon.drawableRes);
            if (d == null) {
                continue;
            }
            int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 16;
            int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 16;
            int cx = getPaddingLeft() + Math.round(fraction(icon.x) * width);
            int cy = getPaddingTop() + Math.round(fraction(icon.y) * height);
            d.setBounds(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
            d.draw(canvas);
        }
    }
}
