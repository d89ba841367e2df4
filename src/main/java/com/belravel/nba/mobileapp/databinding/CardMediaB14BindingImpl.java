/*
 * Builds CardMediaB14Binding over the ten views of card_media_b14: the root card in slot 0 and
 * nine children with ids in slots 1 to 9. The constructor maps the tree once, casts the slots into
 * the superclass argument order and keeps the root card privately, because the superclass has no
 * field for it. It then clears that root's tag and requests the first rebind. mDirtyFlags is the
 * only state and is guarded by a lock on this binding.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.mobileapp.R;

public class CardMediaB14BindingImpl extends CardMediaB14Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the nine children with ids. Slot 0 is left for the root, so 9 is the
     * highest slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_parent_container, 1);
        sViewsWithIds.put(R.id.thumb_container, 2);
        sViewsWithIds.put(R.id.card_media_image, 3);
        sViewsWithIds.put(R.id.card_media_live_indicator, 4);
        sViewsWithIds.put(R.id.card_media_overlay_icon, 5);
        sViewsWithIds.put(R.id.card_media_read_overlay, 6);
        sViewsWithIds.put(R.id.card_media_date, 7);
        sViewsWithIds.put(R.id.card_media_title, 8);
        sViewsWithIds.put(R.id.card_media_share_button, 9);
    }
    // views
    @NonNull
    private final com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView mboundView0;
    /**
     * All bits set at first, so a rebind is pending until executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CardMediaB14BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardMediaB14BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast in superclass parameter order. For example, the date comes first but is read from
        // slot 7, and the parent container comes eighth but is read from slot 1.
        super(bindingComponent, root, 0
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.belravel.nba.mobile.ui.YCShareButtonView) bindings[9]
            , (com.belravel.common.android.ui.fonts.AutoResizeFontTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // The superclass has no field for the root card, so it is held here to clear its tag.
        this.mboundView0 = (com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial all-ones value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id and stores nothing, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing ever triggers a rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
