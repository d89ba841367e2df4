/*
 * Fills the offer-detail layout's title, subtitle and description from the current PartnerOffer,
 * and shows the expiration view only when the offer has an end date. In mDirtyFlags, bit 0x1 marks
 * a new offer and bit 0x2 a full invalidate. Both are set under the object's lock and consumed
 * together in executeBindings, which copies and clears them before reading the offer. No
 * observable fields are tracked, so changes inside an offer object appear only after setOffer or
 * invalidateAll is called again.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.mobileapp.R;

public class ActivityPartnerOfferDetailBindingImpl extends ActivityPartnerOfferDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The images and the button container have ids but no expressions, so they are found by id
        // into slots 5 to 7. The text views in slots 1 to 4 are located by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.partner_promo_image, 5);
        sViewsWithIds.put(R.id.partner_logo, 6);
        sViewsWithIds.put(R.id.partner_offer_button_container, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts fully set, so any bind before the first invalidateAll treats everything as dirty.
     */
    private long mDirtyFlags = -1L;

    public ActivityPartnerOfferDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPartnerOfferDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the offer is handled as a plain object, and no change listeners are
        // registered on it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.devspark.robototextview.widget.RobotoTextView) bindings[4]
            , (com.devspark.robototextview.widget.RobotoTextView) bindings[3]
            , (com.devspark.robototextview.widget.RobotoTextView) bindings[2]
            , (com.devspark.robototextview.widget.RobotoTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound views' tags held binding markers used during mapping; they are cleared once
        // the views are stored.
        this.partnerOfferDetails.setTag(null);
        this.partnerOfferExpiration.setTag(null);
        this.partnerOfferSubtitle.setTag(null);
        this.partnerOfferTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the invalidate bit 0x2 only.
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
        // 9 is the offer variable id, also sent to notifyPropertyChanged; any other id returns
        // false.
        if (9 == variableId) {
            setOffer((com.belravel.nba.mobile.partners.data.PartnerOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(@Nullable com.belravel.nba.mobile.partners.data.PartnerOffer Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false whatever it is given, since this binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String offerLandingSubtitle = null;
        java.lang.String offerTitle = null;
        java.lang.String offerDescription = null;
        com.belravel.nba.mobile.partners.data.PartnerOffer offer = mOffer;
        java.util.Date offerEndDate = null;
        int value_offerEndDateJavaLangObjectNullVIEWVISIBLEViewGONE = 0;

        // 0x3 combines the offer bit and the invalidate bit, so either one refreshes all four
        // views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null offer, every string and the end date stay null, which blanks the
                // texts and hides the expiration view.
                if (offer != null) {
                    // read offer.landingSubtitle
                    offerLandingSubtitle = offer.getLandingSubtitle();
                    // read offer.title
                    offerTitle = offer.getTitle();
                    // read offer.description
                    offerDescription = offer.getDescription();
                    // read offer.endDate
                    offerEndDate = offer.getEndDate();
                }


                // read offer.endDate != null
                boolean offerEndDateJavaLangObjectNull = false;
                // read offer.endDate
                offerEndDateJavaLangObjectNull = (offerEndDate) != (null);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (offerEndDateJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read offer.endDate != null ? View.VISIBLE : View.GONE
                value_offerEndDateJavaLangObjectNullVIEWVISIBLEViewGONE = offerEndDateJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerOfferDetails, offerDescription);
            // For example, an offer with an end date gives View.VISIBLE, while one whose
            // getEndDate returns null gives View.GONE, which also removes the view from layout.
            // Only visibility is set here, not the expiration text.
            this.partnerOfferExpiration.setVisibility(value_offerEndDateJavaLangObjectNullVIEWVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerOfferSubtitle, offerLandingSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerOfferTitle, offerTitle);
        }
    }
}
