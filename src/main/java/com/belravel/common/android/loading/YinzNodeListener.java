package com.belravel.common.android.loading;

/**
 * A screen that reacts when a loaded feed's YinzNode changed the listener's venue or home-market
 * status.
 */
public interface YinzNodeListener {

    void onVenueStatusUpdate();

    void onMarketStatusUpdate();
}
