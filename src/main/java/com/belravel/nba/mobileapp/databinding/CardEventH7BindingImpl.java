/*
 * Connects the card_event_h7 layout to its nine views that have ids, and keeps only a dirty flag
 * for rebinding. The public constructor walks the inflated tree with mapBindings. The private
 * constructor passes the found views to the superclass in slot order, clears the root's layout
 * tag, stores the binding on the root and marks it dirty. executeBindings then just clears the
 * flag.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.mobileapp.BR;
import com.belravel.nba.mobileapp.R;

/**
 * Binding for card_event_h7; it declares no variables, so a rebind only clears the dirty flag.
 */
public class CardEventH7BindingImpl extends CardEventH7Binding {

    /**
     * There are no included layouts, so only the ids listed below are resolved.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_event_date, 1);
        sViewsWithIds.put(R.id.card_event_h7_button_container, 2);
        sViewsWithIds.put(R.id.card_event_h7_button_one, 3);
        sViewsWithIds.put(R.id.card_event_h7_button_two, 4);
        sViewsWithIds.put(R.id.card_event_h7_image_gradient, 5);
        sViewsWithIds.put(R.id.card_event_image, 6);
        sViewsWithIds.put(R.id.card_parent_container, 7);
        sViewsWithIds.put(R.id.card_share_button, 8);
        sViewsWithIds.put(R.id.vguideline, 9);
    }

    public CardEventH7BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is the nine id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardEventH7BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order. For example, card_event_image maps to 6, so bindings[6] is
        // cast to ImageView and passed as the sixth view argument. Changing a slot number without
        // changing the matching cast would hand a view to the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[3]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.belravel.nba.mobile.ui.YCShareButtonView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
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
        // No observable fields are registered, because the local field count passed to the
        // superclass is 0.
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
