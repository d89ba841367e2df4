/*
 * Loads a partner offers list from a URL given in the intent and shows it in a RecyclerView with
 * grey dividers. getClazz names PartnerOffersList as the data type, and getFullUrlObservable
 * supplies the URL read in onCreate. onDataAvailable keeps the list, filters out offers marked as
 * removed and hands the rest to the adapter. onResume repeats that filter, so offers removed on
 * the detail screen disappear on return.
 */
package com.belravel.nba.mobile.partners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.loading.RxLoadingActivity;
import com.belravel.nba.mobile.partners.adapter.PartnerOffersListRecyclerAdapter;
import com.belravel.nba.mobile.partners.data.PartnerOffersList;
import com.belravel.nba.mobile.partners.util.OfferRemovalUtilHelper;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobileapp.R;

import java.util.concurrent.Callable;

import rx.Observable;

public class PartnerOffersListActivity extends RxLoadingActivity<PartnerOffersList> {
    public static final String URL_PARAM = "partners list activity file param";
    public static final String TITLE_PARAM = "partners list activity title param";

    RecyclerView recyclerView;
    PartnerOffersListRecyclerAdapter adapter;

    String url;
    PartnerOffersList list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().hasExtra(URL_PARAM)) {
            url = getIntent().getStringExtra(URL_PARAM);
        }

        // The helper is initialised here before onDataAvailable and onResume use it through
        // INSTANCE.
        OfferRemovalUtilHelper.init(this);

        // A PARTNER_OFFERS action is reported on every onCreate, including recreation after a
        // configuration change.
        LoyaltyManager.reportAction(this, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.PARTNER_OFFERS));

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_partner_offers_list);
        if (getIntent().hasExtra(TITLE_PARAM)) {
            setTitle(getIntent().getStringExtra(TITLE_PARAM));
        }

        recyclerView = findViewById(R.id.partner_list_recycler_view);
        adapter = new PartnerOffersListRecyclerAdapter();

        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(new ColorDrawable(Color.parseColor("#979797")));
        recyclerView.addItemDecoration(divider);

        recyclerView.setHasFixedSize(false);
    }

    @Override
    protected Observable<String> getFullUrlObservable() {
        // fromCallable reads url at subscription, not when this method is called; url is null if
        // URL_PARAM was missing.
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
    protected void onDataAvailable(PartnerOffersList data) {
        list = data;

        // Offers marked as removed are filtered out before the adapter receives the list.
        OfferRemovalUtilHelper.INSTANCE.removeDeletedOffers(list);

        adapter.setOffers(list);
        adapter.notifyDataSetChanged();

        hideSpinner();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // list stays null until the first data arrives, so a resume before that skips filtering.
        if(list != null) {
            OfferRemovalUtilHelper.INSTANCE.removeDeletedOffers(list);

            adapter.setOffers(list);
            adapter.notifyDataSetChanged();
        }
    }



    @Override
    public String getAnalyticsMajorString() {
        return "OFFERS";
    }
}
