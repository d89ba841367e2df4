/*
 * Connects the text size picker card layout to its generated binding. The static table maps each
 * of sixteen view ids to a slot in the array that mapBindings fills by walking the inflated root.
 * The constructor then hands those slots, cast to their widget types, to the superclass. Since the
 * layout binds no variables, the only state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears under the same lock, and which hasPendingBindings reads.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.mobileapp.BR;
import com.belravel.nba.mobileapp.R;

/**
 * Binding for card_article_text_size_picker_g58; it declares no variables, so a rebind only clears the dirty flag.
 */
public class CardArticleTextSizePickerG58BindingImpl extends CardArticleTextSizePickerG58Binding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run 1 to 16 because slot 0 holds the root, which is why the array length
        // passed to mapBindings is 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_button_extra_large, 1);
        sViewsWithIds.put(R.id.card_button_extra_large_selected, 2);
        sViewsWithIds.put(R.id.card_button_extra_small, 3);
        sViewsWithIds.put(R.id.card_button_extra_small_selected, 4);
        sViewsWithIds.put(R.id.card_button_large, 5);
        sViewsWithIds.put(R.id.card_button_large_selected, 6);
        sViewsWithIds.put(R.id.card_button_medium, 7);
        sViewsWithIds.put(R.id.card_button_medium_selected, 8);
        sViewsWithIds.put(R.id.card_button_small, 9);
        sViewsWithIds.put(R.id.card_button_small_selected, 10);
        sViewsWithIds.put(R.id.card_parent_container, 11);
        sViewsWithIds.put(R.id.card_text_extra_large, 12);
        sViewsWithIds.put(R.id.card_text_extra_small, 13);
        sViewsWithIds.put(R.id.card_text_large, 14);
        sViewsWithIds.put(R.id.card_text_medium, 15);
        sViewsWithIds.put(R.id.card_text_small, 16);
    }

    public CardArticleTextSizePickerG58BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CardArticleTextSizePickerG58BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; there are none, which matches onFieldChange
        // always returning false. Each cast must match the widget type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[12]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[13]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[14]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[15]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[16]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found from the view later; the
        // root slot's own tag is cleared just before.
        setRootTag(root);
        // Replaces the all-ones field initializer with the single dirty bit and schedules the
        // first rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable ids are recognised, so every call reports false whatever variableId is.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view properties are written;
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
