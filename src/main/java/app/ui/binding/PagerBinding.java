/*
 * Attaches a pager layout's views to a caller-supplied parent and exposes its divider and
 * ViewPager. inflate inflates straight into parent and then binds against parent, so getRoot
 * returns that parent rather than a new view. bind can also be called on any existing container
 * that already holds both IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.resources.ResourceIds;
import app.resources.ResIdsPrimary;

public final class PagerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager viewPager;

    private PagerBinding(@NonNull View rootView, @NonNull View divider,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching here is required: bind searches below parent, so the views must already be its
        // descendants when it runs.
        inflater.inflate(ResIdsPrimary.pager, parent);
        return bind(parent);
    }

    @NonNull
    public static PagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.pagerDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // No cast is applied, so the root may be any view type, unlike the bindings that cast
            // their root.
            return new PagerBinding(rootView, divider, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
