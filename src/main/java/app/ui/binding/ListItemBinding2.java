/*
 * Binds a list row whose root is a LinearLayout holding one required text view; bind finds the
 * text by ID, throws a NullPointerException naming that ID if it is absent, and otherwise wraps
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

public final class ListItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final LinearLayout container;

    private ListItemBinding2(@NonNull LinearLayout rootView, @NonNull TextView textView,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.textView = textView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding2 bind(@NonNull View rootView) {
        int id = ResourceIds.listItemText;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root doubles as the container: the same LinearLayout fills both the root and
        // container fields, and the cast throws ClassCastException if the row's root is another
        // view type.
        LinearLayout container = (LinearLayout) rootView;

        return new ListItemBinding2(container, textView, container);
    }
}
