/*
 * Fills the partner-offer map detail row from a PartnerOffer. setOffer, or setVariable with id 9,
 * stores the offer, sets bit 0x1 and asks for a rebind. executeBindings later copies the offer's
 * sponsor, title and expiry text into the three text views and loads its thumbnail into the logo.
 * mDirtyFlags is the state shared by the setters, invalidateAll, hasPendingBindings and
 * executeBindings, and it is only touched under the instance lock. The views are captured once, in
 * the constructor, from the array that mapBindings builds.
 */
package com.belravel.nba.mobileapp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;

/**
 * Binding for item_partner_offer_map_detail: the offer's logo, sponsor, title and expiry text.
 * Dirty bits: 0x1 offer changed, 0x2 full invalidation.
 */
public class ItemPartnerOfferMapDetailBindingImpl extends ItemPartnerOfferMapDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the object counts as having pending bindings until the
     * constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPartnerOfferMapDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root LinearLayout and 1 to 4 are the child views cast in the
        // private constructor; there are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPartnerOfferMapDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[2]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout's binding tags are only needed while mapBindings finds the views, so they are
        // cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.partnerDiscount.setTag(null);
        this.partnerLogo.setTag(null);
        this.partnerName.setTag(null);
        this.partnerOfferExpiration.setTag(null);
        setRootTag(root);
        // Marks a full refresh, so the first executeBindings fills every view even if setOffer is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the id of the offer variable, the same id that setOffer passes to
        // notifyPropertyChanged; any other id returns false, telling the caller the variable is
        // not part of this layout.
        if (9 == variableId) {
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
        // Observers of the offer property are notified here, but the views change only when
        // executeBindings runs.
        notifyPropertyChanged(9);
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
            // Flags are copied and cleared in one locked step, so a setOffer that arrives while
            // views are being written sets 0x1 again and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belravel.nba.mobile.partners.data.PartnerOffer offer = mOffer;
        String offerSponsor = null;
        String offerTitle = null;
        String offerExpireText = null;
        String offerThumbUrl = null;

        // Runs for either bit: 0x1 after setOffer, 0x2 after invalidateAll; a null offer leaves
        // all four values null, so the text views are given null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (offer != null) {
                offerSponsor = offer.getSponsor();
                offerTitle = offer.getTitle();
                offerExpireText = offer.getOfferExpireText();
                offerThumbUrl = offer.getThumbUrl();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerName, offerSponsor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerDiscount, offerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerOfferExpiration, offerExpireText);
            // Picasso is asked to load only for a non-empty thumbnail URL.
            if (!TextUtils.isEmpty(offerThumbUrl)) {
                Picasso.get().load(offerThumbUrl).into(this.partnerLogo);
            }
        }
    }
}
