// Stand-in for the "galvevo" stories SDK (com.galvevo.sdk), an SDK with no public coordinate that
// no registry serves. Only the members this app calls; the code is written for this project.
package com.galvevo.sdk.stories.utils;

import android.content.res.Resources;

public final class Sizes {
    private Sizes() {
    }

    /** dp to pixels with the display density of the device. */
    public static int dpToPxExt(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
