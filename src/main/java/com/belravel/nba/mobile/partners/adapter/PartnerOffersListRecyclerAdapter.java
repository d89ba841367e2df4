/*
 * Feeds a RecyclerView with the offers of a PartnerOffersList, one row layout per offer. Each bind
 * sets the offer on the row binding, loads or clears its logo with Picasso and writes a whole-day
 * countdown to the end date. The row's holder is its own click listener and opens
 * PartnerOfferDetailActivity with the offer and the list's latitude and longitude. setOffers does
 * not notify observers, so rows change only when the caller triggers a refresh.
 */
package com.belravel.nba.mobile.partners.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belravel.nba.mobile.partners.PartnerOfferDetailActivity;
import com.belravel.nba.mobile.partners.PartnerOffersMapActivity;
import com.belravel.nba.mobile.partners.data.PartnerOffer;
import com.belravel.nba.mobile.partners.data.PartnerOffersList;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.ItemPartnersListBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class PartnerOffersListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NEARBY = 0;
    private static final int TYPE_OFFER = 1;

    /**
     * The whole list is kept so row clicks can read its coordinates; offers is that list's offer
     * collection.
     */
    private PartnerOffersList list;
    private ArrayList<PartnerOffer> offers;
    /**
     * Reused for every bind; date is captured once, so countdowns are measured from the moment the
     * adapter was constructed.
     */
    private Calendar cal1 = new GregorianCalendar();
    private Calendar cal2 = new GregorianCalendar();
    private Date date = new Date();

    public PartnerOffersListRecyclerAdapter() {
    }

    public void setOffers(PartnerOffersList list) {
        this.list = list;
        offers = list.getOffers();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every view type gets the same row layout and holder.
            ItemPartnersListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_partners_list, parent, false);
            return new PartnerOfferViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PartnerOfferViewHolder offerHolder = (PartnerOfferViewHolder) holder;
        PartnerOffer offer = offers.get(holder.getAdapterPosition());
        offerHolder.mBinding.setOffer(offer);

        // When there is no thumbnail, a pending load is cancelled and the image cleared, so a
        // recycled row does not show a logo from the offer it displayed before.
        if(!TextUtils.isEmpty(offer.getThumbUrl())) {
            Picasso.get().load(offer.getThumbUrl()).fit().centerInside().into(offerHolder.mBinding.partnerLogo);
        } else {
            Picasso.get().cancelRequest(offerHolder.mBinding.partnerLogo);
            offerHolder.mBinding.partnerLogo.setImageDrawable(null);
        }

        if (offer.getEndDate() != null) {
            cal1.setTime(date);
            cal2.setTime(offer.getEndDate());
            long daysBetweenMills = cal2.getTime().getTime() - cal1.getTime().getTime();
            // Integer division drops partial days: an end date 36 hours ahead gives 129,600,000 /
            // 86,400,000 = 1, and a past end date gives 0 or a negative count.
            int daysBetween = (int) (daysBetweenMills / (1000 * 60 * 60 * 24));
            offerHolder.mBinding.partnerOfferExpiration.setText(String.format(Locale.getDefault(), "Expires in %d days", daysBetween));
        }
        // The holder reads its adapter position at click time, so the listener needs no per-bind
        // offer reference.
        offerHolder.mBinding.getRoot().setOnClickListener(offerHolder);
    }

    @Override
    public int getItemCount() {
        // Before setOffers is called, the list has zero rows.
        if (offers != null) {
            return offers.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is an offer row.
        return TYPE_OFFER;
    }

    public class OffersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public OffersViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), PartnerOffersMapActivity.class);
            intent.putExtra("partners offer map activity offer list", list);
            v.getContext().startActivity(intent);
        }
    }

    public class PartnerOfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ItemPartnersListBinding mBinding;

        PartnerOfferViewHolder(@NonNull ItemPartnersListBinding binding){
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION happens when the row has been removed or the layout is pending, and the
            // click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(v.getContext(), PartnerOfferDetailActivity.class);
            // These keys are the same string values as the extra constants declared in
            // RedesignPartnerOfferDetailActivity.
            intent.putExtra("partner offer detail activity param offer", offers.get(position));
            intent.putExtra("partners offer map activity default latitude", list.getLatitude());
            intent.putExtra("partners offer map activity default longitude", list.getLongitude());
            v.getContext().startActivity(intent);
        }
    }
}
