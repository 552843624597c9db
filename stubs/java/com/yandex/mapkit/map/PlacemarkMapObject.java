// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

/** An icon at a point. */
public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private ImageProvider icon;

    PlacemarkMapObject(MapObjectCollection parent, Point geometry, ImageProvider icon) {
        super(parent);
        this.geometry = geometry;
        this.icon = icon;
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
        invalidate();
    }

    public ImageProvider getIcon() {
        return icon;
    }

    public void setIcon(ImageProvider icon) {
        this.icon = icon;
        invalidate();
    }
}
