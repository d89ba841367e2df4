/*
 * Concrete binding for card_app_version_g54 that locates the layout's views and keeps a dirty
 * flag, although the layout has no variables or observed fields to bind. The public constructor
 * runs mapBindings over two slots. The private constructor casts slot 0 to the card view and slot
 * 1 to the text view, then invalidateAll schedules a rebind. executeBindings only clears the flag,
 * so hasPendingBindings reports true between invalidateAll and the next pass and false after it.
 */
package com.belravel.nba.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public class CardAppVersionG54BindingImpl extends CardAppVersionG54Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the text view in slot 1 of the array that mapBindings returns; the count 2 passed
        // with it must exceed every slot used.
        sViewsWithIds.put(R.id.card_app_version_textview, 1);
    }
    @NonNull
    private final AnalyticsReportingCardView mboundView0;

    public CardAppVersionG54BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CardAppVersionG54BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FontTextView) bindings[1]
            );
        this.mboundView0 = (AnalyticsReportingCardView) bindings[0];
        // Clears the tag left on the card view after mapping; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag before any frame is drawn so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is all that is tracked, since no variable could mark a finer
                // change.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
