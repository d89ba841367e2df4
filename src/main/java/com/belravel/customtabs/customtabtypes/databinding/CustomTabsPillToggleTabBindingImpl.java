/*
 * Binds the pill toggle tab layout. It is the only binding among these whose pass writes to a
 * view: it sets the text colour. mapBindings finds the root, the centre pill, both end pills and
 * the text view by id. setTab and setCustomTab store their value, set bits 0x1 and 0x2 and request
 * a rebind, and executeBindings then picks the colour from the tab's selection. Because no fields
 * are observed, the colour follows a selection change only after one of the setters, or
 * invalidateAll, runs again.
 */
package com.belravel.customtabs.customtabtypes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.customtabs.customtabtypes.BR;
import com.belravel.customtabs.customtabtypes.CustomTabBase;
import com.belravel.customtabs.customtabtypes.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Pill toggle tab binding: maps the pill parts and the text, and colours the text by the tab's selection with customTab's colours (PillTab colours the pills).
 */
public class CustomTabsPillToggleTabBindingImpl extends CustomTabsPillToggleTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_pill, 1);
        sViewsWithIds.put(R.id.closing_pill, 2);
        sViewsWithIds.put(R.id.opening_pill, 3);
        // Slots 1 to 4 follow the order in which the superclass takes the views: centre pill,
        // closing pill, opening pill, text. Slot 0 is the root, hence size 5.
        sViewsWithIds.put(android.R.id.text1, 4);
    }
    @NonNull
    private final View mboundView0;

    public CustomTabsPillToggleTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomTabsPillToggleTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (FontTextView) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // text1 has its tag cleared, like the root; it is the one view executeBindings writes to.
        this.text1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones starting value is replaced with the _all bit, 0x4.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabLayout.Tab tab = mTab;
        CustomTabBase customTab = mCustomTab;
        // The mask 0x7 covers tab, customTab and _all, so a change to any of them recolours the
        // text.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null tab counts as unselected; a null customTab leaves the colour at 0.
            boolean tabIsSelected = tab != null && tab.isSelected();
            int textColor = 0;
            if (customTab != null) {
                // Trace: a selected tab with customTab set gives the selected colour. A later
                // setTab(null) marks bit 0x1 dirty, and the next pass falls back to the unselected
                // colour.
                textColor = tabIsSelected ? customTab.getSelectedTabTextColor() : customTab.getUnselectedTabTextColor();
            }
            // Colour 0 is fully transparent in ARGB, so the text stays invisible until customTab
            // is set.
            this.text1.setTextColor(textColor);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tab
        flag 1 (0x2L): customTab
        flag 2 (0x4L): _all
    flag mapping end*/
}
