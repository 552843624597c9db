/*
 * Binds five shimmer placeholder layouts that are inflated straight into a parent supplied by the
 * caller. inflate adds the layout's views to the parent and then binds the parent itself. As a
 * result, getRoot returns that parent rather than a view created here. bind requires all five
 * ShimmerFrameLayout children and reports the first missing one by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources.AppResources;

public final class ShimmerBinding2 implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever view bind received, for example the
     * parent passed to inflate.
     */
    @NonNull
    private final View root;

    @NonNull
    public final ShimmerFrameLayout firstShimmer;

    @NonNull
    public final ShimmerFrameLayout secondShimmer;

    @NonNull
    public final ShimmerFrameLayout thirdShimmer;

    @NonNull
    public final ShimmerFrameLayout fourthShimmer;

    @NonNull
    public final ShimmerFrameLayout fifthShimmer;

    private ShimmerBinding2(@NonNull View root, @NonNull ShimmerFrameLayout firstShimmer,
            @NonNull ShimmerFrameLayout secondShimmer, @NonNull ShimmerFrameLayout thirdShimmer,
            @NonNull ShimmerFrameLayout fourthShimmer, @NonNull ShimmerFrameLayout fifthShimmer
    ) {
        this.root = root;
        this.firstShimmer = firstShimmer;
        this.secondShimmer = secondShimmer;
        this.thirdShimmer = thirdShimmer;
        this.fourthShimmer = fourthShimmer;
        this.fifthShimmer = fifthShimmer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // A null parent is rejected before inflation. The views need a parent to attach to, and
        // this class has no detached variant.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, inflate attaches the new views to parent. The
        // returned view is not kept, because binding works on parent.
        inflater.inflate(AppResources.LayoutIds.shimmerLayout, parent);
        // Children are searched in index order and the inflated views are appended. If parent
        // already holds a child with one of these IDs, that earlier child is matched first.
        return bind(parent);
    }

    @NonNull
    public static ShimmerBinding2 bind(@NonNull View rootView) {
        // id holds the ID being checked, so the error message names the first absent shimmer. If
        // the third is missing, shimmerThird is reported even when later ones are missing too.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.shimmerFirst;
            ShimmerFrameLayout firstShimmer = ViewBindings.findChildViewById(rootView, id);
            if (firstShimmer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.shimmerSecond;
            ShimmerFrameLayout secondShimmer = ViewBindings.findChildViewById(rootView, id);
            if (secondShimmer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.shimmerThird;
            ShimmerFrameLayout thirdShimmer = ViewBindings.findChildViewById(rootView, id);
            if (thirdShimmer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.shimmerFourth;
            ShimmerFrameLayout fourthShimmer = ViewBindings.findChildViewById(rootView, id);
            if (fourthShimmer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.shimmerFifth;
            ShimmerFrameLayout fifthShimmer = ViewBindings.findChildViewById(rootView, id);
            if (fifthShimmer == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type is accepted as the root.
            return new ShimmerBinding2(rootView, firstShimmer, secondShimmer, thirdShimmer,
                    fourthShimmer, fifthShimmer);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
