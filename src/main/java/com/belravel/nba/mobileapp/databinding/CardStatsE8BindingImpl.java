/*
 * Connects the card_stats_e8 layout to its twenty-one views that have ids: home and away record
 * labels and values, two team logos, separators and a guideline. It keeps only a dirty flag for
 * rebinding. mapBindings fills a slot array from the tree, and the private constructor passes each
 * slot to the superclass in order. It then tags the root and marks the binding dirty until
 * executeBindings clears the flag.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.mobileapp.BR;
import com.belravel.nba.mobileapp.R;

/**
 * Binding for card_stats_e8; it declares no variables, so a rebind only clears the dirty flag.
 */
public class CardStatsE8BindingImpl extends CardStatsE8Binding {

    /**
     * There are no included layouts, so only the ids listed below are resolved.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids take slots 1 to 21 in the order listed. Each slot number
        // must match the position of the cast that reads it in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_parent_container, 1);
        sViewsWithIds.put(R.id.card_stats_away_overall_record_label, 2);
        sViewsWithIds.put(R.id.card_stats_away_overall_record_value, 3);
        sViewsWithIds.put(R.id.card_stats_away_team_away_record_label, 4);
        sViewsWithIds.put(R.id.card_stats_away_team_away_record_value, 5);
        sViewsWithIds.put(R.id.card_stats_away_team_home_record_label, 6);
        sViewsWithIds.put(R.id.card_stats_away_team_home_record_value, 7);
        sViewsWithIds.put(R.id.card_stats_away_team_logo, 8);
        sViewsWithIds.put(R.id.card_stats_home_overall_record_label, 9);
        sViewsWithIds.put(R.id.card_stats_home_overall_record_value, 10);
        sViewsWithIds.put(R.id.card_stats_home_team_away_record_label, 11);
        sViewsWithIds.put(R.id.card_stats_home_team_away_record_value, 12);
        sViewsWithIds.put(R.id.card_stats_home_team_home_record_label, 13);
        sViewsWithIds.put(R.id.card_stats_home_team_home_record_value, 14);
        sViewsWithIds.put(R.id.card_stats_home_team_logo, 15);
        sViewsWithIds.put(R.id.card_stats_separator1, 16);
        sViewsWithIds.put(R.id.card_stats_separator2, 17);
        sViewsWithIds.put(R.id.card_stats_separator3, 18);
        sViewsWithIds.put(R.id.card_stats_separator4, 19);
        sViewsWithIds.put(R.id.card_stats_vertical_separator, 20);
        sViewsWithIds.put(R.id.vguideline, 21);
    }

    public CardStatsE8BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 22 is the twenty-one id slots plus the root slot. Adding a view means
        // raising this count along with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CardStatsE8BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order. For example, card_stats_home_team_logo maps to 15, so
        // bindings[15] is cast to ImageView and passed as the fifteenth view argument. The four
        // separators and the vertical separator in slots 16 to 20 are plain Views. Reordering the
        // map without reordering these casts would hand views to the wrong fields or fail a cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[2]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[3]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[4]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[5]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[6]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[9]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[10]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[11]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[12]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[13]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root after its layout tag was cleared above, so the view
        // resolves back to this binding.
        setRootTag(root);
        // Leaves one pending rebind after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, because there are no variables.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a flag set on
        // one thread is seen on another.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The result is false for every variableId, because the layout declares no variables.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count given to the superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, and the constructor narrows it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
