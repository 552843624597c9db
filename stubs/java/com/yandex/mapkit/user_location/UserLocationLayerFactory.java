// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.map.MapWindow;

/** Creates and drives user-location layers for MapKit. */
public final class UserLocationLayerFactory {
    private UserLocationLayerFactory() {
    }

    public static UserLocationLayer create(MapWindow mapWindow, LocationManager locationManager) {
        return new UserLocationLayer(mapWindow, locationManager);
    }

    public static void resume(UserLocationLayer layer) {
        layer.resume();
    }

    public static void suspend(UserLocationLayer layer) {
        layer.suspend();
    }
}
