package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps (renderer and service, not usable here): a marker icon.
 */
public final class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
