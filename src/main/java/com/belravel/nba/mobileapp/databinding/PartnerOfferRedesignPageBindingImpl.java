/*
 * Concrete binding that pushes a PartnerOffer into partner_offer_redesign_page. The constructor
 * maps the inflated views into a twelve-slot array, passes them to the base class and clears tags
 * on the views it writes to. It then calls invalidateAll, so the first binding pass runs with
 * whatever offer is set, even null. setOffer stores the offer, sets dirty bit 0x1 and requests a
 * rebind. executeBindings, run later by the framework, takes and clears the dirty bits, reads the
 * offer's getters once, derives visibilities and writes text, images and visibility to the views.
 * mDirtyFlags is the shared state between these methods, and every read or write of it is made
 * under synchronized(this).
 */
package com.belravel.nba.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.mobileapp.R;

/**
 * Binds a partner offer to the views of the partner_offer_redesign_page layout.
 */
public class PartnerOfferRedesignPageBindingImpl extends PartnerOfferRedesignPageBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives array slots 9 to 11 to the expiration text and the two containers. These views are
        // passed to the base class but never written by executeBindings, and the constructor does
        // not clear their tags. The remaining slots, 0 to 8, hold the views that executeBindings
        // updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.partner_offer_expiration, 9);
        sViewsWithIds.put(R.id.partner_offer_text_code_container, 10);
        sViewsWithIds.put(R.id.partner_offer_button_container, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PartnerOfferRedesignPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 12 entries, indexed 0 to 11, matching the slots cast in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PartnerOfferRedesignPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[5]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[8]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[4]
            );
        // Slot 0 is the root LinearLayout. It is kept only so its tag can be cleared here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.partnerOfferCode.setTag(null);
        this.partnerOfferDetails.setTag(null);
        this.partnerOfferShare.setTag(null);
        this.partnerOfferTerms.setTag(null);
        this.partnerOfferTextCode.setTag(null);
        this.partnerOfferTitle.setTag(null);
        this.partnerPromoImage.setTag(null);
        this.sponsorAdText.setTag(null);
        // Stores this binding on the root view. This happens after the tags are cleared and before
        // the first invalidate.
        setRootTag(root);
        // Called last, so every view field is assigned before a binding pass can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x2. That bit lies inside the 0x3 mask that
                // executeBindings tests, so a pass runs even when no offer was ever set. With a
                // null offer, every text is set to null and both images become GONE.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set. Only setOffer and invalidateAll set bits, and
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other variable id, so callers can tell this layout has no such
        // variable.
        boolean variableSet = true;
        // 9 is the generated id of the "offer" variable
        if (9 == variableId) {
            // The cast accepts null but throws ClassCastException for an object that is not a
            // PartnerOffer.
            setOffer((com.belravel.nba.mobile.partners.data.PartnerOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffer(@Nullable com.belravel.nba.mobile.partners.data.PartnerOffer Offer) {
        // The field is written outside the lock, and only the dirty bit is set under it.
        this.mOffer = Offer;
        synchronized(this) {
            // OR keeps any bits still pending from an earlier invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 9, the offer, and then schedules executeBindings instead
        // of updating the views here.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes made inside an offer object do not refresh the views.
        // Only a new setOffer or invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared together under the lock. A setOffer that arrives during
        // this pass sets a fresh bit and triggers another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the offer is null: null strings, shareable false and
        // visibility 0.
        java.lang.String offerCodeImageUrl = null;
        int offerPromoShareVisibility = 0;
        com.belravel.nba.mobile.partners.data.PartnerOffer offer = mOffer;
        java.lang.String offerThumbUrl = null;
        java.lang.String offerTerms = null;
        int androidxDatabindingViewDataBindingSafeUnboxOfferShareableOffset = 0;
        int offerPromoImageVisibility = 0;
        boolean offerShareable = false;
        java.lang.String offerTextCode = null;
        java.lang.String offerTitle = null;
        java.lang.String offerPromoImageImageUrl = null;
        java.lang.String offerDescription = null;
        java.lang.String offerSponsor = null;

        // Mask 0x3 covers both the offer bit (0x1) and the invalidate-all bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // Every getter is read once here. A null offer skips them, leaving the defaults
                // set above.
                if (offer != null) {
                    // read offer.thumbUrl
                    offerThumbUrl = offer.getThumbUrl();
                    // read offer.terms
                    offerTerms = offer.getTerms();
                    // read offer.title
                    offerTitle = offer.getTitle();
                    // read offer.description
                    offerDescription = offer.getDescription();
                    // read offer.shareable
                    offerShareable = offer.isShareable();
                    // read offer.sponsor
                    offerSponsor = offer.getSponsor();
                    // read offer.textCode
                    offerTextCode = offer.getTextCode();
                    // read offer.codeImageUrl
                    offerCodeImageUrl = offer.getCodeImageUrl();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(offerShareable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Only null hides the promo image. An empty thumbUrl string still gives VISIBLE.
            offerPromoImageVisibility = (offerThumbUrl) != (null) ? android.view.View.VISIBLE : android.view.View.GONE;
            // Shareable true gives VISIBLE for the share icon, and false, including the null-offer
            // default, gives GONE.
            androidxDatabindingViewDataBindingSafeUnboxOfferShareableOffset = androidx.databinding.ViewDataBinding.safeUnbox(offerShareable) ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x3L) != 0) {
                if(offerThumbUrl != null) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The promo image loads the same URL that decided its visibility above.
            offerPromoImageImageUrl = offerThumbUrl;
            offerPromoShareVisibility = androidxDatabindingViewDataBindingSafeUnboxOfferShareableOffset;
        }
        // Every view is rewritten on each pass that has either bit set, even when its value has
        // not changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The code image URL, which may be null, is passed straight to the app's loadImage
            // adapter.
            com.belravel.nba.mobile.util.CustomBindingAdapter.loadImage(this.partnerOfferCode, offerCodeImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerOfferDetails, offerDescription);
            this.partnerOfferShare.setVisibility(offerPromoShareVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerOfferTerms, offerTerms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerOfferTextCode, offerTextCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerOfferTitle, offerTitle);
            // The promo image's visibility is set before its image is loaded.
            this.partnerPromoImage.setVisibility(offerPromoImageVisibility);
            com.belravel.nba.mobile.util.CustomBindingAdapter.loadImage(this.partnerPromoImage, offerPromoImageImageUrl);
            // Sponsor text is set to null when the offer is null or has no sponsor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sponsorAdText, offerSponsor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): null
        flag 2 (0x4L): offer.thumbUrl != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): offer.thumbUrl != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): offer.shareable? View.VISIBLE : View.GONE
        flag 5 (0x20L): offer.shareable? View.VISIBLE : View.GONE
    flag mapping end*/
}
