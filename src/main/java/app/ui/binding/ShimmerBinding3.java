/*
 * Binds two ShimmerFrameLayout children found by two IDs, one from ViewIds and one from a separate
 * R class. bind looks up both in order and throws on the first missing one. The constructor takes
 * them in shimmerLayout, shimmerView order, while the fields are declared the other way round.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding3 implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Declared with the fully qualified name but of the same type as shimmerLayout; the two fields
     * differ only by the ID each was found under.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Both parameters share a type, so swapping the arguments would still compile. The
     * layout-then-view order must match the call in bind by hand.
     */
    private ShimmerBinding3(@NonNull View rootView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.shimmerView = shimmerView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerBinding3 bind(@NonNull View rootView) {
        // Breaks out with the ID of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            // This ID's value is defined in an R class rather than in ViewIds.
            id = welrera.ru.commonapp.R.id.shimmerView;
            com.facebook.shimmer.ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
              break missingId;
            }

            return new ShimmerBinding3(rootView, shimmerLayout, shimmerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
