// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit;

import android.content.Context;

/** Holds the API key and the one MapKit instance. */
public final class MapKitFactory {
    private static String apiKey;
    private static MapKit instance;

    private MapKitFactory() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    /** Creates the instance; the API key must be set first. */
    public static synchronized void initialize(Context context) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalStateException("MapKit API key is not set; call MapKitFactory.setApiKey first");
        }
        // Each Application (a test's own) gets an instance bound to its own services.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MapKit(context);
        }
    }

    public static MapKit getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MapKitFactory.initialize was not called");
        }
        return instance;
    }
}
