/*
 * Displays the redemption code image of a partner offer, which arrives as a Parcelable extra,
 * inside the menu frame of YinzMenuActivity. onCreate binds the offer to the layout and loads its
 * code image with Picasso when a URL is set. It also turns the included offer button into an exit
 * button that finishes the activity. The offer id is reported as the analytics minor string.
 */
package com.belravel.nba.mobile.partners;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.partners.data.PartnerOffer;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.ActivityPartnerOfferCodeBinding;

public class PartnerOfferCodeActivity extends YinzMenuActivity {

    /**
     * Intent extra key for the PartnerOffer Parcelable; PartnerOfferDetailActivity puts the offer
     * under it when opening this screen.
     */
    public static final String PARAM_OFFER = "partner offer code activity param offer";

    ActivityPartnerOfferCodeBinding mBinding;

    PartnerOffer offer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The frame only supplies layout parameters because attachToRoot is false; setContentView
        // below installs the inflated root.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_partner_offer_code, super.getFrame(), false);

        setContentView(mBinding.getRoot());

        if(getIntent().hasExtra(PARAM_OFFER)){
            offer = getIntent().getParcelableExtra(PARAM_OFFER);

            if(offer != null ) {
                mBinding.setOffer(offer);
                // If there is no code image URL, the code image view is left empty.
                if(!TextUtils.isEmpty(offer.getCodeImageUrl())){
                    Picasso.get().load(offer.getCodeImageUrl()).into(mBinding.partnerOfferCode);
                }

                // The included offer button layout is reused here, and its label is replaced with
                // the exit string below.
                mBinding.partnerOfferCodeExitButton.partnerOfferRedemptionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                mBinding.partnerOfferCodeExitButton.partnerOfferRedemptionButton.setText(R.string.exit);
            }
        }
    }

    @Override
    public String getAnalyticsMajorString() {
        return "OFFER_QR_VIEW";
    }

    @Override
    public String getAnalyticsMinorString() {
        return offer.getId();
    }
}
