/*
 * Binding for the SSO personalization selection screen. The constructor finds the toolbar and its
 * title, the screen title, the back, skip and continue controls, and the recycler view through the
 * id table, then passes them to the superclass. setSlide, or setVariable with BR.slide, stores a
 * Slide, sets bit 0x1 and requests a rebind. executeBindings only clears the flags, so the stored
 * slide changes no view here.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.mobileapp.BR;
import com.belravel.nba.mobileapp.R;

/**
 * Binding for layout_sso_personalization_selection; its variable (slide) is stored for the holder that sets it; the layout has no binding expressions.
 */
public class LayoutSsoPersonalizationSelectionBindingImpl extends LayoutSsoPersonalizationSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selection_back_button, 1);
        sViewsWithIds.put(R.id.selection_continue, 2);
        sViewsWithIds.put(R.id.selection_recycler_view, 3);
        sViewsWithIds.put(R.id.selection_skip_button, 4);
        sViewsWithIds.put(R.id.selection_title, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        // Seven ids take slots 1 to 7 after the root at slot 0, so mapBindings is given 8; the
        // slot numbers here must match the casts in the private constructor.
        sViewsWithIds.put(R.id.toolbar_title, 7);
    }

    public LayoutSsoPersonalizationSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSsoPersonalizationSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[4]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules one pass, so hasPendingBindings reports work right after construction.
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
        // Any other id returns false, so the caller can tell the variable is not declared by this
        // layout.
        if (BR.slide == variableId) {
            setSlide((com.belravel.nba.mobile.accounts.data.Slide) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSlide(@Nullable com.belravel.nba.mobile.accounts.data.Slide slide) {
        this.mSlide = slide;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the slide property are notified, although no view here reads the slide.
        notifyPropertyChanged(BR.slide);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }

    /**
     * Initialised to all bits before the constructor body runs; invalidateAll then narrows it to
     * 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
