/*
 * Binds the rounded images tab layout, which declares no variables. mapBindings finds the root,
 * the image, the underline view and the text view by id, and the constructor passes those three to
 * the superclass and schedules a first pass. The binding's only dirty bit, 0x1, is _all:
 * invalidateAll sets it and executeBindings clears it without touching any view.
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
import com.belravel.customtabs.customtabtypes.R;

/**
 * Rounded images tab binding: maps the image, the underline and the text; RoundedImagesTab fills them.
 */
public class CustomTabsRoundedImagesTabBindingImpl extends CustomTabsRoundedImagesTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageIcon, 1);
        // The underline has the same R.id.indicatorcustom as in the left-aligned layout, but here
        // it is typed as a plain View rather than a CardView.
        sViewsWithIds.put(R.id.indicatorcustom, 2);
        sViewsWithIds.put(android.R.id.text1, 3);
    }
    @NonNull
    private final View mboundView0;

    public CustomTabsRoundedImagesTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 4: slot 0 is the root, and slots 1 to 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomTabsRoundedImagesTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (FontTextView) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is refused, tab and customTab included, because this layout declares no
        // variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so nothing but invalidateAll marks this binding dirty.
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
        flag 0 (0x1L): _all
    flag mapping end*/
}
