/*
 * Supplies the concrete binding for card_push_toggle_g55. The public constructor asks mapBindings
 * to walk the inflated tree into a five-slot array, using sViewsWithIds to place each id-bearing
 * view at a fixed index. It then passes the slots to the abstract parent in that class's argument
 * order. No variables or fields are observed, so the binding cycle only tracks a dirty flag:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.belravel.nba.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * An implementation of the data binding for card_push_toggle_g55
 */
public class CardPushToggleG55BindingImpl extends CardPushToggleG55Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. Index 0 is left for the card view read below, and the
        // size 5 given to mapBindings must cover the highest index, 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_parent_container, 1);
        sViewsWithIds.put(R.id.card_push_tag_name, 2);
        sViewsWithIds.put(R.id.vguideline, 3);
        sViewsWithIds.put(R.id.card_push_tag_toggle, 4);
    }
    // views
    @NonNull
    private final AnalyticsReportingCardView cardView;

    public CardPushToggleG55BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardPushToggleG55BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order: the toggle sits at index 4 and the guideline at 3,
        // matching the table above.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (FontTextView) bindings[2]
            , (SwitchCompat) bindings[4]
            , (Guideline) bindings[3]
            );
        this.cardView = (AnalyticsReportingCardView) bindings[0];
        // Clears the card view's tag before setRootTag links this binding to the root view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, since this single bit is the only state the binding
            // keeps.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super call passed zero local fields, so there is nothing to
        // react to.
        return false;
    }
}
