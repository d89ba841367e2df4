/*
 * Shows partner offer locations as map markers and a detail card for the tapped marker. With an
 * offer list extra, it marks every location of every offer and centres on the list's coordinates.
 * Otherwise, with a single offer, it marks that offer's locations and centres on the default
 * latitude and longitude extras. Each marker carries its offer as a tag, which onMarkerClick binds
 * into a card inflated on first use. Tapping the card opens PartnerOfferDetailActivity with the
 * same default coordinates.
 */
package com.belravel.nba.mobile.partners;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.nba.mobile.partners.data.PartnerOffer;
import com.belravel.nba.mobile.partners.data.PartnerOfferLocation;
import com.belravel.nba.mobile.partners.data.PartnerOffersList;
import com.belravel.nba.mobileapp.R;
import com.belravel.nba.mobileapp.databinding.ItemPartnerOfferMapDetailBinding;

public class PartnerOffersMapActivity extends YinzActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {


    /**
     * Either an offer list or a single offer is expected under these keys; the list, if present,
     * decides the mode.
     */
    public static final String PARAM_OFFER_LIST = "partners offer map activity offer list";
    public static final String PARAM_OFFER      = "partners offer map activity offer";

    /**
     * These strings equal PartnerOfferDetailActivity's constants of the same names, so coordinates
     * pass both ways between the screens.
     */
    public static final String EXTRA_OFFER_DEFAULT_LAT  = "partners offer map activity default latitude";
    public static final String EXTRA_OFFER_DEFAULT_LNG  = "partners offer map activity default longitude";


    PartnerOffersList list;
    PartnerOffer partnerOffer;

    ViewGroup contentDetailView;
    ItemPartnerOfferMapDetailBinding binding;

    /**
     * Both stay 0 when the extras are missing, so single-offer mode then centres on 0, 0.
     */
    private double lng = 0;
    private double lat = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_offers_map);

        if(getIntent().hasExtra(PARAM_OFFER_LIST)){
            list =  getIntent().getParcelableExtra(PARAM_OFFER_LIST);
        }

        if(getIntent().hasExtra(PARAM_OFFER)){
            partnerOffer =  getIntent().getParcelableExtra(PARAM_OFFER);
        }

        if(getIntent().hasExtra(EXTRA_OFFER_DEFAULT_LAT)){
            lat =  getIntent().getDoubleExtra(EXTRA_OFFER_DEFAULT_LAT, 0);
        }

        if(getIntent().hasExtra(EXTRA_OFFER_DEFAULT_LNG)){
            lng =  getIntent().getDoubleExtra(EXTRA_OFFER_DEFAULT_LNG, 0);
        }


        contentDetailView = findViewById(R.id.offer_detail_view);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called back later, once the map is ready; the fields it reads are all set
        // above.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // List mode wins when both extras are present. With neither extra, no markers or click
        // listener are added and the camera is not moved.
        if(list != null) {
            for (PartnerOffer offer : list.getOffers()) {
                for (PartnerOfferLocation location : offer.getLocations()) {
                    // The offer is stored as the marker tag so onMarkerClick can get it back and
                    // bind it.
                    googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng((double) location.getLatitude(), (double) location.getLongitude()))
                            .title(offer.getTitle()))
                            .setTag(offer);
                }
            }

            // Zoom level 8 is applied around the list's own latitude and longitude.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(list.getLatitude(), list.getLongitude()), 8));

            googleMap.setOnMarkerClickListener(this);
        } else if(partnerOffer != null){
            for(PartnerOfferLocation location : partnerOffer.getLocations()){
                googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng((double) location.getLatitude(), (double) location.getLongitude()))
                                .title(partnerOffer.getTitle()))
                        .setTag(partnerOffer);
            }

            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 8));

            googleMap.setOnMarkerClickListener(this);
        }
    }



    @Override
    public boolean onMarkerClick(Marker marker) {

        contentDetailView.setVisibility(View.VISIBLE);

        // The card is inflated once, directly into contentDetailView because attachToRoot is true.
        // Later taps reuse the binding and only rebind the offer.
        if(binding == null){
            binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_partner_offer_map_detail, contentDetailView, true);
        }

        // A marker whose tag is not a PartnerOffer leaves the card's bound offer and click
        // listener unchanged.
        if(marker.getTag() instanceof PartnerOffer){
            final PartnerOffer offer = (PartnerOffer) marker.getTag();

            binding.setOffer(offer);

            // The listener is replaced on each tap, so the card always opens the most recently
            // tapped offer.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PartnerOfferDetailActivity.class);

                    intent.putExtra(PartnerOfferDetailActivity.PARAM_OFFER, offer);
                    // These keys match PartnerOfferDetailActivity's, which reads them and forwards
                    // them back if the user opens the locations map again.
                    intent.putExtra(EXTRA_OFFER_DEFAULT_LAT,  lat);
                    intent.putExtra(EXTRA_OFFER_DEFAULT_LNG, lng);

                    v.getContext().startActivity(intent);
                }
            });
        }

        // The info window is opened by hand here, and the camera is left where it is.
        marker.showInfoWindow();

        // if true the default behaviour (centering the map on the marker and displaying its info window) will not occur.
        return true;
    }

    @Override
    public String getAnalyticsMajorString() {
        return "OFFER_LOCATIONS";
    }

    @Override
    public String getAnalyticsMinorString() {
        // This is an empty string in list mode or when no single offer was passed.
        return partnerOffer != null ? partnerOffer.getId() : "";
    }
}
