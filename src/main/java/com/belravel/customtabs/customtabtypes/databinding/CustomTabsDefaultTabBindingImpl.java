/*
 * Colors the default tab's text according to whether its tab is selected. Setting tab or customTab
 * records a dirty bit and requests a rebind. executeBindings later takes and clears those bits,
 * reads tab.isSelected(), and applies either customTab's selected or unselected text color to
 * text1. mDirtyFlags is the state shared between the setters and executeBindings, and each method
 * reads or writes it under the object's lock.
 */
package com.belravel.customtabs.customtabtypes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.customtabs.customtabtypes.BR;
import com.belravel.customtabs.customtabtypes.CustomTabBase;

public class CustomTabsDefaultTabBindingImpl extends CustomTabsDefaultTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public CustomTabsDefaultTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root ConstraintLayout and text1, which end up in bindings[0] and
        // bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomTabsDefaultTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FontTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the marker tags once the views are mapped leaves the tags free; setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.text1.setTag(null);
        setRootTag(root);
        // Sets the _all bit so the first executeBindings computes the text color even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones field initializer with only the
                // _all bit.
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
        // Returns false for ids other than tab and customTab so the caller can tell the variable
        // was not applied; an object of the wrong type throws ClassCastException.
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
            // Only flags the change and requests a rebind; text1's color is not updated until
            // executeBindings runs.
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
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tabIsSelected = false;
        TabLayout.Tab tab = mTab;
        CustomTabBase customTab = mCustomTab;
        int customTabUnselectedTabTextColor = 0;
        int customTabSelectedTabTextColor = 0;
        int textColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null tab counts as not selected.
                if (tab != null) {
                    // read tab.isSelected()
                    tabIsSelected = tab.isSelected();
                }
                // Marks which color branch is needed so that only that getter is called below.
                if (tabIsSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if ((dirtyFlags & 0x8L) != 0 && customTab != null) {
                    // read customTab.getUnselectedTabTextColor()
                    customTabUnselectedTabTextColor = customTab.getUnselectedTabTextColor();
                }
                if ((dirtyFlags & 0x10L) != 0 && customTab != null) {
                    // read customTab.getSelectedTabTextColor()
                    customTabSelectedTabTextColor = customTab.getSelectedTabTextColor();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // Example: tab is selected and customTab is non-null, so bit 0x10 is set and the
                // selected color is read and applied. With a null customTab both colors stay 0,
                // and text1 gets color 0, which is fully transparent.
                textColor = tabIsSelected ? customTabSelectedTabTextColor : customTabUnselectedTabTextColor;
                this.text1.setTextColor(textColor);
        }
    }
    /**
     * Bits 0x8 and 0x10 only appear in the local copy inside executeBindings and are never stored
     * in this field.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tab
        flag 1 (0x2L): customTab
        flag 2 (0x4L): _all
        flag 3 (0x8L): tab not selected, uses customTab.unselectedTabTextColor
        flag 4 (0x10L): tab selected, uses customTab.selectedTabTextColor
    flag mapping end*/
}
