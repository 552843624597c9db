/*
 * Gives typed access to a layout with tabs over a view pager and a share button. The single
 * inflate method creates the tree and hands it to bind. bind resolves the three IDs in order and
 * fails on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resources.ResIdsPrimary;
import welrera.ru.commonapp.R;

/**
 * Binding of the paged requisites layout (requisites_pager): tabs over a pager of accounts, and
 * the share button.
 */
public final class RequisitesBindingAlt implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final Button shareButton;

    private RequisitesBindingAlt(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager, @NonNull Button shareButton) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequisitesBindingAlt inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout ID comes from ResIdsPrimary while the view IDs below come from R.id. Whatever
        // layout that constant names must therefore contain tabLayout, viewPager and shareButton.
        // Attach is left to addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(ResIdsPrimary.requisitesPager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RequisitesBindingAlt bind(@NonNull View rootView) {
        // Keeps the last ID tried, so the message after the block names the view that failed.
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.shareButton;
            Button shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // Built only after all three views are found. The root cast requires a LinearLayout
            // top element.
            return new RequisitesBindingAlt((LinearLayout) rootView, tabLayout, viewPager,
                    shareButton);
        }
        // Converts the ID into a readable package:id/name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
