/*
 * Turns a TabLayout into text tabs whose label is bold while selected and regular otherwise. The
 * view registers itself as its own tab-selected listener in the constructor. It restyles the
 * custom TextView on each change and forwards both selection and reselection to the
 * NavigationListener, when one is set. Material TabLayout selects the first tab added to an empty
 * layout, so if the listener is set before createTabs it is told about that first tab.
 */
package com.dranotix.tickets.customui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.dranotix.tickets.R;

/**
 * Tab layout used to navigate between pages
 */

public final class TmxTabNavigationView
        extends TabLayout
        implements TabLayout.OnTabSelectedListener {
    /**
     * Shared by all tabs. Selection switches a label to this typeface and unselection switches it
     * back to the regular one.
     */
    Typeface boldTypeFace = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    Typeface regularTypeFace = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
    NavigationListener tabNavigationListener;

    public TmxTabNavigationView(Context context) {
        this(context, null);
    }

    public TmxTabNavigationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TmxTabNavigationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnTabSelectedListener(this);
    }

    public void createTabs(@NonNull String[] tabText) {

        // Tabs are appended in array order, after any tabs already present. An empty array adds
        // nothing.
        for (String text : tabText) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(getResources().getColor(R.color.tickets_white));
            textView.setTypeface(regularTypeFace);
            textView.setGravity(Gravity.CENTER);
            // The size is in scale-independent pixels, so it follows the user's font-size setting.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setContentDescription(text);
            textView.setText(text);
            addTab(newTab().setCustomView(textView));
        }

    }

    /**
     * Provide a listener to capture tab selection changes
     *
     * @param tabNavigationListener Listener notified when a tab is selected or reselected
     */
    public void setTabNavigationListener(NavigationListener tabNavigationListener) {
        this.tabNavigationListener = tabNavigationListener;
    }

    @Override
    public void onTabSelected(Tab tab) {
        // Only custom views that are TextViews are restyled. Tabs added in other ways are skipped.
        if (tab.getCustomView() instanceof TextView) {
            ((TextView) tab.getCustomView()).setTypeface(boldTypeFace);
        }
        if (tabNavigationListener != null) tabNavigationListener.onTabChanged(tab);
    }

    @Override
    public void onTabUnselected(Tab tab) {
        if (tab.getCustomView() instanceof TextView) {
            ((TextView) tab.getCustomView()).setTypeface(regularTypeFace);
        }
    }

    @Override
    public void onTabReselected(Tab tab) {
        // A reselection is forwarded through the same callback as a selection, so the listener
        // cannot tell the two apart.
        if (tabNavigationListener != null) tabNavigationListener.onTabChanged(tab);
    }

    public interface NavigationListener {
        void onTabChanged(@NonNull Tab tab);
    }

}
