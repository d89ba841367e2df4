/*
 * Shows the detail screen for one partner offer, picked by id from a PartnerOffersList loaded from
 * a URL. The URL and the offer id arrive as intent extras. The activity supplies the URL and
 * result class to its RxLoadingActivity base through getFullUrlObservable and getClazz. The loaded
 * list arrives in onDataAvailable, which finds the matching offer and binds it to the layout. It
 * then adds action buttons to one container: one per offer button, plus optional redeem, locations
 * and remove buttons. Finally it sets the expiration text and hides the spinner.
 */
package com.belravel.nba.mobile.partners.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.loading.RxLoadingActivity;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.nba.mobile.partners.PartnerOfferCodeActivity;
import com.belravel.nba.mobile.partners.PartnerOffersMapActivity;
import com.belravel.nba.mobile.partners.data.PartnerOffer;
import com.belravel.nba.mobile.partners.data.PartnerOfferButton;
import com.belravel.nba.mobile.partners.data.PartnerOffersList;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.ActivityPartnerOfferDetailBinding;
import com.belravel.nba.mobileapp.databinding.ItemPartnerLocationsButtonBinding;
import com.belravel.nba.mobileapp.databinding.ItemPartnerOfferButtonBinding;
import com.belravel.nba.mobileapp.databinding.ItemPartnerRemoveButtonBinding;

import java.text.ParseException;
import java.util.Locale;
import java.util.concurrent.Callable;

import rx.Observable;

public class PartnerOfferIdDetailActivity extends RxLoadingActivity<PartnerOffersList> {
    /**
     * Intent extra key for the URL of the offers list to load.
     */
    public static final String URL_PARAM = "partners id detail activity file param";
    /**
     * Intent extra key for the offer id. It is compared as a string with PartnerOffer.getId.
     */
    public static final String OFFER_ID_PARAM = "partners id detail activity offer id";

    ActivityPartnerOfferDetailBinding mBinding;
    String url;
    String offerId;
    PartnerOffersList list;
    PartnerOffer offer;

    /**
     * The extras are read before super.onCreate, so url and offerId are already set if the base
     * class uses them during its own onCreate. The layout is inflated against the base frame
     * without attaching it, then set as the content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().hasExtra(URL_PARAM)) {
            url = getIntent().getStringExtra(URL_PARAM);
        }
        if (getIntent().hasExtra(OFFER_ID_PARAM)) {
            offerId = getIntent().getStringExtra(OFFER_ID_PARAM);
        }
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_partner_offer_detail, super.getFrame(), false);
        View content = mBinding.getRoot();

        setContentView(content);
    }

    /**
     * fromCallable reads url only when the observable is subscribed. If the extra was absent, url
     * is null at that point.
     */
    @Override
    protected Observable<String> getFullUrlObservable() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return url;
            }
        });
    }

    @Override
    protected Class getClazz() {
        return PartnerOffersList.class;
    }

    @Override
    public String getAnalyticsMajorString() {
        return "OFFER_DETAILS";
    }

    /**
     * Reports the requested offer id, which is null when the intent had no id extra.
     */
    @Override
    public String getAnalyticsMinorString() {
        return offerId;
    }

    /**
     * Stores the list so the locations button can later read its default latitude and longitude.
     */
    @Override
    protected void onDataAvailable(PartnerOffersList partnerOffersList) {
        list = partnerOffersList;
        if(list == null) return;


        // Scans every offer without breaking, so if ids repeat, the last match wins.
        // TextUtils.equals tolerates a null offerId, which simply matches nothing.
        for (PartnerOffer partnerOffer : partnerOffersList.getOffers()) {
            Log.d("PENPERSK", "offer Id = [" + offerId + "], partner offer ID = [" + partnerOffer.getId() + "]");
            if(TextUtils.equals(offerId, partnerOffer.getId())) {
                Log.d("PENPERSK", "onDataAvailable() called with: partnerOfferList = [" + partnerOffer.getDescription() + "]");
                offer = partnerOffer;
            }
        }
        // When no offer matches, nothing is bound or added, but the spinner is still hidden below.
        if(offer != null) {
            mBinding.setOffer(offer);
            if (!TextUtils.isEmpty(offer.getPromoImageUrl())) {
                Picasso.get().load(offer.getPromoImageUrl()).into(mBinding.partnerPromoImage);
                mBinding.partnerPromoImage.setVisibility(View.VISIBLE);
            } else {
                mBinding.partnerPromoImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(offer.getThumbUrl())) {
                Picasso.get().load(offer.getThumbUrl()).into(mBinding.partnerLogo);
                mBinding.partnerLogo.setVisibility(View.VISIBLE);
            } else {
                mBinding.partnerLogo.setVisibility(View.GONE);
            }

            // Adds one button per offer button. Clicking it resolves that button's URL through
            // YCUrlResolver. The container becomes visible only once some button is added.
            for (PartnerOfferButton partnerOfferButton : offer.getButtons()) {
                mBinding.partnerOfferButtonContainer.setVisibility(View.VISIBLE);
                ItemPartnerOfferButtonBinding itemPartnerOfferButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(PartnerOfferIdDetailActivity.this), R.layout.item_partner_offer_button, mBinding.partnerOfferButtonContainer, false);
                itemPartnerOfferButtonBinding.partnerOfferRedemptionButton.setText(partnerOfferButton.getTitle());
                itemPartnerOfferButtonBinding.partnerOfferRedemptionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YCUrlResolver.get().resolveUrl(partnerOfferButton.getYcUrl(), v.getContext());
                    }
                });
                mBinding.partnerOfferButtonContainer.addView(itemPartnerOfferButtonBinding.getRoot());
            }

            // The redeem button appears only for Image redemption with a non-empty code image URL.
            // It passes the whole Parcelable offer to the code screen.
            if (offer.getRedemptionType().equals(PartnerOffer.RedemptionType.Image) && !TextUtils.isEmpty(offer.getCodeImageUrl())) {
                mBinding.partnerOfferButtonContainer.setVisibility(View.VISIBLE);
                ItemPartnerOfferButtonBinding itemPartnerOfferButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(PartnerOfferIdDetailActivity.this), R.layout.item_partner_offer_button, mBinding.partnerOfferButtonContainer, false);
                itemPartnerOfferButtonBinding.partnerOfferRedemptionButton.setText(R.string.redeem_this_offer);
                itemPartnerOfferButtonBinding.partnerOfferRedemptionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), PartnerOfferCodeActivity.class);
                        intent.putExtra("partner offer code activity param offer", offer);
                        startActivity(intent);
                    }
                });
                mBinding.partnerOfferButtonContainer.addView(itemPartnerOfferButtonBinding.getRoot());
            }

            // Adds a map button only when the offer has locations. It passes the offer along with
            // the list's latitude and longitude as the map's defaults.
            if (!offer.getLocations().isEmpty()) {
                mBinding.partnerOfferButtonContainer.setVisibility(View.VISIBLE);
                ItemPartnerLocationsButtonBinding itemPartnerLocationsButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(PartnerOfferIdDetailActivity.this), R.layout.item_partner_locations_button, mBinding.partnerOfferButtonContainer, false);
                itemPartnerLocationsButtonBinding.partnerOfferRedemptionButton.setText(R.string.offer_locations);
                itemPartnerLocationsButtonBinding.partnerOfferRedemptionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(v.getContext(), PartnerOffersMapActivity.class);
                        i.putExtra("partners offer map activity offer", offer);
                        i.putExtra("partners offer map activity default latitude", list.getLatitude());
                        i.putExtra("partners offer map activity default longitude", list.getLongitude());
                        startActivity(i);
                    }
                });
                mBinding.partnerOfferButtonContainer.addView(itemPartnerLocationsButtonBinding.getRoot());
            }

            // When the offer allows deletion, clicking this button records its id through
            // OfferRemovalUtilHelper and closes the screen.
            if (offer.isShowDelete()) {
                mBinding.partnerOfferButtonContainer.setVisibility(View.VISIBLE);
                ItemPartnerRemoveButtonBinding itemPartnerRemoveButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(PartnerOfferIdDetailActivity.this), R.layout.item_partner_remove_button, mBinding.partnerOfferButtonContainer, false);
                itemPartnerRemoveButtonBinding.partnerOfferRemoveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OfferRemovalUtilHelper.INSTANCE.removeOfferID(v.getContext(), offer.getId());
                        finish();
                    }
                });
                mBinding.partnerOfferButtonContainer.addView(itemPartnerRemoveButtonBinding.getRoot());
            }

            // The expiration line is set only for dated offers. If formatting throws a
            // ParseException, the text is left as the layout had it.
            if (offer.getEndDate() != null) {
                try {
                    String expirationDate= String.format(Locale.getDefault(), "Offer Ends on %s", DateFormatter.formatNumericDate(offer.getEndDate()));
                    mBinding.partnerOfferExpiration.setText(expirationDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs after a non-null list is handled, whether or not a matching offer was found.
        hideSpinner();
    }
}
