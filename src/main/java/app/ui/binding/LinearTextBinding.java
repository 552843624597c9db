/*
 * Binds a LinearLayout that holds one label. The binding comes either from an existing view
 * through bind, or from inflating the layout resource first through inflate, which then hands the
 * result to bind. Both paths end in the same lookup, so a missing label fails the same way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView label;

    private LinearTextBinding(final LinearLayout root, final LinearLayout contentLayout, final TextView label) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.label = label;
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull final View rootView) {
        // The root view is also the content layout.
        final LinearLayout contentLayout = (LinearLayout) rootView;
        int id = ViewIds.linearTextLabel;
        final TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            // The same LinearLayout fills both the root and contentLayout fields, so changes made
            // through either reference affect one view.
            return new LinearTextBinding(contentLayout, contentLayout, label);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the layout's own root
        // rather than the parent, and bind needs that root. Attaching is then done by hand. When
        // attachToParent is true, parent must not be null.
        final View root = inflater.inflate(LayoutIds.linearText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

}
