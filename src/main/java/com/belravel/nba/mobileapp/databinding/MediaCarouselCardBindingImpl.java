/*
 * Drives a carousel card whose LinearLayout root holds an ImageView and a FontTextView filled from
 * a MediaItem. setItem stores the item, sets a dirty bit and asks for a rebind. invalidateAll, run
 * from the constructor, sets a second bit so the first pass binds even with no item.
 * executeBindings later takes and clears the bits under the object lock, reads the item's image
 * URL and headline, and pushes them to the views.
 */
package com.belravel.nba.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.util.CustomBindingAdapter;

public class MediaCarouselCardBindingImpl extends MediaCarouselCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final FontTextView mboundView2;

    public MediaCarouselCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three bound views of the root into an array indexed 0 to 2,
        // which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MediaCarouselCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FontTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x2, which alone is enough for
                // executeBindings to take its 0x3 branch and rebind from whatever mItem holds.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "item" variable
        if (5 == variableId) {
            // A value that is not a MediaItem throws ClassCastException here; ids other than 5
            // leave the binding untouched and return false.
            setItem((MediaItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MediaItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // If this runs after invalidateAll but before the pending pass, the flags become 0x3
            // and a single rebind covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Flags are copied and zeroed together under the lock, so a setItem during binding
            // sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemFeatureImageUrl = null;
        java.lang.String mItemHeadline = null;
        MediaItem mItem = this.mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both values stay null, so the image adapter receives a null URL
                // and the text view gets null text.
                if (mItem != null) {
                    // read mItem.featureImageUrl
                    mItemFeatureImageUrl = mItem.featureImageUrl;
                    // read mItem.getHeadline()
                    mItemHeadline = mItem.getHeadline();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CustomBindingAdapter.loadImage(this.mboundView1, mItemFeatureImageUrl);
            TextViewBindingAdapter.setText(this.mboundView2, mItemHeadline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
