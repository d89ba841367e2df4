/*
 * Drives the HTML onboarding page's views from its page and style variables through dirty bits.
 * Each setter stores its value, sets one bit and requests a rebind; executeBindings then snapshots
 * and clears the bits before updating views. Data reaches only the skip button, which takes its
 * label from the page's skip text and its visibility from the page's show-skip flag. The style bit
 * is recorded but triggers no view change, and the buttons and web view are only found by id and
 * exposed. Because the constructor ends with invalidateAll, the first bind always happens.
 */
package com.belravel.nba.mobileapp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.common.android.onboarding.modern.Style;
import com.belravel.nba.mobileapp.BR;
import com.belravel.nba.mobileapp.R;

/**
 * Binds the page's title and skip label (shown only when the page allows skipping); the buttons
 * and content are set up by the fragment itself.
 */
public class FragmentOnboardingHtmlPageBindingImpl extends FragmentOnboardingHtmlPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to an array slot. Slot 0 holds the root, so slots 1 to 7 line up with the
     * casts below and with the array size 8 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_one, 1);
        sViewsWithIds.put(R.id.button_one_horizontal, 2);
        sViewsWithIds.put(R.id.button_three, 3);
        sViewsWithIds.put(R.id.button_two, 4);
        sViewsWithIds.put(R.id.button_two_horizontal, 5);
        sViewsWithIds.put(R.id.content_view_html, 6);
        sViewsWithIds.put(R.id.skip_button, 7);
    }

    public FragmentOnboardingHtmlPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingHtmlPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[1]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[2]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[3]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[4]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[5]
            , (android.webkit.WebView) bindings[6]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view before the first bind is queued, so the binding
        // can later be found from that view.
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the page and style ids are accepted, and any other id returns false. A value of the
        // wrong class makes the cast throw ClassCastException.
        if (BR.page == variableId) {
            setPage((Page) variable);
        }
        else if (BR.style == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPage(@Nullable Page Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setStyle(@Nullable Style Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.style);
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
        Page page = mPage;
        // 0x5 is the page bit (0x1) or the rebind-all bit (0x4). For example, after only setStyle
        // the bits are 0x2, and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String skipText = page != null ? page.getSkipText() : null;
            // safeUnbox turns a null flag into false, so a missing page or an unset show-skip
            // value hides the button.
            boolean showSkip = page != null && ViewDataBinding.safeUnbox(page.getShowSkip());
            if (!TextUtils.isEmpty(skipText)) {
                this.skipButton.setText(skipText);
            }
            this.skipButton.setVisibility(showSkip ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): style
        flag 2 (0x3L): null
    flag mapping end*/
}
