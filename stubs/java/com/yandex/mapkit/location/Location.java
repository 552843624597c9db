// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.location;

import com.yandex.mapkit.geometry.Point;

/** One location fix. */
public class Location {
    private final Point position;

    public Location(Point position) {
        this.position = position;
    }

    public Point getPosition() {
        return position;
    }
}
