// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit;

import android.content.Context;

import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.user_location.UserLocationLayer;
import com.yandex.mapkit.user_location.UserLocationLayerFactory;

import java.util.ArrayList;
import java.util.List;

/** Entry point of the map services; MapKitFactory hands out the one instance. */
public class MapKit {
    final Context context;
    private final List<UserLocationLayer> userLocationLayers = new ArrayList<>();

    MapKit(Context context) {
        this.context = context.getApplicationContext();
    }

    public LocationManager createLocationManager() {
        return new LocationManager(context);
    }

    public UserLocationLayer createUserLocationLayer(MapWindow mapWindow) {
        UserLocationLayer layer = UserLocationLayerFactory.create(mapWindow, createLocationManager());
        userLocationLayers.add(layer);
        return layer;
    }

    /** Resumes location for the user-location layers; call from the host's onStart. */
    public void onStart() {
        for (UserLocationLayer layer : userLocationLayers) {
            UserLocationLayerFactory.resume(layer);
        }
    }

    /** Suspends location for the user-location layers; call from the host's onStop. */
    public void onStop() {
        for (UserLocationLayer layer : userLocationLayers) {
            UserLocationLayerFactory.suspend(layer);
        }
    }
}
