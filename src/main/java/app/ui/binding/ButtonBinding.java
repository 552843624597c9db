/*
 * Holds a typed reference to one Button found under a root view. The binding is made either by
 * inflating a layout straight into a caller's parent or by binding an existing view tree. Both
 * paths end in bind, which throws a NullPointerException naming the missing ID when the button is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class ButtonBinding implements ViewBinding {

    @NonNull
    private final View root;

    @NonNull
    public final Button button;

    private ButtonBinding(@NonNull View root, @NonNull Button button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflated views are added to parent, and parent itself, not a new child, then becomes
        // the binding's root.
        inflater.inflate(LayoutIds.button_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        int id = ViewIds.button;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ButtonBinding(rootView, button);
    }
}
