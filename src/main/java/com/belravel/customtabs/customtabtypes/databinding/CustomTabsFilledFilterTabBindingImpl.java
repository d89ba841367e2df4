/*
 * Binds the filled filter tab layout: mapBindings finds the root, the indicator card and the text
 * view by id, and the constructor passes the card and the text to the superclass and schedules a
 * first pass. The one variable, customTab, is stored by its setter, which sets bit 0x1, notifies
 * listeners and requests a rebind. executeBindings only clears the bits, so hasPendingBindings
 * reports false once a pass has run.
 */
package com.belravel.customtabs.customtabtypes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.customtabs.customtabtypes.BR;
import com.belravel.customtabs.customtabtypes.CustomTabBase;
import com.belravel.customtabs.customtabtypes.R;

/**
 * Filled filter tab binding: maps the indicator card and the text; FilledFilterTab colours them.
 */
public class CustomTabsFilledFilterTabBindingImpl extends CustomTabsFilledFilterTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 1);
        // The text view is looked up by the platform id android.R.id.text1 and lands in slot 2.
        // Slot 0 is the root, so the array holds 3 entries.
        sViewsWithIds.put(android.R.id.text1, 2);
    }
    @NonNull
    private final View mboundView0;

    public CustomTabsFilledFilterTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomTabsFilledFilterTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (FontTextView) bindings[2]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets mDirtyFlags to the _all bit, 0x2, replacing the all-ones starting
        // value, so a pass is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Unlike the drop-down binding, this layout has no tab variable, so setVariable with
        // BR.tab returns false.
        if (BR.customTab == variableId) {
            setCustomTab((CustomTabBase) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCustomTab(@Nullable CustomTabBase CustomTab) {
        this.mCustomTab = CustomTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customTab);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means edits inside the customTab object itself never trigger a rebind.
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
        flag 0 (0x1L): customTab
        flag 1 (0x2L): _all
    flag mapping end*/
}
