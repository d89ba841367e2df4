/*
 * Provides the concrete data binding for the discovery fragment layout. mapBindings walks the
 * inflated tree once and fills a nine-slot array: the six child ids go into slots set by the
 * static id map, and the root, app bar and toolbar go into slots found by their tags. The private
 * constructor turns those slots into the typed fields. The layout binds no variables, so the
 * dirty-flag cycle only marks the binding pending on creation and clears that mark when
 * executeBindings runs.
 */
package com.dranotix.prepurchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.prepurchase.R;

public class FragmentDiscoveryWebViewBindingImpl extends FragmentDiscoveryWebViewBinding  {

    /**
     * Null because the included layouts are found through sViewsWithIds as plain views and are
     * bound afterwards in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are slots in the bindings array; for example, the view with
        // id collapsing_hero lands in bindings[3], which the constructor passes to
        // CollapsingHeroLayoutBinding.bind.
        sViewsWithIds.put(R.id.collapsing_hero, 3);
        sViewsWithIds.put(R.id.country_picker_layout, 4);
        sViewsWithIds.put(R.id.global_detail_layout, 5);
        sViewsWithIds.put(R.id.discovery_layout, 6);
        sViewsWithIds.put(R.id.persistent_bottom_sheet_layout, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    public FragmentDiscoveryWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: three tagged slots, 0 to 2, plus the six mapped ids in slots 3 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoveryWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Included layouts arrive as views and are bound here, absent ones stay null
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , bindings[3] != null ? CollapsingHeroLayoutBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? CountryPickerLayoutBinding.bind((View) bindings[4]) : null
            , bindings[6] != null ? DiscoveryWebviewLayoutBinding.bind((View) bindings[6]) : null
            , bindings[5] != null ? GlobalDetailToolbarLayoutBinding.bind((View) bindings[5]) : null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , bindings[7] != null ? CountryPickerPersistentBottomSheetBinding.bind((View) bindings[7]) : null
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the tags that the mapping used to find these three views, so those tags do not
        // stay on the live views.
        this.appbar.setTag(null);
        this.mainContent.setTag(null);
        this.toolbarPrepurchase.setTag(null);
        // setRootTag stores this binding on the root, so that a later lookup of the binding for
        // that view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; with no variables, it just records that a first
                // bind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every call returns true, whatever variableId is.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; clearing the flags ends the pending state
            // that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
