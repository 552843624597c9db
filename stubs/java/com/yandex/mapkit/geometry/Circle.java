// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.geometry;

/** A circle on the ground: centre and radius in metres. */
public class Circle {
    private final Point center;
    private final float radius;

    public Circle(Point center, float radius) {
        this.center = center;
        this.radius = radius;
    }

    public Point getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }
}
