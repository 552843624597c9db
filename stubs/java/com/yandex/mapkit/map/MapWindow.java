// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.map;

/** The window a map is shown in; it owns the map. */
public class MapWindow {
    private final Map map;

    MapWindow(Map map) {
        this.map = map;
    }

    public Map getMap() {
        return map;
    }

    /** Creates the map window of a view; redraw asks the view to draw again. */
    public static MapWindow create(Runnable redraw) {
        return new MapWindow(new Map(redraw));
    }
}
