// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Circle;

/** A circle with stroke and fill colours. */
public class CircleMapObject extends MapObject {
    private Circle geometry;
    final int strokeColor;
    final float strokeWidth;
    final int fillColor;

    CircleMapObject(MapObjectCollection parent, Circle geometry, int strokeColor, float strokeWidth, int fillColor) {
        super(parent);
        this.geometry = geometry;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.fillColor = fillColor;
    }

    public Circle getGeometry() {
        return geometry;
    }

    public void setGeometry(Circle geometry) {
        this.geometry = geometry;
        invalidate();
    }
}
