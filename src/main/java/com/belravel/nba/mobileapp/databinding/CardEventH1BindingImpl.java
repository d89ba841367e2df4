/*
 * Concrete binding for card_event_h1 with no variables or expressions. It maps the view tree once,
 * passes the found children up to CardEventH1Binding, and its rebind cycle only clears a dirty
 * flag. sViewsWithIds gives each child id a slot in the array that mapBindings fills; slot 0 holds
 * the root, and the private constructor reads slots 1 to 9 back out in the order the parent
 * constructor expects. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the object's lock.
 */
package com.belravel.nba.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.mobileapp.R;

public class CardEventH1BindingImpl extends CardEventH1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its array slot. For example, R.id.card_event_image maps to
        // 2, so bindings[2] is cast to ImageView and passed as cardEventImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_parent_container, 1);
        sViewsWithIds.put(R.id.card_event_image, 2);
        sViewsWithIds.put(R.id.vguideline, 3);
        sViewsWithIds.put(R.id.card_event_label, 4);
        sViewsWithIds.put(R.id.card_event_title, 5);
        sViewsWithIds.put(R.id.card_event_date, 6);
        sViewsWithIds.put(R.id.card_share_button, 7);
        sViewsWithIds.put(R.id.button_top_border, 8);
        sViewsWithIds.put(R.id.card_event_new_buttons_container, 9);
    }
    // views
    @NonNull
    private final com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView rootView;

    public CardEventH1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardEventH1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are declared because no observable objects are bound to this layout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (com.belravel.common.android.ui.fonts.AutoResizeFontTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.belravel.common.android.ui.fonts.AutoResizeFontTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.belravel.common.android.ui.fonts.AutoResizeFontTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.belravel.nba.mobile.ui.YCShareButtonView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.rootView = (com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView) bindings[0];
        // Clears the root view's tag, then setRootTag(root) stores this binding on the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark the whole binding dirty, since there are no
                // variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
