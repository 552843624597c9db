/*
 * Wraps a RelativeLayout root and the single TextView under relativeText. bind throws a
 * NullPointerException naming that id when the text view is absent, and a ClassCastException when
 * the root is not a RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class RelativeTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView text;

    private RelativeTextBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.text = textView;
    }

    @NonNull
    public static RelativeTextBinding bind(@NonNull View view) {
        // The root is cast only after the text view is found, so a missing child is reported
        // before a wrong root type.
        int id = ViewIds.relativeText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new RelativeTextBinding((RelativeLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
