/*
 * Concrete binding for card_media_b19 that declares no variables and no expressions. Its
 * constructor uses mapBindings and a table of view ids to array slots to find the views in one
 * pass, then casts each slot to its field type. After that it keeps only a dirty-flag word.
 * invalidateAll sets the flag and asks for a rebind, and executeBindings just clears it, so
 * hasPendingBindings reports true from an invalidation until that rebind has run.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.mobileapp.R;

public class CardMediaB19BindingImpl extends CardMediaB19Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table maps each view id to its slot in the bindings array; slot 0 is not listed and
        // holds the card view the constructor reads from bindings[0].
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
    }

    public CardMediaB19BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 must exceed the highest slot: slots 1 to 11 from the table plus slot 0
        // gives 12 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order follows the table, not the parameter order: for example card_media_duration
     * maps to 5, so the second view argument is bindings[5].
     */
    private CardMediaB19BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this binding is observed.
        super(bindingComponent, root, 0
            , (com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView) bindings[0]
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
        // Clears the card view's tag once mapBindings has found it; setRootTag then records this
        // binding on root so it can be looked up from that view later.
        this.cardMediaCardview.setTag(null);
        setRootTag(root);
        // Called last so a rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is only one thing to rebind; this replaces the
                // all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock so the scheduled rebind does not run while this
        // monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means invalidateAll ran and executeBindings has not cleared it
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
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
