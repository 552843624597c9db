// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.map.PlacemarkMapObject;

/** The marks that show the user's position: an arrow and a pin. */
public class UserLocationView {
    private final PlacemarkMapObject arrow;
    private final PlacemarkMapObject pin;

    UserLocationView(PlacemarkMapObject arrow, PlacemarkMapObject pin) {
        this.arrow = arrow;
        this.pin = pin;
    }

    public PlacemarkMapObject getArrow() {
        return arrow;
    }

    public PlacemarkMapObject getPin() {
        return pin;
    }
}
