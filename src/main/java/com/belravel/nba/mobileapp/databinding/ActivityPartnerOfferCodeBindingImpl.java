/*
 * Keeps the offer-code layout's title text in step with the current PartnerOffer. Changes are
 * recorded as bits in mDirtyFlags under the object's lock: 0x1 for a change reported by the
 * included exit-button binding, 0x2 for a new offer, and 0x4 for a full invalidate. setOffer and
 * invalidateAll set bits and request a rebind. executeBindings later takes and clears the flags,
 * writes the offer title when the offer or invalidate bit is set, and then runs the included
 * binding's pending work.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belravel.nba.mobileapp.R;

public class ActivityPartnerOfferCodeBindingImpl extends ActivityPartnerOfferCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five view slots are mapped. Slot 1, the ConstraintLayout, contains the include, whose
        // binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"item_partner_offer_button"},
            new int[] {3},
            new int[] {R.layout.item_partner_offer_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // The code image has an id but no binding expression, so it is found by id and placed in
        // slot 4. Views with expressions, such as the title in slot 2, are located by binding
        // tags, which the constructor then clears.
        sViewsWithIds.put(R.id.partner_offer_code, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Starts with every bit set, so a rebind before invalidateAll treats everything as dirty.
     */
    private long mDirtyFlags = -1L;

    public ActivityPartnerOfferCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPartnerOfferCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one tracked local field, the included exit-button binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.belravel.nba.mobileapp.databinding.ItemPartnerOfferButtonBinding) bindings[3]
            , (com.devspark.robototextview.widget.RobotoTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the included binding lets its changes reach this binding through
        // onFieldChange.
        setContainedBinding(this.partnerOfferCodeExitButton);
        this.partnerOfferTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the invalidate bit
                // alone. The included binding is invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        partnerOfferCodeExitButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partnerOfferCodeExitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id this binding uses for offer, the same id passed to
        // notifyPropertyChanged. Any other id is ignored and reported as not set.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        partnerOfferCodeExitButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePartnerOfferCodeExitButton((com.belravel.nba.mobileapp.databinding.ItemPartnerOfferButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePartnerOfferCodeExitButton(com.belravel.nba.mobileapp.databinding.ItemPartnerOfferButtonBinding PartnerOfferCodeExitButton, int fieldId) {
        // Only field id 0 marks this binding dirty; other property changes on the included binding
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String offerTitle = null;
        com.belravel.nba.mobile.partners.data.PartnerOffer offer = mOffer;

        // 0x6 covers the offer bit 0x2 and the invalidate bit 0x4, so a change from the exit
        // button alone (0x1) skips the title. A null offer leaves offerTitle null, which sets the
        // title to null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (offer != null) {
                    // read offer.title
                    offerTitle = offer.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerOfferTitle, offerTitle);
        }
        // Runs whatever the flags are, so the included button's own pending bindings are applied
        // on every pass.
        executeBindingsOn(partnerOfferCodeExitButton);
    }
}
