/*
 * Builds the card_media_b16 binding. A static table maps view ids to slots, the public constructor
 * collects the views into those slots in one tree walk, and the private constructor passes them on
 * to the parent's typed fields. The layout declares no variables, so the rebind cycle tracks a
 * single dirty bit and executeBindings writes to no view. invalidateAll sets that bit and requests
 * a rebind, and executeBindings, run later by the library, clears it, after which
 * hasPendingBindings reports false.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.mobileapp.R;

public class CardMediaB16BindingImpl extends CardMediaB16Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot number for each view id. Slot 0 is left for the root, which mapBindings fills without
     * an entry here; the private constructor's indices rely on this table, so changing an entry
     * means changing those casts too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_parent_container, 1);
        sViewsWithIds.put(R.id.card_media_image, 2);
        sViewsWithIds.put(R.id.card_media_live_indicator, 3);
        sViewsWithIds.put(R.id.card_media_overlay_icon, 4);
        sViewsWithIds.put(R.id.card_media_inline_video_player_container, 5);
        sViewsWithIds.put(R.id.video_spinner_frame, 6);
        sViewsWithIds.put(R.id.video_spinner, 7);
        sViewsWithIds.put(R.id.card_media_full_screen_toggle, 8);
        sViewsWithIds.put(R.id.card_media_read_overlay, 9);
        sViewsWithIds.put(R.id.card_media_date, 10);
        sViewsWithIds.put(R.id.card_media_title, 11);
        sViewsWithIds.put(R.id.card_media_share_button, 12);
    }

    public CardMediaB16BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CardMediaB16BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView) bindings[0]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[9]
            , (com.belravel.nba.mobile.ui.YCShareButtonView) bindings[12]
            , (com.belravel.common.android.ui.fonts.AutoResizeFontTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.belravel.common.android.ui.ProgressSpinner) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the tag the root carried from inflation, now that mapping has read it; setRootTag
        // then stores this binding on the root view.
        this.cardMediaCardview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored for any id, yet the call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
