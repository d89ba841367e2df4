/*
 * Connects the card_message_center_g56 layout to its six views that have ids, and keeps only a
 * dirty flag for rebinding. mapBindings fills a slot array from the tree, and the private
 * constructor passes those views to the superclass in slot order. It then tags the root and marks
 * the binding dirty until executeBindings clears the flag.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.mobileapp.BR;
import com.belravel.nba.mobileapp.R;

/**
 * Binding for card_message_center_g56; it declares no variables, so a rebind only clears the dirty flag.
 */
public class CardMessageCenterG56BindingImpl extends CardMessageCenterG56Binding {

    /**
     * There are no included layouts to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids take slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_message_date, 1);
        sViewsWithIds.put(R.id.card_message_icon, 2);
        sViewsWithIds.put(R.id.card_message_message, 3);
        sViewsWithIds.put(R.id.card_message_title, 4);
        sViewsWithIds.put(R.id.card_parent_container, 5);
        sViewsWithIds.put(R.id.vguideline, 6);
    }

    public CardMessageCenterG56BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the six id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardMessageCenterG56BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order. For example, card_message_title maps to 4, so bindings[4]
        // is cast to FontTextView and passed as the fourth view argument.
        super(bindingComponent, root, 0
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[3]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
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
