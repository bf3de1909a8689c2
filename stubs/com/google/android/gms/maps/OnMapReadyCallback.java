package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps (renderer and service, not usable here).
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
