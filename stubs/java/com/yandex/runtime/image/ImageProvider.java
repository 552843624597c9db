// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves.
// Only the members this app calls; the code is written for this project.
package com.yandex.runtime.image;

import android.graphics.Bitmap;

/** Supplies the image of a placemark. */
public class ImageProvider {
    private final Bitmap bitmap;

    private ImageProvider(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider(bitmap);
    }

    public Bitmap getImage() {
        return bitmap;
    }
}
