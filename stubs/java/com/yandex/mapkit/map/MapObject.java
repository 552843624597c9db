// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

/** Something drawn on the map; it can carry user data and tap listeners. */
public class MapObject {
    final MapObjectCollection parent;
    private Object userData;
    private boolean visible = true;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    MapObject(MapObjectCollection parent) {
        this.parent = parent;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        invalidate();
    }

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    boolean tap(Point point) {
        for (MapObjectTapListener listener : new ArrayList<>(tapListeners)) {
            if (listener.onMapObjectTap(this, point)) {
                return true;
            }
        }
        return false;
    }

    void invalidate() {
        if (parent != null) {
            parent.invalidate();
        }
    }
}
