/*
 * Wraps the toolbar-with-buttons layout, a RelativeLayout holding three Buttons and a Toolbar, in
 * typed fields. Both inflate() overloads inflate LayoutIds.toolbarButtons and then call bind().
 * bind() checks the children in the order button1, button2, button3, toolbar and throws naming the
 * first absent one. The root is cast to RelativeLayout only after all four are found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.LayoutIds;
import app.core.ViewIds;

public final class ToolbarButtonsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button button1;
    @NonNull
    public final Button button2;
    @NonNull
    public final Button button3;
    @NonNull
    public final Toolbar toolbar;

    private ToolbarButtonsBinding(@NonNull RelativeLayout relativeLayout, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull Toolbar toolbar2) {
        this.rootView = relativeLayout;
        this.button1 = button;
        this.button2 = button2;
        this.button3 = button3;
        this.toolbar = toolbar2;
    }

    @NonNull
    public static ToolbarButtonsBinding bind(@NonNull View view) {
        // If button1 is missing, i keeps this value and the exception names ViewIds.button1; each
        // later failure replaces it with its own ID.
        int i = ViewIds.button1;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            int i2 = ViewIds.button2;
            Button button2 = (Button) ViewBindings.findChildViewById(view, i2);
            if (button2 != null) {
                int i3 = ViewIds.button3;
                Button button3 = (Button) ViewBindings.findChildViewById(view, i3);
                if (button3 != null) {
                    int i4 = ViewIds.toolbar;
                    Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, i4);
                    if (toolbar2 != null) {
                        // The three Buttons share a type, so their order here must match the
                        // constructor's parameter order or the fields would point at the wrong
                        // buttons.
                        return new ToolbarButtonsBinding((RelativeLayout) view, button, button2, button3, toolbar2);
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
    public static ToolbarButtonsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching. The root's layout attributes get no
        // parent to apply to, and the caller must add the view to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ToolbarButtonsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.toolbarButtons, viewGroup, false);
        if (z) {
            // Reached only when z is true; viewGroup must then be non-null, which the one-argument
            // overload avoids by passing false.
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
