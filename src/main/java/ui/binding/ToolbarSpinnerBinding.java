/*
 * Exposes a RelativeLayout-rooted toolbar layout with an action button, two Spinners and a Toolbar
 * as typed fields. inflate() creates the view from LayoutIds.toolbarSpinner, optionally adds it to
 * the given parent, then calls bind(). bind() finds the four children in a fixed order and throws
 * a NullPointerException naming the first missing ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds;
import app.core.ViewIds;

public final class ToolbarSpinnerBinding implements ViewBinding {


    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under ViewIds.spinnerActionButton, not ViewIds.actionButton, which
     * RecyclerEditBinding uses for its own button.
     */
    @NonNull
    public final Button actionButton;

    /**
     * cycleSpinner and periodSpinner share a type, so swapping them in the constructor call would
     * compile; bind() passes the cycleSpinner lookup first.
     */
    @NonNull
    public final Spinner cycleSpinner;

    @NonNull
    public final Spinner periodSpinner;

    @NonNull
    public final Toolbar toolbar;


    private ToolbarSpinnerBinding(@NonNull RelativeLayout relativeLayout, @NonNull Button button, @NonNull Spinner spinner, @NonNull Spinner spinner2, @NonNull Toolbar toolbar2) {
        this.rootView = relativeLayout;
        this.actionButton = button;
        this.cycleSpinner = spinner;
        this.periodSpinner = spinner2;
        this.toolbar = toolbar2;
    }


    @NonNull
    public static ToolbarSpinnerBinding bind(@NonNull View view) {


        int i = ViewIds.spinnerActionButton;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            int i2 = ViewIds.cycleSpinner;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, i2);
            if (spinner != null) {
                int i3 = ViewIds.periodSpinner;
                Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(view, i3);
                if (spinner2 != null) {
                    int i4 = ViewIds.toolbar;
                    Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, i4);
                    if (toolbar2 != null) {


                        // The root is cast to RelativeLayout only here, after all four lookups
                        // succeed.
                        return new ToolbarSpinnerBinding((RelativeLayout) view, button, spinner, spinner2, toolbar2);


                    }

                    i = i4;
                } else {
                    i = i3;
                }

            } else {
                i = i2;
            }

        }


        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ToolbarSpinnerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {

        // attachToRoot stays false because passing true would make inflate return viewGroup
        // instead of the new view. When z is true, viewGroup must be non-null for the addView
        // below.
        View inflate = layoutInflater.inflate(LayoutIds.toolbarSpinner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);


    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {

        return this.rootView;

    }


}
