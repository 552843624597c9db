// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Circle;
import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

/** A group of map objects, possibly nested. */
public class MapObjectCollection extends MapObject {
    private final Map map;
    final List<MapObject> children = new ArrayList<>();

    MapObjectCollection(Map map, MapObjectCollection parent) {
        super(parent);
        this.map = map;
    }

    public MapObjectCollection addCollection() {
        return add(new MapObjectCollection(map, this));
    }

    public CircleMapObject addCircle(Circle circle, int strokeColor, float strokeWidth, int fillColor) {
        return add(new CircleMapObject(this, circle, strokeColor, strokeWidth, fillColor));
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        return add(new PlacemarkMapObject(this, point, image));
    }

    public void clear() {
        children.clear();
        invalidate();
    }

    private <T extends MapObject> T add(T child) {
        children.add(child);
        invalidate();
        return child;
    }

    @Override
    void invalidate() {
        map.invalidate();
    }
}
