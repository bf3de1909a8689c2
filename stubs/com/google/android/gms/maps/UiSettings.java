package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps (renderer and service, not usable here): the map's controls, of which
 * there are none.
 */
public final class UiSettings {

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
