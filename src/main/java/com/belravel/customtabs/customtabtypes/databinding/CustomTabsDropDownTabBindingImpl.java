/*
 * Binds the drop-down tab layout: mapBindings finds the root and the spinner by id, and the
 * constructor hands the spinner to the superclass and schedules a first pass. The tab and
 * customTab setters each store their value, set their own bit in mDirtyFlags, notify listeners and
 * request a rebind. executeBindings only reads and clears those bits, which is what turns
 * hasPendingBindings false after a pass. Every read and write of mDirtyFlags takes the binding's
 * own lock, so the setters and the pass always see one value.
 */
package com.belravel.customtabs.customtabtypes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belravel.customtabs.customtabtypes.BR;
import com.belravel.customtabs.customtabtypes.CustomTabBase;
import com.belravel.customtabs.customtabtypes.R;
import com.belravel.customtabs.customtabtypes.dropdownTab.Spinner;
import com.google.android.material.tabs.TabLayout;

/**
 * Drop-down tab binding: maps the spinner; DropDownTab drives it, so the variables only mark the binding dirty.
 */
public class CustomTabsDropDownTabBindingImpl extends CustomTabsDropDownTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The spinner goes to slot 1 of the array mapBindings returns, and slot 0 holds the root,
        // so the size passed below is 2.
        sViewsWithIds.put(R.id.spinner, 1);
    }
    @NonNull
    private final View mboundView0;

    public CustomTabsDropDownTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomTabsDropDownTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Spinner) bindings[1]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, but this call replaces that with the _all bit
        // alone, 0x4, so a pass is pending straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than tab or customTab returns false, telling the caller the variable is not
        // part of this layout. A value of the wrong type fails the cast with a ClassCastException.
        if (BR.tab == variableId) {
            setTab((TabLayout.Tab) variable);
        }
        else if (BR.customTab == variableId) {
            setCustomTab((CustomTabBase) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTab(@Nullable TabLayout.Tab Tab) {
        this.mTab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tab);
        super.requestRebind();
    }
    public void setCustomTab(@Nullable CustomTabBase CustomTab) {
        this.mCustomTab = CustomTab;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.customTab);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside the tab or customTab objects never mark
        // the binding dirty; only the setters do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions in this layout: the tab class sets the views itself.
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tab
        flag 1 (0x2L): customTab
        flag 2 (0x4L): _all
    flag mapping end*/
}
