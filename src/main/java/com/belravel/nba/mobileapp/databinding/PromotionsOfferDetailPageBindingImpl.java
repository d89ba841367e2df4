/*
 * Binds a Promotion's description, sponsor and thumbnail URL onto the detail page and maps the
 * page's other views without binding any values to them. setPromotion raises dirty bit 0x1 and the
 * constructor's invalidateAll sets bit 0x2. Either bit makes executeBindings read the promotion,
 * choose the thumbnail's visibility and push the text and image into the views. mDirtyFlags is
 * guarded by the instance lock, and executeBindings copies and clears it before touching any view,
 * so a change that arrives during a pass sets new bits for a later pass.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belravel.nba.mobile.promotions.model.promotion.Promotion;
import com.belravel.nba.mobileapp.R;

public class PromotionsOfferDetailPageBindingImpl extends PromotionsOfferDetailPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have ids but no bound values get slots 4 through 12. Slots 0 to 3 hold the
        // root and the three views filled from the promotion, so mapBindings needs 13 slots.
        sViewsWithIds.put(R.id.promotion_offer_title, 4);
        sViewsWithIds.put(R.id.promotion_offer_share, 5);
        sViewsWithIds.put(R.id.promotion_offer_expiration, 6);
        sViewsWithIds.put(R.id.promotions_offer_text_code_container, 7);
        sViewsWithIds.put(R.id.promotions_offer_text_code, 8);
        sViewsWithIds.put(R.id.promotion_offer_code, 9);
        sViewsWithIds.put(R.id.promotion_offer_image, 10);
        sViewsWithIds.put(R.id.promotion_offer_terms, 11);
        sViewsWithIds.put(R.id.promotion_offer_button_container, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PromotionsOfferDetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PromotionsOfferDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index must line up with the superclass parameter it feeds; for example,
        // slot 3 is the details text, slot 1 the promo image and slot 2 the sponsor text.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[3]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[11]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.belravel.common.android.ui.fonts.FontTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and the three promotion-driven views, which mapBindings used
        // to find them, before setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        this.promotionOfferDetails.setTag(null);
        this.promotionPromoImage.setTag(null);
        this.sponsorAdText.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the views already show the null-promotion state before
        // setPromotion is ever called.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is handled and any other id returns false with nothing changed. A
        // value of the wrong type fails at the cast with ClassCastException.
        if (12 == variableId) {
            setPromotion((Promotion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromotion(@Nullable Promotion Promotion) {
        // Only the dirty bit is written under the lock; the field itself is assigned before the
        // lock is taken.
        this.mPromotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about property 12 first, and then requestRebind schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setPromotion that runs
        // during the view updates below is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promotionDescription = null;
        java.lang.String promotionSponsor = null;
        java.lang.String promotionThumbUrl = null;
        boolean promotionThumbUrlFlag = false;
        com.belravel.nba.mobile.promotions.model.promotion.Promotion promotion = mPromotion;
        int promotionThumbUrlVisibility = 0;

        // The 0x3 mask covers both the promotion bit and the invalidate-all bit, so a full
        // invalidation also re-reads the promotion.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null promotion all three strings stay null: the description and sponsor
                // texts are set to null and the thumbnail is hidden.
                if (promotion != null) {
                    // read promotion.description
                    promotionDescription = promotion.getDescription();
                    // read promotion.sponsor
                    promotionSponsor = promotion.getSponsor();
                    // read promotion.thumbUrl
                    promotionThumbUrl = promotion.getThumbUrl();
                }


                // read promotion.thumbUrl != null
                promotionThumbUrlFlag = (promotionThumbUrl) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(promotionThumbUrlFlag) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Only null counts as missing. A URL of "a.png" gives VISIBLE and a null URL gives
                // GONE, so the image takes up no space; an empty string is not null and leaves the
                // image visible.
                if (promotionThumbUrlFlag) {
                    promotionThumbUrlVisibility = android.view.View.VISIBLE;
                } else {
                    promotionThumbUrlVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.promotionOfferDetails, promotionDescription);
            // Visibility is applied before loadImage, and loadImage still receives the URL, which
            // is null whenever the image is hidden.
            this.promotionPromoImage.setVisibility(promotionThumbUrlVisibility);
            com.belravel.nba.mobile.util.CustomBindingAdapter.loadImage(this.promotionPromoImage, promotionThumbUrl);
            TextViewBindingAdapter.setText(this.sponsorAdText, promotionSponsor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promotion
        flag 1 (0x2L): null
        flag 2 (0x4L): promotion.thumbUrl != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): promotion.thumbUrl != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
