package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps (renderer and service, not usable here): makes marker icons.
 */
public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
