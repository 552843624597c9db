/*
 * Wraps a view that must itself be a ShimmerFrameLayout: bind checks it for null, casts it, and
 * stores it both as rootView and as shimmerFake, so both fields and getRoot() hold one object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerFake;

    private ShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ShimmerFrameLayout shimmerFake) {
        this.rootView = rootView;
        this.shimmerFake = shimmerFake;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView", before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ShimmerFrameLayout shimmerFake = (ShimmerFrameLayout) rootView;

        return new ShimmerBinding((ShimmerFrameLayout) rootView, shimmerFake);
    }
}
