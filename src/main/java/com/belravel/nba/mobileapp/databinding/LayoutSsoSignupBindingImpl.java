/*
 * Fills LayoutSsoSignupBinding's fields from the inflated signup layout and keeps the library's
 * dirty-flag state. The public constructor has mapBindings walk the view tree into a 12-slot
 * array, with sViewsWithIds giving each id'd view a fixed index. The private constructor then
 * casts each slot into its matching field. Because the layout binds no variables or observable
 * fields, executeBindings only clears the flags and onFieldChange reports no change.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.mobileapp.R;

public class LayoutSsoSignupBindingImpl extends LayoutSsoSignupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run 1 to 11; slot 0 is kept for the root LinearLayout, which is why
        // mapBindings is asked for 12 entries. For example, R.id.signup_email maps to 6, so
        // bindings[6] becomes signupEmail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_image_url, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.signup_title, 3);
        sViewsWithIds.put(R.id.signup_first_name, 4);
        sViewsWithIds.put(R.id.signup_last_name, 5);
        sViewsWithIds.put(R.id.signup_email, 6);
        sViewsWithIds.put(R.id.signup_password, 7);
        sViewsWithIds.put(R.id.signup_confirm_password, 8);
        sViewsWithIds.put(R.id.signup_detail_copy, 9);
        sViewsWithIds.put(R.id.signup_show_password, 10);
        sViewsWithIds.put(R.id.signup_create_account_button, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSsoSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutSsoSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[8] comes first
        // because signupConfirmPassword is the first parameter. The 0 is the local field count,
        // since nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[11]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[10]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate the root during mapping; setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is enough because the layout has no variables; any nonzero
                // value makes hasPendingBindings report true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to push into views, executing bindings only resets the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
