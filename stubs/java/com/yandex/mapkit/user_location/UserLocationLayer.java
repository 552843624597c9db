// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.layers.ObjectEvent;
import com.yandex.mapkit.location.FilteringMode;
import com.yandex.mapkit.location.Location;
import com.yandex.mapkit.location.LocationListener;
import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.location.LocationStatus;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.map.PlacemarkMapObject;

/**
 * Shows the user's position on a map while visible. The marks are created on the first fix and
 * handed to the object listener, which sets their icons; later fixes move them.
 */
public class UserLocationLayer {
    private final MapWindow mapWindow;
    private final LocationManager locationManager;
    private UserLocationObjectListener objectListener;
    private MapObjectCollection marks;
    private UserLocationView view;
    private boolean headingEnabled = true;
    private boolean visible;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationUpdated(Location location) {
            show(location.getPosition());
        }

        @Override
        public void onLocationStatusUpdated(LocationStatus locationStatus) {
        }
    };

    UserLocationLayer(MapWindow mapWindow, LocationManager locationManager) {
        this.mapWindow = mapWindow;
        this.locationManager = locationManager;
    }

    public void setObjectListener(UserLocationObjectListener objectListener) {
        this.objectListener = objectListener;
    }

    public boolean isHeadingEnabled() {
        return headingEnabled;
    }

    public void setHeadingEnabled(boolean headingEnabled) {
        this.headingEnabled = headingEnabled;
        if (view != null) {
            view.getArrow().setVisible(headingEnabled);
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        if (visible) {
            locationManager.subscribeForLocationUpdates(0.0, 1000, 1.0, false, FilteringMode.OFF, locationListener);
        } else {
            locationManager.unsubscribe(locationListener);
            if (marks != null) {
                marks.clear();
                marks = null;
            }
            if (view != null && objectListener != null) {
                objectListener.onObjectRemoved(view);
            }
            view = null;
        }
    }

    void resume() {
        locationManager.resume();
    }

    void suspend() {
        locationManager.suspend();
    }

    private void show(Point position) {
        if (view == null) {
            marks = mapWindow.getMap().getMapObjects().addCollection();
            PlacemarkMapObject arrow = marks.addPlacemark(position, null);
            PlacemarkMapObject pin = marks.addPlacemark(position, null);
            arrow.setVisible(headingEnabled);
            view = new UserLocationView(arrow, pin);
            if (objectListener != null) {
                objectListener.onObjectAdded(view);
            }
            return;
        }
        // In this stub a fix only moves the marks; MapKit also turns the arrow to the device
        // heading when heading is enabled.
        view.getArrow().setGeometry(position);
        view.getPin().setGeometry(position);
        if (objectListener != null) {
            objectListener.onObjectUpdated(view, new ObjectEvent());
        }
    }
}
