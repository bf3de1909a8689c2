package com.google.android.gms.maps;

import android.content.Context;

/**
 * Stand-in for Google Maps (renderer and service, not usable here): nothing to initialise.
 */
public final class MapsInitializer {

    public static void initialize(Context context) {
    }
}
