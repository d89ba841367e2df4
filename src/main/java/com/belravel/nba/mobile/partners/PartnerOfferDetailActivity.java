/*
 * Shows the details of one partner offer passed as a Parcelable extra and builds a column of
 * action buttons for it. onCreate binds the offer and shows the promo image and logo only when
 * their URLs are set. It then adds buttons to one container in a fixed order: one per
 * offer-defined button, a redeem button for "Image" offers that have a code image, a locations
 * button when the offer has locations, and a remove button when deletion is allowed. Default
 * latitude and longitude extras are forwarded to the map screen.
 */
package com.belravel.nba.mobile.partners;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.nba.mobile.partners.data.PartnerOffer;
import com.belravel.nba.mobile.partners.data.PartnerOfferButton;
import com.belravel.nba.mobile.partners.util.OfferRemovalUtilHelper;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.ActivityPartnerOfferDetailBinding;
import com.belravel.nba.mobileapp.databinding.ItemPartnerLocationsButtonBinding;
import com.belravel.nba.mobileapp.databinding.ItemPartnerOfferButtonBinding;
import com.belravel.nba.mobileapp.databinding.ItemPartnerRemoveButtonBinding;

import java.text.ParseException;
import java.util.Locale;

public class PartnerOfferDetailActivity extends YinzMenuActivity {

    /**
     * Key for the offer extra; PartnerOffersMapActivity puts the tapped offer under it when
     * opening this screen.
     */
    public static final String PARAM_OFFER = "partner offer detail activity param offer";

    /**
     * These strings equal the map activity's constants of the same names, so each screen reads
     * values put under the other's constant.
     */
    public static final String EXTRA_OFFER_DEFAULT_LAT  = "partners offer map activity default latitude";
    public static final String EXTRA_OFFER_DEFAULT_LNG  = "partners offer map activity default longitude";

    /**
     * Default map centre forwarded to PartnerOffersMapActivity; it stays 0 when the extras are
     * absent.
     */
    private double lng = 0;
    private double lat = 0;

    ActivityPartnerOfferDetailBinding mBinding;

    PartnerOffer offer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The frame only supplies layout parameters; setContentView below installs the inflated
        // root.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_partner_offer_detail, super.getFrame(), false);

        setContentView(mBinding.getRoot());

        if(getIntent().hasExtra(PARAM_OFFER)){
            offer = getIntent().getParcelableExtra(PARAM_OFFER);

            // The hasExtra check keeps the field's 0 initialiser when the extra is missing.
            if(getIntent().hasExtra(EXTRA_OFFER_DEFAULT_LAT)){
                lat = getIntent().getDoubleExtra(EXTRA_OFFER_DEFAULT_LAT, 0);
            }

            if(getIntent().hasExtra(EXTRA_OFFER_DEFAULT_LNG)){
                lng = getIntent().getDoubleExtra(EXTRA_OFFER_DEFAULT_LNG, 0);
            }

            if(offer != null ) {
                mBinding.setOffer(offer);

                if(!TextUtils.isEmpty(offer.getPromoImageUrl())){
                    Glide.with(this).load(offer.getPromoImageUrl()).into(mBinding.partnerPromoImage);
                    mBinding.partnerPromoImage.setVisibility(View.VISIBLE);
                } else {
                    mBinding.partnerPromoImage.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(offer.getThumbUrl())){
                    Glide.with(this).load(offer.getThumbUrl()).into(mBinding.partnerLogo);

                    mBinding.partnerLogo.setVisibility(View.VISIBLE);
                } else {
                    mBinding.partnerLogo.setVisibility(View.GONE);
                }

                // Each button definition adds one view in list order, ahead of the built-in
                // buttons below. Any added button makes the container visible. If none is added,
                // the container keeps the visibility its layout declares.
                for(final PartnerOfferButton partnerOfferButton : offer.getButtons()){
                    mBinding.partnerOfferButtonContainer.setVisibility(View.VISIBLE);

                    // The container supplies layout parameters only; the view is attached by
                    // addView at the end of the loop body.
                    ItemPartnerOfferButtonBinding buttonBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(this),
                            R.layout.item_partner_offer_button,
                            mBinding.partnerOfferButtonContainer,
                            false);

                    buttonBinding.partnerOfferRedemptionButton.setText(partnerOfferButton.getTitle());
                    buttonBinding.partnerOfferRedemptionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener captures this iteration's final button, so each view
                            // resolves its own YC URL with the clicked view's context.
                            YCUrlResolver.get().resolveUrl(partnerOfferButton.getYcUrl(), v.getContext());
                        }
                    });

                    mBinding.partnerOfferButtonContainer.addView(buttonBinding.getRoot());
                }

                // The match on "Image" is exact and case-sensitive; for example, a type of "image"
                // adds no redeem button.
                if(offer.getRedemptionType().equals("Image") && !TextUtils.isEmpty(offer.getCodeImageUrl())){
                    mBinding.partnerOfferButtonContainer.setVisibility(View.VISIBLE);

                    ItemPartnerOfferButtonBinding buttonBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(this),
                            R.layout.item_partner_offer_button,
                            mBinding.partnerOfferButtonContainer,
                            false);

                    buttonBinding.partnerOfferRedemptionButton.setText(R.string.redeem_this_offer);
                    buttonBinding.partnerOfferRedemptionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), PartnerOfferCodeActivity.class);
                            // The whole offer is passed on, so the code screen can load the code
                            // image URL checked above.
                            intent.putExtra(PartnerOfferCodeActivity.PARAM_OFFER, offer);
                            startActivity(intent);
                        }
                    });

                    mBinding.partnerOfferButtonContainer.addView(buttonBinding.getRoot());
                }

                if(!offer.getLocations().isEmpty()){
                    mBinding.partnerOfferButtonContainer.setVisibility(View.VISIBLE);

                    ItemPartnerLocationsButtonBinding buttonBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(this),
                            R.layout.item_partner_locations_button,
                            mBinding.partnerOfferButtonContainer,
                            false);

                    buttonBinding.partnerOfferRedemptionButton.setText(R.string.offer_locations);
                    buttonBinding.partnerOfferRedemptionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), PartnerOffersMapActivity.class);
                            // No offer list extra is sent, so the map shows only this offer's
                            // locations and centres on the lat and lng forwarded here.
                            intent.putExtra(PartnerOffersMapActivity.PARAM_OFFER, offer);
                            intent.putExtra(EXTRA_OFFER_DEFAULT_LAT, lat);
                            intent.putExtra(EXTRA_OFFER_DEFAULT_LNG,  lng);

                            startActivity(intent);
                        }
                    });

                    mBinding.partnerOfferButtonContainer.addView(buttonBinding.getRoot());
                }

                if(offer.isShowDelete()) {
                    mBinding.partnerOfferButtonContainer.setVisibility(View.VISIBLE);

                    ItemPartnerRemoveButtonBinding buttonBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(this),
                            R.layout.item_partner_remove_button,
                            mBinding.partnerOfferButtonContainer,
                            false);

                    buttonBinding.partnerOfferRemoveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After the id is handed to OfferRemovalUtilHelper this screen closes.
                            // PartnerOffersListActivity runs removeDeletedOffers again in
                            // onResume, so the list is refreshed on return.
                            OfferRemovalUtilHelper.INSTANCE.removeOfferID(v.getContext(), offer.getId());

                            finish();
                        }
                    });

                    mBinding.partnerOfferButtonContainer.addView(buttonBinding.getRoot());
                }

                if(offer.getEndDate() != null){
                    try {
                        // On ParseException from formatNumericDate, only the stack trace is
                        // printed and the expiry text keeps its layout value. The prefix "Offer
                        // Ends on" is fixed, while the default locale is passed to format.
                        mBinding.partnerOfferExpiration.setText(String.format(Locale.getDefault(), "Offer Ends on %s", DateFormatter.formatNumericDate(offer.getEndDate())));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public String getAnalyticsMajorString() {
        return "OFFER_DETAILS";
    }

    @Override
    public String getAnalyticsMinorString() {
        // The analytics minor string is the id of the offer read from the intent.
        return offer.getId();
    }
}
