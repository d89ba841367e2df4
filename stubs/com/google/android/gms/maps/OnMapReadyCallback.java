// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Maps SDK).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
