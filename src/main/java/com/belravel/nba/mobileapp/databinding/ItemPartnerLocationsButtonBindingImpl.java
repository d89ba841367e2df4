/*
 * Concrete binding for item_partner_locations_button that has no variables. setVariable rejects
 * every id, no field is observed, and executeBindings only clears the dirty bits. Construction
 * finds the button by id, tags the root with this binding and marks the binding dirty once.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.mobileapp.R;

/**
 * Binding for item_partner_locations_button; it has no variables and no binding expressions.
 */
public class ItemPartnerLocationsButtonBindingImpl extends ItemPartnerLocationsButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.partner_offer_redemption_button, 1);
    }

    /**
     * Starts with every bit set and is reduced to 0x1 by invalidateAll in the constructor.
     * hasPendingBindings stays true until executeBindings zeroes it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPartnerLocationsButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: slot 0 is the root and slot 1 is the button listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPartnerLocationsButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belravel.common.android.ui.fonts.FontButton) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, because there is no variable to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
