// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.yandex.mapkit.geometry.Circle;
import com.yandex.mapkit.geometry.Point;

/**
 * Draws map objects in Web Mercator around the camera target and turns screen taps and drags
 * back into map positions. Used by MapView.
 */
public final class MapRenderer {
    private static final double TILE = 256.0;

    private final Map map;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapRenderer(Map map, float density) {
        this.map = map;
        this.density = density;
    }

    private double worldSize() {
        return TILE * density * Math.pow(2.0, map.getCameraPosition().getZoom());
    }

    private static double mercatorX(Point p) {
        return (p.getLongitude() + 180.0) / 360.0;
    }

    private static double mercatorY(Point p) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, p.getLatitude()));
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    /**
     * Unlike MapKit, which rotates and tilts the view to the camera's azimuth and tilt, this stub
     * projects north-up and flat and ignores both.
     */
    float[] toScreen(Point p, int width, int height) {
        Point target = map.getCameraPosition().getTarget();
        double world = worldSize();
        return new float[]{
                (float) (width / 2.0 + (mercatorX(p) - mercatorX(target)) * world),
                (float) (height / 2.0 + (mercatorY(p) - mercatorY(target)) * world)};
    }

    Point toMap(float x, float y, int width, int height) {
        Point target = map.getCameraPosition().getTarget();
        double world = worldSize();
        double mx = mercatorX(target) + (x - width / 2.0) / world;
        double my = mercatorY(target) + (y - height / 2.0) / world;
        double lon = mx * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new Point(lat, lon);
    }

    public void draw(Canvas canvas, int width, int height) {
        draw(canvas, map.getMapObjects(), width, height);
    }

    private void draw(Canvas canvas, MapObject object, int width, int height) {
        if (!object.isVisible()) {
            return;
        }
        if (object instanceof MapObjectCollection) {
            for (MapObject child : ((MapObjectCollection) object).children) {
                draw(canvas, child, width, height);
            }
        } else if (object instanceof CircleMapObject) {
            CircleMapObject circle = (CircleMapObject) object;
            Circle geometry = circle.getGeometry();
            float[] c = toScreen(geometry.getCenter(), width, height);
            float r = (float) (geometry.getRadius() / metersPerPixel(geometry.getCenter()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.fillColor);
            canvas.drawCircle(c[0], c[1], r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.strokeWidth * density);
            paint.setColor(circle.strokeColor);
            canvas.drawCircle(c[0], c[1], r, paint);
        } else if (object instanceof PlacemarkMapObject) {
            PlacemarkMapObject placemark = (PlacemarkMapObject) object;
            Bitmap icon = placemark.getIcon() != null ? placemark.getIcon().getImage() : null;
            if (placemark.getGeometry() == null || icon == null) {
                return;
            }
            float[] c = toScreen(placemark.getGeometry(), width, height);
            canvas.drawBitmap(icon, c[0] - icon.getWidth() / 2f, c[1] - icon.getHeight(), null);
        }
    }

    private double metersPerPixel(Point at) {
        return Math.cos(Math.toRadians(at.getLatitude())) * 2 * Math.PI * 6378137.0 / worldSize();
    }

    /** Hands a tap to the top-most placemark under it; true if one handled it. */
    public boolean tap(float x, float y, int width, int height) {
        return tap(map.getMapObjects(), x, y, width, height);
    }

    private boolean tap(MapObject object, float x, float y, int width, int height) {
        if (!object.isVisible()) {
            return false;
        }
        if (object instanceof MapObjectCollection) {
            java.util.List<MapObject> children = ((MapObjectCollection) object).children;
            for (int i = children.size() - 1; i >= 0; i--) {
                if (tap(children.get(i), x, y, width, height)) {
                    return true;
                }
            }
            return false;
        }
        // Only placemarks are hit-tested here, so tap listeners on circles never fire in this
        // stub, whereas MapKit delivers taps to circle objects as well.
        if (object instanceof PlacemarkMapObject) {
            PlacemarkMapObject placemark = (PlacemarkMapObject) object;
            Bitmap icon = placemark.getIcon() != null ? placemark.getIcon().getImage() : null;
            if (placemark.getGeometry() == null || icon == null) {
                return false;
            }
            float[] c = toScreen(placemark.getGeometry(), width, height);
            if (Math.abs(x - c[0]) <= icon.getWidth() / 2f && y <= c[1] && y >= c[1] - icon.getHeight()) {
                return object.tap(placemark.getGeometry());
            }
        }
        return false;
    }

    /** Moves the camera so the map follows a drag by (dx, dy) pixels. */
    public void drag(float dx, float dy, int width, int height, boolean finished) {
        CameraPosition camera = map.getCameraPosition();
        Point target = toMap(width / 2f - dx, height / 2f - dy, width, height);
        map.setCamera(new CameraPosition(target, camera.getZoom(), camera.getAzimuth(), camera.getTilt()),
                CameraUpdateReason.GESTURES, finished);
    }
}
