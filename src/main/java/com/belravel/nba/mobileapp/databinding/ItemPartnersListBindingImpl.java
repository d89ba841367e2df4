/*
 * Binds a PartnerOffer to the partner list row. setOffer stores the offer, sets bit 0x1 and
 * requests a rebind, and executeBindings copies only the sponsor and title into their text views.
 * The other views in the id table are found and passed to the superclass, but nothing is written
 * to them here. invalidateAll sets both bits 0x1 and 0x2, and a pass writes the views when either
 * bit is set.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.mobileapp.BR;
import com.belravel.nba.mobileapp.R;

/**
 * Binding for item_partners_list: the offer's sponsor and title; the holder loads the logo and the expiry text itself.
 */
public class ItemPartnersListBindingImpl extends ItemPartnersListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Five ids map to slots 1 to 5, with the root at slot 0, which is why mapBindings is given
        // 6.
        sViewsWithIds.put(R.id.image_view4, 1);
        sViewsWithIds.put(R.id.partner_discount, 2);
        sViewsWithIds.put(R.id.partner_logo, 3);
        sViewsWithIds.put(R.id.partner_name, 4);
        sViewsWithIds.put(R.id.partner_offer_expiration, 5);
    }

    public ItemPartnersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPartnersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[4]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Forces the first pass, so the sponsor and title views are filled even when no offer has
        // been set.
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
        // BR.offer is the generated id for the offer variable; any other id makes setVariable
        // return false.
        if (BR.offer == variableId) {
            setOffer((com.belravel.nba.mobile.partners.data.PartnerOffer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOffer(@Nullable com.belravel.nba.mobile.partners.data.PartnerOffer offer) {
        this.mOffer = offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offer);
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
            // Reading and clearing the flags under the lock means a setOffer that races this pass
            // sets 0x1 again and triggers another pass.
            mDirtyFlags = 0;
        }
        com.belravel.nba.mobile.partners.data.PartnerOffer offer = mOffer;
        java.lang.String offerSponsor = null;
        java.lang.String offerTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null offer both strings stay null, which clears the sponsor and title text.
            if (offer != null) {
                offerSponsor = offer.getSponsor();
                offerTitle = offer.getTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerName, offerSponsor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerDiscount, offerTitle);
        }
    }

    /**
     * Declared after the methods but still initialised before the constructor body runs, so
     * invalidateAll in the constructor replaces this all-bits start value with 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
