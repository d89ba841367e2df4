/*
 * Concrete binding for card_media_b20, with no variables or expressions. Its constructor fills a
 * thirteen-slot array with mapBindings and the id-to-slot table, casts each slot into the parent's
 * fields, and registers itself on the root view. The only state left is a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.mobileapp.R;

public class CardMediaB20BindingImpl extends CardMediaB20Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 match the b19 table, and the description takes slot 12; slot 0 is left for
        // the card view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_parent_container, 1);
        sViewsWithIds.put(R.id.card_media_image, 2);
        sViewsWithIds.put(R.id.card_media_live_indicator, 3);
        sViewsWithIds.put(R.id.card_media_overlay_icon, 4);
        sViewsWithIds.put(R.id.card_media_duration, 5);
        sViewsWithIds.put(R.id.card_media_inline_video_player_container, 6);
        sViewsWithIds.put(R.id.video_spinner_frame, 7);
        sViewsWithIds.put(R.id.video_spinner, 8);
        sViewsWithIds.put(R.id.card_media_full_screen_toggle, 9);
        sViewsWithIds.put(R.id.card_media_read_overlay, 10);
        sViewsWithIds.put(R.id.card_media_title, 11);
        sViewsWithIds.put(R.id.card_media_desc, 12);
    }

    public CardMediaB20BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are needed: slot 0 for the card view plus slots 1 to 12 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The description comes second among the arguments but reads bindings[12], the slot the table
     * gives card_media_desc.
     */
    private CardMediaB20BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView) bindings[0]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[12]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[10]
            , (com.belravel.common.android.ui.fonts.AutoResizeFontTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.belravel.common.android.ui.ProgressSpinner) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clears the card view's tag after mapping; setRootTag then lets this binding be found
        // again from root.
        this.cardMediaCardview.setTag(null);
        setRootTag(root);
        // Called last so the first rebind request comes after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one dirty bit, replacing the all-ones value the field starts with.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is ignored for every id, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
