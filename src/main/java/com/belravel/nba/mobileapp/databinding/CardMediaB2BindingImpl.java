/*
 * Wires the card_media_b2 layout's views into its binding. A static table gives each view id a
 * slot. The public constructor has the library walk the root and fill a 13-slot array, and the
 * private constructor hands those slots to the parent in its fixed order. A single dirty-flag
 * word, guarded by the object's lock, tracks whether a rebind is pending. No variables or
 * observable fields are bound, so a rebind only clears that word.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.mobileapp.R;

public class CardMediaB2BindingImpl extends CardMediaB2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 is the root view. Each number here must match the
        // array index cast for the same view below; for example, card_media_date at 11 reaches the
        // parent as bindings[11].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_parent_container, 1);
        sViewsWithIds.put(R.id.card_media_image, 2);
        sViewsWithIds.put(R.id.card_media_live_indicator, 3);
        sViewsWithIds.put(R.id.card_media_inline_video_player_container, 4);
        sViewsWithIds.put(R.id.video_spinner_frame, 5);
        sViewsWithIds.put(R.id.video_spinner, 6);
        sViewsWithIds.put(R.id.card_media_full_screen_toggle, 7);
        sViewsWithIds.put(R.id.card_media_read_overlay, 8);
        sViewsWithIds.put(R.id.card_media_label, 9);
        sViewsWithIds.put(R.id.card_media_title, 10);
        sViewsWithIds.put(R.id.card_media_date, 11);
        sViewsWithIds.put(R.id.card_media_share_button, 12);
    }

    public CardMediaB2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus the 12 ids above, so the count covers the largest slot number,
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CardMediaB2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView) bindings[0]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[8]
            , (com.belravel.nba.mobile.ui.YCShareButtonView) bindings[12]
            , (com.belravel.common.android.ui.fonts.AutoResizeFontTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.belravel.common.android.ui.ProgressSpinner) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Slot 0 is the root card view: its plain tag is cleared, then setRootTag ties the root to
        // this binding so the binding can be found from the view.
        this.cardMediaCardview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind, and 0x1 is the only flag set here;
                // requestRebind then schedules executeBindings.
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

    /**
     * Reports true for every id and does not store the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; clearing the flags under the lock is all a rebind does,
        // after which hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
