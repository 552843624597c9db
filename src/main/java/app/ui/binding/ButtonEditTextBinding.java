/*
 * Binds a layout inflated from AppResources.LayoutIds.buttonEditText to typed references for its
 * button, frame container, text input and footer. inflate always inflates without attaching, adds
 * the result to the parent only on request, then passes it to bind. bind can also be called alone
 * on a view inflated elsewhere. Only bind calls the private constructor, and it checks every child
 * for null first, so an instance always holds four non-null views under a RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ButtonEditTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final EditText input;

    @NonNull
    public final RelativeLayout footer;

    private ButtonEditTextBinding(@NonNull RelativeLayout root, @NonNull Button button,
            @NonNull FrameLayout container, @NonNull EditText input,
            @NonNull RelativeLayout footer) {
        this.root = root;
        this.button = button;
        this.container = container;
        this.input = input;
        this.footer = footer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use parent's layout params
        // while leaving the add to the next step. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(AppResources.LayoutIds.buttonEditText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonEditTextBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // If the button is found but the container is not, id still holds actionContainer when the
        // block is left, so the message names that resource.
        missingId: {
            id = AppResources.ViewIds.actionButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = AppResources.ViewIds.actionContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = AppResources.ViewIds.actionInput;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = AppResources.ViewIds.actionFooter;
            RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here, after all four lookups have succeeded.
            return new ButtonEditTextBinding((RelativeLayout) rootView, button, container, input,
                    footer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
