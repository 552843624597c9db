// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.yandex.mapkit.geometry.Point;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Location updates from the platform's location service (GPS and network providers). The
 * caller holds the location permission before subscribing.
 */
public class LocationManager {
    private final android.location.LocationManager platform;
    private final Map<LocationListener, android.location.LocationListener> listeners = new LinkedHashMap<>();
    private final Map<LocationListener, long[]> settings = new LinkedHashMap<>();
    private boolean suspended;

    public LocationManager(Context context) {
        this.platform = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Delivers fixes at most every minTime ms and after moving at least minDistance metres.
     * desiredAccuracy, background use and filtering are not used by this stand-in.
     */
    public void subscribeForLocationUpdates(double desiredAccuracy, long minTime, double minDistance,
            boolean allowUseInBackground, FilteringMode filteringMode, LocationListener listener) {
        unsubscribe(listener);
        android.location.LocationListener bridge = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(android.location.Location location) {
                listener.onLocationUpdated(new Location(new Point(location.getLatitude(), location.getLongitude())));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
                listener.onLocationStatusUpdated(LocationStatus.AVAILABLE);
            }

            @Override
            public void onProviderDisabled(String provider) {
                listener.onLocationStatusUpdated(LocationStatus.NOT_AVAILABLE);
            }
        };
        listeners.put(listener, bridge);
        settings.put(listener, new long[]{minTime, (long) minDistance});
        if (!suspended) {
            request(bridge, minTime, (float) minDistance);
        }
    }

    public void unsubscribe(LocationListener listener) {
        android.location.LocationListener bridge = listeners.remove(listener);
        settings.remove(listener);
        if (bridge != null && platform != null) {
            platform.removeUpdates(bridge);
        }
    }

    /** Stops updates until resume(); subscriptions are kept. */
    public void suspend() {
        suspended = true;
        if (platform != null) {
            for (android.location.LocationListener bridge : listeners.values()) {
                platform.removeUpdates(bridge);
            }
        }
    }

    public void resume() {
        if (!suspended) {
            return;
        }
        suspended = false;
        for (Map.Entry<LocationListener, android.location.LocationListener> entry : listeners.entrySet()) {
            long[] s = settings.get(entry.getKey());
            request(entry.getValue(), s[0], s[1]);
        }
    }

    @SuppressLint("MissingPermission")
    private void request(android.location.LocationListener bridge, long minTime, float minDistance) {
        if (platform == null) {
            return;
        }
        for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER,
                android.location.LocationManager.NETWORK_PROVIDER}) {
            if (platform.getAllProviders().contains(provider)) {
                platform.requestLocationUpdates(provider, minTime, minDistance, bridge, Looper.getMainLooper());
            }
        }
    }
}
