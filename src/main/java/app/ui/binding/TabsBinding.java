/*
 * Binds a ConstraintLayout root that holds a TabLayout and a ViewPager, found by ID in that order.
 * A missing child ends the search, and its resource name is reported in a NullPointerException.
 * Otherwise both views and the root are returned in one binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import resources.ViewIds;

public final class TabsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager pager;

    private TabsBinding(@NonNull ConstraintLayout root, @NonNull TabLayout tabs, @NonNull ViewPager pager) {
        this.root = root;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabsBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, the error path names tabs if both views are
        // absent, and names pager only when tabs was found.
        missingId: {
            id = ViewIds.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = ViewIds.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root cast runs last, after both lookups have succeeded.
            return new TabsBinding((ConstraintLayout) rootView, tabs, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
