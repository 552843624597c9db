// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit;

/** How a camera move is animated: its kind and duration in seconds. */
public class Animation {
    public enum Type {
        SMOOTH,
        LINEAR
    }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }

    public Type getType() {
        return type;
    }

    public float getDuration() {
        return duration;
    }
}
