// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.mapkit.layers;

/** A change to a layer object, passed to layer listeners. */
public class ObjectEvent {
}
