/*
 * Shows a date as a calendar badge: a calendar image with the month abbreviation and day number
 * over it. Every constructor calls init, which inflates the layout into this frame, binds the
 * child views and tints the image and day text with the configured primary color; setDate then
 * fills in both texts.
 */
package com.belravel.nba.mobile.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobileapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateWidget extends FrameLayout {

    public FontTextView mDay;
    public FontTextView mMonth;
    public AppCompatImageView calendarView;

    private void bind(){
        mDay = findViewById(R.id.day);
        mMonth = findViewById(R.id.month);
        calendarView = findViewById(R.id.calendarImage);
    }

    public DateWidget(Context context) {
        super(context);
        init();
    }

    public DateWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DateWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating must come first, because the child views exist only once the layout is
        // attached to this frame; otherwise bind would find nothing.
        inflate(getContext(),R.layout.date_widget_team_color,this);
        bind();

        int tintColor = Color.parseColor(BaseConfig.getPrimaryColor());
        Log.w("Mode", "Tint color: Date Widget" + BaseConfig.getPrimaryColor());
        Drawable calendarViewDrawable = ContextCompat.getDrawable(this.calendarView.getContext(), R.drawable.item_calendar);
        // SRC_ATOP paints the color only over the drawable's opaque pixels, so the calendar's
        // shape stays while its color changes.
        calendarViewDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        this.calendarView.setBackground(calendarViewDrawable);
        mDay.setTextColor(tintColor);
    }

    public void setDate(final Date date) {
        // Locale.US keeps the names in English whatever the device language, so a January date
        // shows "Jan", and "d" shows a day such as 7 with no leading zero.
        mMonth.setText(new SimpleDateFormat("MMM", Locale.US).format(date));
        mDay.setText(new SimpleDateFormat("d", Locale.US).format(date));
    }
}
