// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.geometry;

/** Distances on the Earth's surface. */
public final class Geo {
    private static final double EARTH_RADIUS_METERS = 6371008.8;

    private Geo() {
    }

    /** Great-circle distance between two points, in metres. */
    public static double distance(Point a, Point b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
