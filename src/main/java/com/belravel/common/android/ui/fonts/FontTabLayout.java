/*
 * Sets a tab's title typeface from FontService when it is added: bold for the selected tab,
 * regular otherwise. setFonts finds the tab's view in the first child strip by the tab's position
 * and sets the typeface on every TextView inside it. Nothing here reacts to later selection
 * changes, so setFonts must be called again for a tab whose state changed.
 */
package com.belravel.common.android.ui.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belravel.common.android.util.FontService;
import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tab titles use the app's primary font: bold on the selected tab, regular on
 * the others.
 */
public class FontTabLayout extends TabLayout {

    public FontTabLayout(Context context) {
        super(context);
    }

    public FontTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        // Runs after super so the tab already has its position and its view in the strip.
        super.addTab(tab, position, setSelected);
        setFonts(tab);
    }

    /** Applies the font for tab's selection state to its title. */
    public void setFonts(Tab tab) {
        if (tab == null) {
            return;
        }
        Typeface face = tab.isSelected() ? FontService.primaryBold() : FontService.primaryRegular();
        // With no font available, the title keeps its current typeface.
        if (face == null) {
            return;
        }
        // The strip is taken to hold one view per tab, in tab order, so the position indexes it.
        ViewGroup strip = (ViewGroup) getChildAt(0);
        if (strip == null || tab.getPosition() < 0 || tab.getPosition() >= strip.getChildCount()) {
            return;
        }
        applyTypeface(strip.getChildAt(tab.getPosition()), face);
    }

    /**
     * Walks the tab's view tree, so every TextView gets the face wherever the title sits inside
     * the tab's view.
     */
    private static void applyTypeface(View view, Typeface face) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(face);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i), face);
            }
        }
    }
}
