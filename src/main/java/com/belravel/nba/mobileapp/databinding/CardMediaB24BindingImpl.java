/*
 * Concrete binding for card_media_b24 that collects the layout's views into typed fields and
 * tracks whether a rebind is pending. Its public constructor has mapBindings fill a 12-slot array
 * from the root, guided by the static id-to-slot table. It hands those slots to the parent
 * constructor in field order, records itself on the root and marks itself dirty. There are no
 * variables or observable fields, so executeBindings only resets the flag word.
 */
package com.belravel.nba.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.mobileapp.R;

public class CardMediaB24BindingImpl extends CardMediaB24Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared for this layout.
        sIncludes = null;
        // Slot numbers per view id; slot 0 is reserved for the root, leaving 1 to 11 for the
        // eleven ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_parent_container, 1);
        sViewsWithIds.put(R.id.card_media_rounded_image_container, 2);
        sViewsWithIds.put(R.id.card_media_live_indicator, 3);
        sViewsWithIds.put(R.id.card_media_overlay_icon, 4);
        sViewsWithIds.put(R.id.card_media_read_overlay, 5);
        sViewsWithIds.put(R.id.vguideline, 6);
        sViewsWithIds.put(R.id.card_media_label, 7);
        sViewsWithIds.put(R.id.card_media_title, 8);
        sViewsWithIds.put(R.id.card_media_date, 9);
        sViewsWithIds.put(R.id.card_media_share_button, 10);
        sViewsWithIds.put(R.id.card_media_date_label_separator, 11);
    }
    // views
    @NonNull
    private final com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView mboundView0;

    public CardMediaB24BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus eleven mapped ids. A view missing from the table would not get
        // a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CardMediaB24BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not slots: the separator is slot 11 but the
        // second argument. A 0 count of observable fields means onFieldChange is never needed.
        super(bindingComponent, root, 0
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.belravel.nba.mobile.home.cards.ui.RoundedCardImageView) bindings[2]
            , (com.belravel.nba.mobile.ui.YCShareButtonView) bindings[10]
            , (com.belravel.common.android.ui.fonts.AutoResizeFontTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        this.mboundView0 = (com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView) bindings[0];
        // Removes the layout tag from the root now that mapping has consumed it.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout; requestRebind then asks for
                // executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or invalidateAll, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports success for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as invalidateAll, so a concurrent invalidate is not lost
        // half-written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
