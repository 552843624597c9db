// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.location;

public interface LocationListener {
    void onLocationUpdated(Location location);

    void onLocationStatusUpdated(LocationStatus locationStatus);
}
