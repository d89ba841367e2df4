/*
 * Binding for the SSO personalization cell. The constructor finds the icon, icon overlay and title
 * views through the id table. setItem, or setVariable with BR.item, stores an Item, sets bit 0x1
 * and requests a rebind. executeBindings only clears the flags and writes no view, so setting an
 * item changes nothing on screen here.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.mobileapp.BR;
import com.belravel.nba.mobileapp.R;

/**
 * Binding for layout_sso_personalization_cell; its variable (item) is stored for the holder that sets it; the layout has no binding expressions.
 */
public class LayoutSsoPersonalizationCellBindingImpl extends LayoutSsoPersonalizationCellBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.personalization_icon, 1);
        sViewsWithIds.put(R.id.personalization_icon_overlay, 2);
        // Three ids take slots 1 to 3 after the root at slot 0, hence the size of 4 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.personalization_title, 3);
    }

    public LayoutSsoPersonalizationCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSsoPersonalizationCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x3L;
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
        boolean variableSet = true;
        // Any id other than BR.item is rejected with false, so the caller can tell this layout
        // does not declare that variable.
        if (BR.item == variableId) {
            setItem((com.belravel.nba.mobile.accounts.data.Item) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.belravel.nba.mobile.accounts.data.Item item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are told of the change even though no view is updated
        // from it.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // the next setItem or invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to all bits before the constructor body runs; invalidateAll then leaves 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
