// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapRenderer;
import com.yandex.mapkit.map.MapWindow;

/**
 * Shows the map objects on a plain background (no map tiles). Dragging moves the camera and a
 * tap on a placemark reaches its tap listeners.
 */
public class MapView extends FrameLayout {
    private final MapWindow mapWindow;
    private final MapRenderer renderer;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private boolean started;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE3));
        mapWindow = MapWindow.create(this::invalidate);
        renderer = new MapRenderer(mapWindow.getMap(), getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Map getMap() {
        return mapWindow.getMap();
    }

    public MapWindow getMapWindow() {
        return mapWindow;
    }

    /** Starts drawing; call from the host's onStart. */
    public void onStart() {
        started = true;
        invalidate();
    }

    /** Stops drawing; call from the host's onStop. */
    public void onStop() {
        started = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (started) {
            renderer.draw(canvas, getWidth(), getHeight());
        }
    }

    /**
     * Only one-finger drag and tap are handled in this stub; MapKit's view also zooms, rotates and
     * tilts with multi-touch gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    renderer.drag(event.getX() - lastX, event.getY() - lastY, getWidth(), getHeight(), false);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    renderer.drag(event.getX() - lastX, event.getY() - lastY, getWidth(), getHeight(), true);
                } else {
                    renderer.tap(event.getX(), event.getY(), getWidth(), getHeight());
                    performClick();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
