// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera and the objects of one map view. Camera moves take effect at once and are reported
 * to the camera listeners as finished.
 */
public class Map {
    private final Runnable redraw;
    private final MapObjectCollection mapObjects;
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 1.0f, 0.0f, 0.0f);

    Map(Runnable redraw) {
        this.redraw = redraw;
        this.mapObjects = new MapObjectCollection(this, null);
    }

    /** Called when a move ends; finished is false if another move interrupted it. */
    public interface CameraCallback {
        void onMoveFinished(boolean finished);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public void move(CameraPosition position) {
        setCamera(position, CameraUpdateReason.APPLICATION, true);
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        setCamera(position, CameraUpdateReason.APPLICATION, true);
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    public void addCameraListener(CameraListener listener) {
        if (!cameraListeners.contains(listener)) {
            cameraListeners.add(listener);
        }
    }

    public void removeCameraListener(CameraListener listener) {
        cameraListeners.remove(listener);
    }

    void setCamera(CameraPosition position, CameraUpdateReason reason, boolean finished) {
        cameraPosition = position;
        invalidate();
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, reason, finished);
        }
    }

    void invalidate() {
        redraw.run();
    }
}
