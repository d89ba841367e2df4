// Stand-in for com.rd.PageIndicatorView (com.romandanylyk:pageindicatorview, served by no
// registry here): a row of dots, one per page, with the selected page's dot filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private static final int RADIUS_DP = 3;
    private static final int PADDING_DP = 8;

    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set goes only to View: unlike the library, which reads its piv_ attributes
     * (count, radius, colors, animation) from it, this stub always draws fixed 3dp dots, 8dp
     * apart, in white and translucent white.
     */
    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        unselectedPaint.setColor(Color.parseColor("#33ffffff"));
        selectedPaint.setColor(Color.parseColor("#ffffff"));
    }

    public void setCount(int count) {
        if (count < 0 || this.count == count) {
            return;
        }
        this.count = count;
        if (selection >= count) {
            selection = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setSelection(int position) {
        int clamped = Math.max(0, Math.min(position, count - 1));
        if (clamped != selection) {
            selection = clamped;
            invalidate();
        }
    }

    public int getSelection() {
        return selection;
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float radius = dp(RADIUS_DP);
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * dp(PADDING_DP))
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = dp(RADIUS_DP);
        float step = 2 * radius + dp(PADDING_DP);
        float contentWidth = count * 2 * radius + Math.max(0, count - 1) * dp(PADDING_DP);
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * step, y, radius, i == selection ? selectedPaint : unselectedPaint);
        }
    }
}
