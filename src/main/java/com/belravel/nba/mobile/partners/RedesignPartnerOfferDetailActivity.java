/*
 * Shows one partner offer's detail page, built from a Parcelable offer and optional default
 * coordinates in the launching intent. onCreate binds the offer to the layout, then adds views and
 * click handlers by the offer's contents: a tap-to-copy text code, one button per offer action, a
 * locations button that opens the map, expiration text and sharing. The offer, lat and lng are set
 * once in onCreate and read later by the click listeners. The share launcher reads the analytics
 * strings, so the offer must be assigned before the launcher is built.
 */
package com.belravel.nba.mobile.partners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.partners.data.PartnerOffer;
import com.belravel.nba.mobile.partners.data.PartnerOfferButton;
import com.belravel.nba.mobile.social.ShareLauncher;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.ItemPartnerLocationsButtonBinding;
import com.belravel.nba.mobileapp.databinding.ItemPartnerOfferButtonBinding;
import com.belravel.nba.mobileapp.databinding.PartnerOfferRedesignPageBinding;

public class RedesignPartnerOfferDetailActivity extends YinzMenuActivity {
    public static final String EXTRA_OFFER_DEFAULT_LAT = "partners offer map activity default latitude";
    public static final String EXTRA_OFFER_DEFAULT_LNG = "partners offer map activity default longitude";
    /**
     * Intent extra key for the Parcelable PartnerOffer; when it is absent, onCreate shows only the
     * inflated layout with nothing bound.
     */
    public static final String PARAM_OFFER = "partner offer detail activity param offer";
    PartnerOfferRedesignPageBinding mBinding;
    PartnerOffer offer;

    /**
     * Coordinates passed on to PartnerOffersMapActivity; they stay 0 when the launching intent
     * lacks the matching extras.
     */
    private double lng = 0, lat = 0;
    private ShareLauncher mShareLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // attachToRoot is false, so the view tree is added only once, through setContentView on
        // the next line.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.partner_offer_redesign_page, getFrame(), false);
        setContentView(mBinding.getRoot());

        if (getIntent().hasExtra(PARAM_OFFER)) {
            offer = getIntent().getParcelableExtra(PARAM_OFFER);
            // Built after the offer is assigned because getAnalyticsMinorString, called here,
            // reads the offer's id.
            mShareLauncher =  new ShareLauncher(this, getAnalyticsMajorString(), getAnalyticsMinorString());
            mShareLauncher.setShareData(offer);

            if (getIntent().hasExtra(EXTRA_OFFER_DEFAULT_LAT)) {
                lat = getIntent().getDoubleExtra(EXTRA_OFFER_DEFAULT_LAT, 0);
            }
            if (getIntent().hasExtra(EXTRA_OFFER_DEFAULT_LNG)) {
                lng = getIntent().getDoubleExtra(EXTRA_OFFER_DEFAULT_LNG, 0);
            }


            // The extra key can exist while its value is null, so binding is guarded separately
            // from the hasExtra check.
            if (offer != null) {
                mBinding.setOffer(offer);

                // TextUtils.isEmpty treats both null and "" as no code, which hides the copy
                // container.
                if (TextUtils.isEmpty(offer.getTextCode())) {
                    mBinding.partnerOfferTextCodeContainer.setVisibility(View.GONE);
                } else {
                    mBinding.partnerOfferTextCodeContainer.setVisibility(View.VISIBLE);
                    mBinding.partnerOfferTextCodeContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            // "Copied Offer Code" is only the clip's label; the copied text is the
                            // offer code itself.
                            ClipData clip = ClipData.newPlainText("Copied Offer Code", offer.getTextCode());
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(RedesignPartnerOfferDetailActivity.this, offer.getTextCode() + " copied to clipboard", Toast.LENGTH_LONG).show();
                        }
                    });
                }

                //Add a button for each offer action
                for (final PartnerOfferButton partnerOfferButton : offer.getButtons()) {
                    // Set inside the loop, so the container is made visible only when at least one
                    // action button or the locations button is actually added.
                    mBinding.partnerOfferButtonContainer.setVisibility(View.VISIBLE);
                    // Inflated against the container for its layout params but not attached;
                    // addView below appends it, so buttons appear in the order getButtons returns
                    // them.
                    ItemPartnerOfferButtonBinding offerButton = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_partner_offer_button, mBinding.partnerOfferButtonContainer, false);
                    offerButton.partnerOfferRedemptionButton.setText(partnerOfferButton.getTitle());
                    offerButton.partnerOfferRedemptionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button's URL is resolved at click time with the clicked view's
                            // context.
                            YCUrlResolver.get().resolveUrl(partnerOfferButton.getYcUrl(), v.getContext());
                        }
                    });
                    mBinding.partnerOfferButtonContainer.addView(offerButton.getRoot());
                }

                // An empty locations list adds no locations button; when one is added, it comes
                // after every action button.
                if (!offer.getLocations().isEmpty()) {
                    mBinding.partnerOfferButtonContainer.setVisibility(View.VISIBLE);
                    ItemPartnerLocationsButtonBinding locationsButton = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_partner_locations_button, mBinding.partnerOfferButtonContainer, false);
                    locationsButton.partnerOfferRedemptionButton.setText(R.string.offer_locations);
                    locationsButton.partnerOfferRedemptionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), PartnerOffersMapActivity.class);
                            // The map receives the offer plus the default coordinates, which are 0
                            // when the detail page got none.
                            intent.putExtra("partners offer map activity offer", offer);
                            intent.putExtra(EXTRA_OFFER_DEFAULT_LAT, lat);
                            intent.putExtra(EXTRA_OFFER_DEFAULT_LNG, lng);
                            startActivity(intent);
                        }
                    });
                    mBinding.partnerOfferButtonContainer.addView(locationsButton.getRoot());
                }

                // A null end date hides the expiration line; otherwise the offer supplies the
                // ready-made text.
                if (offer.getEndDate() != null) {
                    mBinding.partnerOfferExpiration.setText(offer.getOfferExpireText());
                    mBinding.partnerOfferExpiration.setVisibility(View.VISIBLE);
                } else {
                    mBinding.partnerOfferExpiration.setVisibility(View.GONE);
                }

                // Non-shareable offers leave the share view without a click listener, so tapping
                // it does nothing.
                if (offer.isShareable()) {
                    mBinding.partnerOfferShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mShareLauncher.systemShare();
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void populateTitlebar() {
        super.populateTitlebar();
        // A single space blanks the title bar text after the superclass has filled it.
        setTitle(" ");
    }

    @Override
    public String getAnalyticsMinorString() {
       // Reads the offer's id, so it relies on the offer having been assigned, as it is before the
       // share launcher is created in onCreate.
       return offer.getId();
    }

    @Override
    public String getAnalyticsMajorString() {
        return "OFFER_DETAILS";
    }
}
